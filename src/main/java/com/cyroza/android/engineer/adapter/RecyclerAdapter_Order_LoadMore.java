/*
 * Shows a paged list of orders using three row kinds: an order card, a no-data placeholder when
 * the list starts empty, and a footer that shows loading, retry or no-more. The row count is
 * dataList.size() plus mHeaderCount plus mBottomCount. getItemViewType uses the same counts to
 * pick each row's kind, onCreateViewHolder turns that kind into a holder, and onBindViewHolder
 * fills it. Binding the footer in loading state calls loadMoreListener.onLoadMore, so the host
 * fetches the next page and reports the result through setLoadError or setLoadNoMore. With
 * isEvaluate set, cards show a rating button instead of the address, phone and content lines.
 */
package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.main.order.OrderDetailActivity;
import com.cyroza.android.engineer.adapter.header.NoDataViewHolder;
import com.cyroza.android.engineer.adapter.loadmore.LoadMoreViewHolder;
import com.cyroza.android.engineer.adapter.loadmore.OnLoadMoreListener;
import com.cyroza.android.engineer.application.GomeGJApplication;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.jsonbean.response.OrderListResponse;
import com.cyroza.android.engineer.utils.DateUtil;

import java.util.List;

@SuppressWarnings("Convert2Diamond")
public class RecyclerAdapter_Order_LoadMore extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Distinct view-type ids returned by getItemViewType and checked in onCreateViewHolder. HEADER
     * is the no-data placeholder and BOTTOM is the load-more footer.
     */
    public static final int ITEM_TYPE_HEADER = 0x10001;
    public static final int ITEM_TYPE_CONTENT = 0x10002;
    public static final int ITEM_TYPE_BOTTOM = 0x10003;

    /**
     * Set only by the three-argument constructor and never changed after that. When true, every
     * card uses the rating layout.
     */
    private boolean isEvaluate = false;

    /**
     * Footer state read only in onBindViewHolder: 0 is loading, 1 is error with retry, 2 is no
     * more data. Any other value leaves the footer as it was.
     */
    private Integer loadState = 0;
    /**
     * No-op default, so binding the footer before setOnLoadMoreListener is called does nothing
     * instead of failing.
     */
    protected OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {

        }
    };
    /**
     * No-op default, so a rating tap before setOnEvaluateClickListener is called is ignored.
     */
    protected OnEvaluateClickListener onEvaluateClickListener = new OnEvaluateClickListener() {
        @Override
        public void onClick(OrderListResponse.OdlstBean data) {
        }
    };
    /**
     * Footer and placeholder rows added to the order count. Each is either 0 or 1.
     */
    private int mBottomCount = 1;
    private int mHeaderCount = 0;
    private LayoutInflater inflater;
    private List<OrderListResponse.OdlstBean> dataList;
    private Context context;


    /**
     * Sets the counts from the starting list. An empty list gives only the no-data row (count 1).
     * Otherwise there are orders plus a loading footer, so 10 orders give 11 rows. The inflater
     * uses the application-wide context, while context is kept for starting the detail screen and
     * reading the no-data text.
     */
    public RecyclerAdapter_Order_LoadMore(Context context, List<OrderListResponse.OdlstBean> dataList) {
        inflater = LayoutInflater.from(GomeGJApplication.getContext());
        this.dataList = dataList;
        if(this.dataList.size()==0){
            mHeaderCount=1;
            mBottomCount = 0;
        }else {
            mHeaderCount=0;
            mBottomCount = 1;
        }
        this.context = context;
    }

    /**
     * Same as the two-argument constructor, plus the rating-layout flag.
     */
    public RecyclerAdapter_Order_LoadMore(Context context, List<OrderListResponse.OdlstBean> dataList,boolean isEvaluate) {
        inflater = LayoutInflater.from(GomeGJApplication.getContext());
        this.dataList = dataList;
        if(this.dataList.size()==0){
            mHeaderCount=1;
            mBottomCount = 0;
        }else {
            mHeaderCount=0;
            mBottomCount = 1;
        }
        this.context = context;
        this.isEvaluate =isEvaluate;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    private int getCount() {
        return dataList.size() + mBottomCount+mHeaderCount;
    }

    /**
     * Turns the footer on and switches it to the retry view. Because only onBindViewHolder reads
     * loadState, the change shows the next time the footer row is bound.
     */
    public void setLoadError() {
        this.mBottomCount = 1;
        this.loadState = 1;
    }

    /**
     * Same pattern as setLoadError, but for the no-more view. Both turn the footer on even for a
     * list that started empty.
     */
    public void setLoadNoMore() {
        this.mBottomCount = 1;
        this.loadState = 2;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

    /*
 * onBindViewHolder(RecyclerView.ViewHolder holder, int position)
 * 绑定视图，为视图设置数据。
 */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ChildViewHolder) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            // The order type picks the badge color, the badge label and the prefix of the content
            // line. Types that match no case fall back to a grey badge and a generic prefix.
            switch (dataList.get(position).getOrderType()){
                case Constants.OrderKey.OrderType_Repair:
                    childViewHolder.tv_orderType.setBackgroundResource(R.color.gj_6FC5EE);
                    childViewHolder.tv_orderType.setText("维修");
                    childViewHolder.tv_orderContent.setText("故        障："+dataList.get(position).getProblem());
                    break;
                case Constants.OrderKey.OrderType_Clean:
                    childViewHolder.tv_orderType.setBackgroundResource(R.color.gj_66D8CA);
                    childViewHolder.tv_orderType.setText("清洗");
                    childViewHolder.tv_orderContent.setText("清洗内容："+dataList.get(position).getProblem());
                    break;
                case Constants.OrderKey.OrderType_Install:
                    childViewHolder.tv_orderType.setBackgroundResource(R.color.gj_61A0F1);
                    childViewHolder.tv_orderType.setText("安装");
                    childViewHolder.tv_orderContent.setText("安装内容："+dataList.get(position).getProblem());
                    break;
                case Constants.OrderKey.OrderType_Recover:
                    childViewHolder.tv_orderType.setBackgroundResource(R.color.gj_FFCE2D);
                    childViewHolder.tv_orderType.setText("回收");
                    childViewHolder.tv_orderContent.setText("评估内容："+dataList.get(position).getProblem());
                    break;
                case Constants.OrderKey.OrderType_Service:
                    childViewHolder.tv_orderType.setBackgroundResource(R.color.gj_EC7777);
                    childViewHolder.tv_orderType.setText("服务");
                    childViewHolder.tv_orderContent.setText("服务内容："+dataList.get(position).getProblem());
                    break;
                case Constants.OrderKey.OrderType_MOVE:
                    childViewHolder.tv_orderType.setBackgroundResource(R.color.gj_8099EE);
                    childViewHolder.tv_orderType.setText("移机加氟");
                    childViewHolder.tv_orderContent.setText("服务名称："+dataList.get(position).getProblem());
                    break;
                default:
                    childViewHolder.tv_orderType.setBackgroundResource(R.color.gj_CECCD2);
                    childViewHolder.tv_orderType.setText("未知");
                    childViewHolder.tv_orderContent.setText("内        容："+dataList.get(position).getProblem());
                    break;
            }
            // When the main order id is null, the sub-order id is shown instead.
            if(dataList.get(position).getOrderId()!=null){
                childViewHolder.tv_orderNo.setText("订单号："+dataList.get(position).getOrderId());
            }else{
                childViewHolder.tv_orderNo.setText("订单号："+dataList.get(position).getOrderIdSub());
            }

            // Rating mode shows one fixed pending-rating status. Otherwise status codes 1 to 6
            // each map to a label, and any other code shows an unknown-status label.
            if(isEvaluate){
                childViewHolder.tv_orderStatus.setText("待评价");
            }else{
                switch (dataList.get(position).getOrderStatus()){
                    case 1:
                        childViewHolder.tv_orderStatus.setText("待上门");
                        break;
                    case 2:
                        childViewHolder.tv_orderStatus.setText("待付款");
                        break;
                    case 3:
                        childViewHolder.tv_orderStatus.setText("订单完成");
                        break;
                    case 4:
                        childViewHolder.tv_orderStatus.setText("订单关闭");
                        break;
                    case 5:
                        childViewHolder.tv_orderStatus.setText("无法完成");
                        break;
                    case 6:
                        childViewHolder.tv_orderStatus.setText("交易失败");
                        break;
                    default:
                        childViewHolder.tv_orderStatus.setText("未知状态");
                        break;
                }
            }


            childViewHolder.tv_createTime.setText("下单时间："+ DateUtil.timestamp2DateStrNoSec(dataList.get(position).getOrderCreatTime()));

            // Visibility is set in both branches because holders are reused across rows. A view
            // hidden for one order would otherwise stay hidden for the next order bound to the
            // same holder.
            if(dataList.get(position).getOrderType()==Constants.OrderKey.OrderType_MOVE){
                childViewHolder.tv_orderPro.setVisibility(View.GONE);
            }else{
                childViewHolder.tv_orderPro.setVisibility(View.VISIBLE);
                childViewHolder.tv_orderPro.setText("设备名称："+dataList.get(position).getDevice());
            }

            // A null door time hides the line instead of printing "null".
            if(dataList.get(position).getDoorTime()==null){
                childViewHolder.tv_doorTime.setVisibility(View.GONE);
            }else{
                childViewHolder.tv_doorTime.setVisibility(View.VISIBLE);
                childViewHolder.tv_doorTime.setText("上门时间："+dataList.get(position).getDoorTime());
            }
            childViewHolder.tv_orderAddress.setText("地        址："+dataList.get(position).getAddress());
            childViewHolder.tv_orderContactName.setText("联  系  人："+dataList.get(position).getLinkMan());
            // Each run of 11 digits has its middle four masked; for example 12345678901 becomes
            // 123****8901. A null phone prints only the label.
            childViewHolder.tv_orderContactPhone.setText("电        话："+(dataList.get(position).getPhone()==null?"":dataList.get(position).getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
            childViewHolder.tv_orderPrice.setText("总额：¥"+dataList.get(position).getOrderAmount());


            // Rating mode shows the button and hides the address, phone and content lines. The
            // else branch shows them again for recycled holders.
            if(isEvaluate){
                childViewHolder.btn_evaluate.setVisibility(View.VISIBLE);
                childViewHolder.btn_evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the order at the position captured when this row was bound.
                        onEvaluateClickListener.onClick(dataList.get(position));
                    }
                });

                childViewHolder.tv_orderAddress.setVisibility(View.GONE);
                childViewHolder.tv_orderContactPhone.setVisibility(View.GONE);
                childViewHolder.tv_orderContent.setVisibility(View.GONE);

            }else{
                childViewHolder.btn_evaluate.setVisibility(View.GONE);
                childViewHolder.tv_orderAddress.setVisibility(View.VISIBLE);
                childViewHolder.tv_orderContactPhone.setVisibility(View.VISIBLE);
                childViewHolder.tv_orderContent.setVisibility(View.VISIBLE);
            }

            // Tapping the card opens the order detail screen from the constructor's context,
            // passing the order id, sub-order id and order type as extras.
            childViewHolder.linear_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    //订单号
                    intent.putExtra("orderId",dataList.get(position).getOrderId());
                    //子订单号
                    intent.putExtra("orderIdSub",dataList.get(position).getOrderIdSub());
                    //订单类型，1：维修单；2：清洗单；3安装单；4：评估单；5：服务单;19:移机加氟
                    intent.putExtra("orderType",dataList.get(position).getOrderType());

                    context.startActivity(intent);
                }
            });


        }else if(holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The flipper child index matches the state. In state 0, every bind of the footer
            // shows the loading child and asks the listener for the next page.
            switch (loadState) {
                case 0:
                    loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(0);
                    loadMoreListener.onLoadMore();
                    break;
                case 1:
                    loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(1);
                    // Retry goes back to loading, then calls onLoadMore.
                    loadMoreViewHolder.tv_loadmore_retry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadState = 0;
                            loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(0);
                            loadMoreListener.onLoadMore();
                        }
                    });
                    break;
                case 2:
                    loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(2);
                    break;
            }

        }else if(holder instanceof NoDataViewHolder){
            NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
            // The placeholder text comes from the no-order string resource.
            noDataViewHolder.tv_noData.setText(context.getResources().getString(R.string.noOrder_tip));
        }

    }

    /**
     * 此方法可以根据position的不同，返回不同的viewType值。
     * 这个值会作为参数传入onCreateViewHolder中，也就是说，这里可以有选择的返回不同的view item。
     */
    @Override
    public int getItemViewType(int position) {
        // The footer check runs first: with a footer, any position ≥ mHeaderCount +
        // dataList.size() is the footer. Example: 10 orders, position 10 → BOTTOM. With an empty
        // list position 0 → HEADER, and a footer turned on later is position 1.
        if(mBottomCount != 0 && position > (dataList.size() - 1 + mHeaderCount)){
            return ITEM_TYPE_BOTTOM;
        }else {
            // mHeaderCount is only ever 0 or 1, so when the placeholder exists it is always at
            // position 0.
            if(mHeaderCount != 0 && position < mHeaderCount){
                //头部View
                return ITEM_TYPE_HEADER;
            }else{
                //内容View
                return ITEM_TYPE_CONTENT;
            }
        }
    }

    /**
     * Receives the order whose rating button was tapped.
     */
    public interface OnEvaluateClickListener{
        void onClick(OrderListResponse.OdlstBean data);
    }

    public void setOnEvaluateClickListener(OnEvaluateClickListener onEvaluateClickListener){
        this.onEvaluateClickListener =onEvaluateClickListener;
    }


    /*
 * onCreateViewHolder(ViewGroup parent, int viewType)
 * 初始化RecyclerView的ViewHolder
 */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer and header types get their own layouts. Every other type, including content, gets
        // an order card.
        RecyclerView.ViewHolder holder =null;
        if(viewType==ITEM_TYPE_BOTTOM){
            holder=new LoadMoreViewHolder(inflater.inflate(R.layout.layout_load_more,parent,false));
        }else if(viewType==ITEM_TYPE_HEADER) {

            holder = new NoDataViewHolder(inflater.inflate(R.layout.layout_nodata_order, parent, false));
        }else {

            View view = inflater.inflate(R.layout.item_order, parent, false);

            holder = new ChildViewHolder(view);

        }
        return holder;
    }

    /**
     * Holds the views of one order card. ButterKnife.bind in the constructor fills the annotated
     * fields through the matching view-binding class before any onBindViewHolder call uses them.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_all)
        LinearLayout linear_all;
        @BindView(R.id.tv_orderType)
        TextView tv_orderType;
        @BindView(R.id.tv_orderNo)
        TextView tv_orderNo;
        @BindView(R.id.tv_orderStatus)
        TextView tv_orderStatus;
        @BindView(R.id.tv_orderPro)
        TextView tv_orderPro;
        @BindView(R.id.tv_orderContent)
        TextView tv_orderContent;
        @BindView(R.id.tv_doorTime)
        TextView tv_doorTime;
        @BindView(R.id.tv_orderAddress)
        TextView tv_orderAddress;
        @BindView(R.id.tv_orderContactName)
        TextView tv_orderContactName;
        @BindView(R.id.tv_orderContactPhone)
        TextView tv_orderContactPhone;
        @BindView(R.id.tv_orderPrice)
        TextView tv_orderPrice;
        @BindView(R.id.btn_evaluate)
        Button btn_evaluate;
        @BindView(R.id.tv_createTime)
        TextView tv_createTime;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
