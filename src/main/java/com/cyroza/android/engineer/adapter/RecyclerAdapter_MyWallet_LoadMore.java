/*
 * Feeds a RecyclerView with wallet records followed by a load-more footer, or with a single
 * no-data row when the list passed in is empty. The constructor fixes the header and footer counts
 * from the list size, and getItemCount and getItemViewType turn a position into a row type from
 * those counts. onCreateViewHolder inflates the matching layout, and onBindViewHolder either fills
 * a record or drives the footer. The footer's look comes from loadState, which setLoadError and
 * setLoadNoMore change; binding a footer in the loading state calls the listener to fetch more.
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
import com.cyroza.android.engineer.common.jsonbean.response.MyMoneyListResponse;

import java.util.List;

public class RecyclerAdapter_MyWallet_LoadMore extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: loading, 1: load error, 2: no more data
    private Integer loadState = 0;

    /**
     * A no-op until setOnLoadMoreListener replaces it, so binding a loading footer before then
     * fetches nothing.
     */
    protected OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
        }
    };
    private Context context;
    private LayoutInflater inflater;
    private List<MyMoneyListResponse.AlistBean> dataList;

    public RecyclerAdapter_MyWallet_LoadMore(Context mContext, List<MyMoneyListResponse.AlistBean> mDataList) {
        inflater = LayoutInflater.from(mContext);
        this.dataList = mDataList;
        // Field initializers run before this body, so these values replace the ones written at the
        // declarations. Example: an empty list gives one header and no footer, so getItemCount is
        // 1; three records give no header and one footer, so it is 4.
        if (this.dataList.size() == 0) {
            mHeaderCount = 1;
            mBottomCount = 0;
        } else {
            mHeaderCount = 0;
            mBottomCount = 1;
        }
        this.context = mContext;
    }

    public static final int ITEM_TYPE_HEADER   = 0x10001;
    public static final int ITEM_TYPE_CONTENT  = 0x10002;
    public static final int ITEM_TYPE_BOTTOM   = 0x10003;

    private int mBottomCount = 1;
    private int mHeaderCount = 0;

    @Override
    public int getItemCount() {
        return getCount();
    }

    private int getCount() {
        return dataList.size() + mBottomCount+ mHeaderCount;
    }

    public void setLoadError() {
        // Neither setter tells the RecyclerView about the change; the footer shows the new state
        // the next time it is bound.
        mBottomCount = 1;
        loadState = 1;
    }

    public void setLoadNoMore() {
        mBottomCount = 1;
        loadState = 2;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ChildViewHolder) {
            ChildViewHolder holder = (ChildViewHolder) viewHolder;
            // Content rows index dataList by the raw position, because a header exists only when
            // the constructor saw an empty list. The order type picks the label, whether
            // tv_priceLeft shows, and the money text, and type 2 also adds the tax amount.
            switch (dataList.get(position).getExtOrderType()){
                case 0:
                    holder.tv_moneyName.setText("延保订单返现");
                    holder.tv_priceLeft.setVisibility(View.VISIBLE);
                    holder.tv_money.setText(dataList.get(position).getAmount());
                    break;
                case 1:
                    holder.tv_moneyName.setText("延保订单收入");
                    holder.tv_priceLeft.setVisibility(View.VISIBLE);
                    holder.tv_money.setText("收入￥"+dataList.get(position).getAmount());
                    break;
                case 2:
                    holder.tv_moneyName.setText("延保订单汇款");
                    holder.tv_priceLeft.setVisibility(View.GONE);
                    holder.tv_money.setText("汇款￥"+dataList.get(position).getAmount()+"，扣税￥"+dataList.get(position).getRevenueAmount());
                    break;
                default:
                    break;
            }

            holder.tv_moneyTime.setText(dataList.get(position).getTime());
        } else if (viewHolder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder holder = (LoadMoreViewHolder) viewHolder;
            switch(loadState) {
                case 0:
                    // Binding the footer is what starts the next page, and the call repeats each
                    // time the footer is bound while the state is 0.
                    holder.vf_loadmore_flipper.setDisplayedChild(0);
                    loadMoreListener.onLoadMore();// 自动加载更多
                    break;
                case 1:
                    holder.vf_loadmore_flipper.setDisplayedChild(1);
                    // A tap goes back to loading and calls the listener again.
                    holder.tv_loadmore_retry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadState = 0;
                            holder.vf_loadmore_flipper.setDisplayedChild(0);
                            loadMoreListener.onLoadMore();
                        }
                    });
                    break;
                case 2:
                    holder.vf_loadmore_flipper.setDisplayedChild(2);
                    break;
                default:
                    break;
            }
        }else if (viewHolder instanceof NoDataViewHolder) {
            NoDataViewHolder holder = (NoDataViewHolder) viewHolder;
            holder.tv_noData.setText(context.getResources().getString(R.string.noWallet_tip));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = dataList.size();

        // The footer check runs first, so any position past the no-data row and the last record is
        // the footer.
        if (mBottomCount != 0 && position > dataItemCount - 1 + mHeaderCount) {
            return ITEM_TYPE_BOTTOM;
        }

        // Reached only for non-footer positions. Example: an empty list after setLoadError has a
        // count of 2; position 1 passes the footer check above (1 > 0), and position 0 falls
        // through to here and becomes the no-data row.
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        }

        return ITEM_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each view type gets its own layout and holder class; onBindViewHolder tells them apart
        // by holder class, not by view type.
        if (viewType == ITEM_TYPE_BOTTOM) {
            holder = new LoadMoreViewHolder(inflater.inflate(R.layout.layout_load_more, parent, false));
        } else if (viewType == ITEM_TYPE_HEADER) {
            holder = new NoDataViewHolder(inflater.inflate(R.layout.layout_nodata_wallet, parent, false));
        } else {
            View view = inflater.inflate(R.layout.item_my_wallet, parent, false);
            holder = new ChildViewHolder(view);
        }
        return holder;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_moneyName)
        TextView tv_moneyName;
        @BindView(R.id.tv_moneyTime)
        TextView tv_moneyTime;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_priceLeft)
        TextView tv_priceLeft;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
