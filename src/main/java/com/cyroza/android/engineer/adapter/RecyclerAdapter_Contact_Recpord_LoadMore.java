/*
 * Pages through contact records. Content rows show each record's phone number and time, followed
 * by either a single no-data row, when the list starts empty, or a trailing load-more footer. The
 * footer's look follows loadState, and binding it while loading is what calls
 * loadMoreListener.onLoadMore. The caller therefore sets a listener, calls setLoadError or
 * setLoadNoMore when a page fails or runs out, and refreshes the list itself.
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
import com.cyroza.android.engineer.common.jsonbean.response.ContactRecordResponse;
import com.cyroza.android.engineer.utils.DateUtil;

import java.util.List;

/**
 * 联系记录适配器
 */
public class RecyclerAdapter_Contact_Recpord_LoadMore extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ContactRecordResponse.ListBean> dataList;

    public static final int ITEM_TYPE_HEADER = 65537;
    public static final int ITEM_TYPE_CONTENT = 65538;
    public static final int ITEM_TYPE_BOTTOM = 65539;

    // 0 加载中，1 加载失败，2 没有更多
    private Integer loadState = 0;

    /**
     * A no-op default, so binding the footer never meets a null listener before
     * setOnLoadMoreListener is called.
     */
    protected OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // 默认什么也不做
        }
    };

    private int mBottomCount = 1; // 加载更多布局个数
    private int mHeaderCount = 0;

    /**
     * As in the other load-more lists, an empty list gets one no-data row and no footer, and a
     * non-empty list gets the footer.
     */
    public RecyclerAdapter_Contact_Recpord_LoadMore(Context context, List<ContactRecordResponse.ListBean> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        // Reads the size at once, so the list must not be null. With 0 records the count is 1, the
        // no-data row; with 5 records it is 6, five content rows plus the footer.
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
        return dataList.size() + mBottomCount + mHeaderCount;
    }

    /**
     * The retry state only appears on the next footer bind, after the caller refreshes. Forcing
     * the footer on means a list that started empty then shows both the no-data row and a footer.
     */
    public void setLoadError() {
        mBottomCount = 1;
        loadState = 1;
    }

    /**
     * Like setLoadError but shows the end state; only the retry tap ever moves loadState back to
     * 0.
     */
    public void setLoadNoMore() {
        mBottomCount = 1;
        loadState = 2;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder viewHolder = (ChildViewHolder) holder;
            // No header offset is applied, since the no-data row is only added for a list that was
            // empty when the adapter was built.
            viewHolder.tv_contactPhone.setText("联系电话：" + dataList.get(position).getMob());
            // createTime goes through Long.valueOf before formatting, so it must hold a number.
            viewHolder.tv_contactTime.setText(DateUtil.timestamp2DateStrNoSec(Long.valueOf(dataList.get(position).getCreateTime())));
        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            switch (loadState) {
                case 0:
                    loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(0);
                    // Binding the footer while loading asks for the next page.
                    loadMoreListener.onLoadMore();
                    break;
                case 1:
                    loadMoreViewHolder.vf_loadmore_flipper.setDisplayedChild(1);
                    // The retry tap resets loadState, flips the footer back to its loading child
                    // and asks for the page again without waiting for a rebind.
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
            noDataView.tv_noData.setText("您还没有相关联系记录哦～");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 5 records and the footer: positions 0 to 4 are content, and position 5 is
        // greater than 4, so it is the footer. For an empty list, position 0 is the no-data row.
        if (mBottomCount != 0 && position > dataList.size() - 1 + mHeaderCount) {
            return ITEM_TYPE_BOTTOM;
        }
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_BOTTOM) {
            holder = new LoadMoreViewHolder(inflater.inflate(R.layout.layout_load_more, parent, false));
        } else if (viewType == ITEM_TYPE_HEADER) {
            holder = new NoDataViewHolder(inflater.inflate(R.layout.layout_nodata_order, parent, false));
        } else {
            View itemView = inflater.inflate(R.layout.item_contact_record, parent, false);
            holder = new ChildViewHolder(itemView);
        }
        return holder;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_contactPhone)
        TextView tv_contactPhone;
        @BindView(R.id.tv_contactTime)
        TextView tv_contactTime;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
