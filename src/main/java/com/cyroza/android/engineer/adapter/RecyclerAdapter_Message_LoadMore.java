/*
 * Pages through order messages in a RecyclerView, adding at most one extra row at each end.
 * getItemViewType maps positions to three row kinds. The first is a no-data header, present when
 * the list was empty at construction. Then comes one message row per DataBean. Last is a load-more
 * footer whose ViewFlipper shows loading, error with retry, or no-more, according to loadState.
 * Binding the footer while loadState is 0 calls OnLoadMoreListener.onLoadMore. setLoadError and
 * setLoadNoMore move the footer to its other two states. Tapping a message opens
 * OrderDetailActivity with the order type and id.
 */
package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.main.order.OrderDetailActivity;
import com.cyroza.android.engineer.adapter.header.NoDataViewHolder;
import com.cyroza.android.engineer.adapter.loadmore.LoadMoreViewHolder;
import com.cyroza.android.engineer.adapter.loadmore.OnLoadMoreListener;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.jsonbean.response.MessageListResponse;
import com.cyroza.android.engineer.utils.DateUtil;
import com.cyroza.android.engineer.utils.GomeGJLog;

import java.util.List;

/**
 * 订单消息适配器
 */
public class RecyclerAdapter_Message_LoadMore extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<MessageListResponse.DataBean> dataList;

    /**
     * View-type ids for the no-data header, message rows and footer. onCreateViewHolder compares
     * against them to pick a layout and holder class.
     */
    public static final int ITEM_TYPE_HEADER = 65537;
    public static final int ITEM_TYPE_CONTENT = 65538;

    public static final int ITEM_TYPE_BOTTOM = 65539;

    // 初始状态
    private Integer loadState = 0;

    /**
     * Placeholder listener, so a footer bound before setOnLoadMoreListener requests nothing
     * instead of throwing.
     */
    protected OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // 默认什么也不做
        }
    };

    /**
     * Footer and header counts are each 0 or 1, and getCount adds both to the message count.
     */
    private int mBottomCount = 1; // 加载更多布局个数
    private int mHeaderCount = 0;


    public RecyclerAdapter_Message_LoadMore(Context context, List<MessageListResponse.DataBean> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        // An empty list at construction swaps the footer for the no-data header, giving 1 row with
        // the header at position 0. A non-empty list gets a footer and no header, so message
        // positions equal list indexes. Because size() is called here, a null list throws at once.
        if (this.dataList.size() == 0) {
            mHeaderCount = 1;
            mBottomCount = 0;
        } else {
            mHeaderCount = 0;
            mBottomCount = 1;
        }
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    private int getCount() {
        // Example: 10 messages, no header and one footer give 11 rows. An empty list that later
        // receives setLoadNoMore has header 1 and footer 1, so 2 rows.
        return dataList.size() + mBottomCount + mHeaderCount;
    }

    /**
     * Both setters only change fields, so the footer shows the new state the next time it is
     * bound. They force a footer even when the list started empty, so the no-data header and the
     * footer can show together.
     */
    public void setLoadError() {
        mBottomCount = 1;
        loadState = 1;
    }

    public void setLoadNoMore() {
        mBottomCount = 1;
        loadState = 2;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder viewHolder = (ChildViewHolder) holder;
            // createTime is passed through Long.valueOf and then formatted by DateUtil for the
            // time label.
            viewHolder.tv_messageTime.setText(DateUtil.timestamp2DateStrNoSec(Long.valueOf(dataList.get(position).getCreateTime())));
            // Only message types 1 and 2 set a title; any other value sets none.
            switch (dataList.get(position).getMsgType()) {
                case 1:
                    viewHolder.tv_messageTitle.setText("派单通知");
                    break;
                case 2:
                    viewHolder.tv_messageTitle.setText("催单通知");
                    break;
            }
            // Each known order type gets its own background color and label. Any other value falls
            // to the grey "unknown" badge.
            switch (dataList.get(position).getOrderType()) {
                case Constants.OrderKey.OrderType_Repair:
                    viewHolder.tv_messageType.setBackgroundResource(R.color.gj_6FC5EE);
                    viewHolder.tv_messageType.setText("维修");
                    break;
                case Constants.OrderKey.OrderType_Clean:
                    viewHolder.tv_messageType.setBackgroundResource(R.color.gj_66D8CA);
                    viewHolder.tv_messageType.setText("清洗");
                    break;
                case Constants.OrderKey.OrderType_Install:
                    viewHolder.tv_messageType.setBackgroundResource(R.color.gj_61A0F1);
                    viewHolder.tv_messageType.setText("安装");
                    break;
                case Constants.OrderKey.OrderType_Recover:
                    viewHolder.tv_messageType.setBackgroundResource(R.color.gj_FFCE2D);
                    viewHolder.tv_messageType.setText("回收");
                    break;
                case Constants.OrderKey.OrderType_Service:
                    viewHolder.tv_messageType.setBackgroundResource(R.color.gj_EC7777);
                    viewHolder.tv_messageType.setText("服务");
                    break;
                case Constants.OrderKey.OrderType_MOVE:
                    viewHolder.tv_messageType.setBackgroundResource(R.color.gj_8099EE);
                    viewHolder.tv_messageType.setText("移机加氟");
                    break;
                default:
                    viewHolder.tv_messageType.setBackgroundResource(R.color.gj_CECCD2);
                    viewHolder.tv_messageType.setText("未知");
                    break;
            }
            viewHolder.tv_orderNo.setText("订单号：" + dataList.get(position).getOrderId());
            viewHolder.tv_orderPro.setText("设备：" + dataList.get(position).getDeviceName());
            // For OrderType_MOVE the device line is hidden and getDeviceName fills the fault line
            // as the service name. Every other type shows the device line and problemDesc.
            if (dataList.get(position).getOrderType()==Constants.OrderKey.OrderType_MOVE){
                viewHolder.tv_orderPro.setVisibility(View.GONE);
                viewHolder.tv_orderFault.setText("服务名称："+dataList.get(position).getDeviceName());
            }else{
                viewHolder.tv_orderPro.setVisibility(View.VISIBLE);
                viewHolder.tv_orderFault.setText("故障：" + dataList.get(position).getProblemDesc());
            }
            viewHolder.tv_doorTime.setText("上门时间：" + dataList.get(position).getOnsiteDate());
            viewHolder.linear_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("orderType", dataList.get(position).getOrderType());

                    // A move order's orderId is split on '|', escaped because split takes a
                    // regular expression. For example, "123|45" gives orderId "123" and orderIdSub
                    // "45". If there is no '|', index 1 throws and the catch logs it. The activity
                    // still starts, carrying the whole string as orderId and no orderIdSub.
                    if (dataList.get(position).getOrderType() == Constants.OrderKey.OrderType_MOVE) {
                        try {
                            // 订单编号 | 子订单编号
                            intent.putExtra("orderId", dataList.get(position).getOrderId().split("\\|")[0]);
                            intent.putExtra("orderIdSub", dataList.get(position).getOrderId().split("\\|")[1]);
                        } catch (Exception e) {
                            GomeGJLog.e(RecyclerAdapter_Message_LoadMore.class, "移机加氟订单，|orderId分割出子id失败");
                        }
                    } else {
                        intent.putExtra("orderId", dataList.get(position).getOrderId());
                    }

                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // loadState 0 shows the loading child and requests a page, 1 shows the error child
            // with a retry button, and 2 shows the no-more child. Within this class, only a retry
            // tap returns it to 0.
            switch (loadState) {
                case 0:
                    loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(0);
                    // Runs every time the footer is bound in state 0. This is how reaching the end
                    // of the list starts the next page request.
                    loadMoreListener.onLoadMore();
                    break;
                case 1:
                    loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(1);
                    // Retry goes back to loading, then calls the listener.
                    loadMoreViewHolder.tv_loadmore_retry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadState = 0;
                            loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(0);
                            loadMoreListener.onLoadMore();
                        }
                    });
                    break;
                case 2:
                    // The no-more state never calls the listener. Afterwards only setLoadError
                    // changes the state.
                    loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(2);
                    break;
            }
        } else if (holder instanceof NoDataViewHolder) {
            // Reached only when the list was empty at construction. The text is set here in code,
            // not taken from a resource.
            NoDataViewHolder noDataView = (NoDataViewHolder) holder;
            //设置暂无数据
            noDataView.tv_noData.setText("您还没有相关消息哦～");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the no-data row and the last message is the footer. With 10 messages,
        // position 10 is the footer.
        if (mBottomCount != 0 && position > dataList.size() - 1 + mHeaderCount) {
            return ITEM_TYPE_BOTTOM;
        }
        // With an empty list and no footer, position 0 is the header. Because the footer test runs
        // first, when header and footer both exist, position 1 of the 2 rows is the footer.
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        }
        // onBindViewHolder uses content positions directly as dataList indexes. That works because
        // the header, which would shift them, is present only when the list was empty at
        // construction.
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        // layout_load_more is inflated for the footer, layout_nodata_order for the header, and
        // item_message for every other type.
        if (viewType == ITEM_TYPE_BOTTOM) {
            holder = new LoadMoreViewHolder(inflater.inflate(R.layout.layout_load_more, parent, false));
        } else if (viewType == ITEM_TYPE_HEADER) {
            holder = new NoDataViewHolder(inflater.inflate(R.layout.layout_nodata_order, parent, false));
        } else {
            View itemView = inflater.inflate(R.layout.item_message, parent, false);
            holder = new ChildViewHolder(itemView);
        }
        return holder;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_messageTime)
        TextView tv_messageTime;
        @BindView(R.id.tv_messageTitle)
        TextView tv_messageTitle;
        @BindView(R.id.tv_messageType)
        TextView tv_messageType;
        @BindView(R.id.tv_orderNo)
        TextView tv_orderNo;
        @BindView(R.id.tv_orderPro)
        TextView tv_orderPro;
        @BindView(R.id.tv_orderFault)
        TextView tv_orderFault;
        @BindView(R.id.tv_doorTime)
        TextView tv_doorTime;
        @BindView(R.id.linear_all)
        LinearLayout linear_all;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the eight fields from itemView before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }


}
