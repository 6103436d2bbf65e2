/*
 * Pages through the user's orders using three row kinds: a no-data header when the list was empty
 * at construction, one order row per UserOrderListResponse, and a load-more footer.
 * getItemViewType maps positions to kinds. onCreateViewHolder inflates item_my_order,
 * layout_nodata_order or layout_load_more, and onBindViewHolder fills each kind. Binding the
 * footer in loading state calls OnLoadMoreListener.onLoadMore. setLoadError and setLoadNoMore move
 * the footer to its retry or end state. Order rows have no click handling here.
 */
package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.header.NoDataViewHolder;
import com.cyroza.android.engineer.adapter.loadmore.LoadMoreViewHolder;
import com.cyroza.android.engineer.adapter.loadmore.OnLoadMoreListener;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.jsonbean.response.UserOrderListResponse;
import com.cyroza.android.engineer.utils.DateUtil;

import java.util.List;

/**
 * 我的订单适配器
 */
public class RecyclerAdapter_MyOrder_LoadMore extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<UserOrderListResponse> dataList;

    /**
     * onCreateViewHolder compares viewType against these to pick the holder class.
     */
    public static final int ITEM_TYPE_HEADER = 65537;
    public static final int ITEM_TYPE_CONTENT = 65538;
    public static final int ITEM_TYPE_BOTTOM = 65539;

    // 初始状态
    private Integer loadState = 0;

    /**
     * Does nothing until setOnLoadMoreListener replaces it, so an early footer bind requests
     * nothing.
     */
    protected OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // 默认什么也不做
        }
    };

    private int mBottomCount = 1; // 加载更多布局个数
    private int mHeaderCount = 0;


    public RecyclerAdapter_MyOrder_LoadMore(Context context, List<UserOrderListResponse> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        // Construction sets a header or a footer, never both. 0 orders give one row, the header at
        // 0. 20 orders give 21 rows, with the footer at 20.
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
        return dataList.size() + mBottomCount + mHeaderCount;
    }

    /**
     * Sets loadState to 1 so the next footer bind shows the retry child; the row is not redrawn
     * before then. Also forces the footer count to 1, even for a list that started empty.
     */
    public void setLoadError() {
        mBottomCount = 1;
        loadState = 1;
    }

    /**
     * In state 2 the footer shows its end child and the listener is no longer called. Afterwards
     * only setLoadError changes the state.
     */
    public void setLoadNoMore() {
        mBottomCount = 1;
        loadState = 2;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // A null listener makes the next loading bind throw, because the footer calls it without a
        // check.
        loadMoreListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChildViewHolder) {
            final ChildViewHolder viewHolder = (ChildViewHolder) holder;
            // Each known order type gets a colored circle and a one-character label. Unknown types
            // get a grey circle.
            switch (dataList.get(position).getOrderType()) {
                case Constants.OrderKey.OrderType_Repair:
                    viewHolder.tv_orderType.setBackgroundResource(R.drawable.circle_6fc5ee);
                    viewHolder.tv_orderType.setText("修");
                    break;
                case Constants.OrderKey.OrderType_Clean:
                    viewHolder.tv_orderType.setBackgroundResource(R.drawable.circle_66d8ca);
                    viewHolder.tv_orderType.setText("洗");
                    break;
                case Constants.OrderKey.OrderType_Install:
                    viewHolder.tv_orderType.setBackgroundResource(R.drawable.circle_61a0f1);
                    viewHolder.tv_orderType.setText("装");
                    break;
                case Constants.OrderKey.OrderType_Recover:
                    viewHolder.tv_orderType.setBackgroundResource(R.drawable.circle_ffce2d);
                    viewHolder.tv_orderType.setText("收");
                    break;
                case Constants.OrderKey.OrderType_Service:
                    viewHolder.tv_orderType.setBackgroundResource(R.drawable.circle_ec7777);
                    viewHolder.tv_orderType.setText("服");
                    break;
                default:
                    viewHolder.tv_orderType.setBackgroundResource(R.drawable.circle_ceccd2);
                    viewHolder.tv_orderType.setText("未");
                    break;
            }
            viewHolder.tv_orderNo.setText("订单号：" + dataList.get(position).getOrderId());
            viewHolder.tv_orderPro.setText(dataList.get(position).getProductName());
            // getFt is converted with Long.valueOf and formatted by DateUtil.timestamp2Day for the
            // time label.
            viewHolder.tv_orderTime.setText(DateUtil.timestamp2Day(Long.valueOf(dataList.get(position).getFt())));
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // State 0 shows child 0 and requests a page, 1 shows child 1 and wires the retry
            // button, and 2 shows child 2. These indexes must match the order of the children in
            // layout_load_more.
            switch (loadState) {
                case 0:
                    loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(0);
                    loadMoreListener.onLoadMore();
                    break;
                case 1:
                    loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(1);
                    // Retry sets loadState back to 0 and shows loading before asking the listener
                    // again, so a later bind of the footer does not return to the error child.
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
                    loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(2);
                    break;
            }
        } else if (holder instanceof NoDataViewHolder) {
            NoDataViewHolder noDataView = (NoDataViewHolder) holder;
            //设置暂无数据
            noDataView.tv_noData.setText(context.getResources().getString(R.string.noOrder_tip));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions from mHeaderCount + dataList.size() on are the footer. With 20 orders,
        // position 20 is the footer.
        if (mBottomCount != 0 && position > dataList.size() - 1 + mHeaderCount) {
            return ITEM_TYPE_BOTTOM;
        }
        // The footer test runs first. So when both exist (an empty list after setLoadNoMore),
        // position 0 is the header and position 1 is the footer.
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        }
        // Content positions double as dataList indexes. That matches because there is no header
        // whenever the list had orders at construction.
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_BOTTOM) {
            holder = new LoadMoreViewHolder(inflater.inflate(R.layout.layout_load_more, parent, false));
        } else if (viewType == ITEM_TYPE_HEADER) {
            holder = new NoDataViewHolder(inflater.inflate(R.layout.layout_nodata_order, parent, false));
        } else {
            View itemView = inflater.inflate(R.layout.item_my_order, parent, false);
            holder = new ChildViewHolder(itemView);
        }
        return holder;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderType)
        TextView tv_orderType;
        @BindView(R.id.tv_orderNo)
        TextView tv_orderNo;
        @BindView(R.id.tv_orderPro)
        TextView tv_orderPro;
        @BindView(R.id.tv_orderTime)
        TextView tv_orderTime;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four fields from itemView before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
