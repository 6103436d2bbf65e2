/*
 * Shows a paged list of user comments, with an optional no-data row before the entries and a
 * load-more footer after them. The row counts live in mHeaderCount and mBottomCount, which the
 * constructor sets from whether the list starts empty. getItemCount adds them to the list size,
 * and getItemViewType maps each position to a header, footer or content type that
 * onCreateViewHolder inflates. Binding the footer while it is in the loading state calls the
 * load-more listener, so bringing the footer into view drives paging. setLoadError and
 * setLoadNoMore only change fields, so the footer shows the new state the next time it is bound.
 */
package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.header.NoDataViewHolder;
import com.cyroza.android.engineer.adapter.loadmore.LoadMoreViewHolder;
import com.cyroza.android.engineer.adapter.loadmore.OnLoadMoreListener;
import com.cyroza.android.engineer.common.jsonbean.response.UserCommentListResponse;

import java.util.List;

public class RecyclerAdapter_Evaluate_LoadMore extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Held by reference; every count and type check reads its current size.
     */
    private List<UserCommentListResponse> dataList;
    private Context context;

    public static final int ITEM_TYPE_HEADER = 65536 + 1;
    public static final int ITEM_TYPE_CONTENT = 65536 + 2;
    /**
     * Set to 1 only when the list is empty at construction, which gives the no-data row; nothing
     * here changes it afterwards.
     */
    private int mHeaderCount = 0;//头部View个数
    private int mBottomCount = 1;//底部View个数

    /**
     * Footer state: 0 means loading, 1 failed and 2 no more data. Each value shows the flipper
     * child of the same index in onBindViewHolder.
     */
    private Integer loadState = 0;

    public static final int ITEM_TYPE_BOTTOM = 65536 + 3;

    public RecyclerAdapter_Evaluate_LoadMore(Context context, List<UserCommentListResponse> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;

        //没有数据时，设置无数据样式和隐藏底部
        if (this.dataList.size() == 0) {
            // An empty start shows only the no-data row: the count is 0 + 0 + 1 = 1, and position
            // 0 becomes the header.
            mHeaderCount = 1;
            mBottomCount = 0;
        } else {
            //有数据时，设置不显示无数据样式和显示底部
            mHeaderCount = 0;
            mBottomCount = 1;
        }

        this.context = context;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    //获得总个数
    private int getCount() {
        // With 10 entries and the footer on, 10 + 1 + 0 gives 11 rows.
        return dataList.size() + mBottomCount + mHeaderCount;
    }

    //设置没有更多数据样式
    public void setLoadNoMore() {
        // Turning the footer on also matters after an empty start, where it began at 0. That list
        // then has the no-data row at position 0 and the footer at position 1.
        mBottomCount = 1;//此时需要显示底部Item
        // State 2 stops further load requests, since only state 0 calls the listener on bind.
        loadState = 2;
    }

    //设置加载失败样式
    public void setLoadError() {
        mBottomCount = 1;//此时需要显示底部Item
        // State 1 shows the retry view; the listener is called again only when the user taps
        // retry.
        loadState = 1;
    }

    /**
     * Starts as a no-op so that binding a loading footer before a listener is set does nothing.
     */
    protected OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
        }
    };

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder childHolder = (ChildViewHolder) holder;

            // The position is used as the list index directly.
            UserCommentListResponse comment = dataList.get(position);
            RequestOptions options = new RequestOptions();
            options.error(R.drawable.gj_head_normal);
            Glide.with(context).load(comment.getHeadUrl()).apply(options).into(childHolder.iv_evaluateHead);
            childHolder.tv_evaluateUserName.setText(comment.getUserName());
            childHolder.tv_evaluateTime.setText(comment.getTime());
            // Star n is drawn checked when the rating is at least n. A rating of 3 checks stars 1
            // to 3 and leaves 4 and 5 unchecked; values above 5 check all five and values of 0 or
            // below check none.
            int star = comment.getStar();
            childHolder.iv_evaluateStar1.setBackgroundResource(star >= 1 ? R.drawable.gj_evaluate_star_checked : R.drawable.gj_evaluate_star_unchecked);
            childHolder.iv_evaluateStar2.setBackgroundResource(star >= 2 ? R.drawable.gj_evaluate_star_checked : R.drawable.gj_evaluate_star_unchecked);
            childHolder.iv_evaluateStar3.setBackgroundResource(star >= 3 ? R.drawable.gj_evaluate_star_checked : R.drawable.gj_evaluate_star_unchecked);
            childHolder.iv_evaluateStar4.setBackgroundResource(star >= 4 ? R.drawable.gj_evaluate_star_checked : R.drawable.gj_evaluate_star_unchecked);
            childHolder.iv_evaluateStar5.setBackgroundResource(star >= 5 ? R.drawable.gj_evaluate_star_checked : R.drawable.gj_evaluate_star_unchecked);

            childHolder.tv_evaluateContent.setText(comment.getContent());

            //评价图片列表
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            // A new three-column grid manager and a new picture adapter are built on every bind,
            // so a recycled row never keeps the previous comment's pictures. Auto-measure lets the
            // nested list size itself to its rows.
            manager.setAutoMeasureEnabled(true);
            childHolder.rv_evaluatePic.setLayoutManager(manager);
            RecyclerAdapter_Evaluate_Pic adapter = new RecyclerAdapter_Evaluate_Pic(context, comment.getPicList());
            childHolder.rv_evaluatePic.setAdapter(adapter);

        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;

            // Each state shows the matching flipper child. A value outside 0 to 2 leaves the
            // flipper as it was.
            switch (loadState) {
                case 0:
                    loadMoreHolder.vf_loadmore_flipper.setDisplayedChild(0);
                    // Fires each time the loading footer is bound, rebinds included, so the
                    // listener has to cope with repeated calls.
                    loadMoreListener.onLoadMore();
                    break;
                case 1:
                    loadMoreHolder.vf_loadmore_flipper.setDisplayedChild(1);

                    //点击加载失败布局重新加载
                    loadMoreHolder.tv_loadmore_retry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Going back to state 0 before calling the listener means a later
                            // rebind of the footer also shows loading and calls the listener
                            // again.
                            loadState = 0;
                            loadMoreHolder.vf_loadmore_flipper.setDisplayedChild(0);
                            loadMoreListener.onLoadMore();
                        }
                    });
                    break;
                case 2:
                    loadMoreHolder.vf_loadmore_flipper.setDisplayedChild(2);
                    break;
            }

        } else if (holder instanceof NoDataViewHolder) {
            NoDataViewHolder noDataHolder = (NoDataViewHolder) holder;
            // The no-data text is set on each bind rather than taken from the layout.
            noDataHolder.tv_noData.setText("您还没有相关评价哦~");
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs first, and any position past the no-data row and the last item
        // counts as footer. With 3 items and the footer on, position 3 is the footer. With an empty
        // start position 0 falls through to the header check, and a footer turned on later is 1.
        if (mBottomCount != 0 && (position > ((dataList.size() - 1 + mHeaderCount)))) {   //如果底部View不为空，并且position到达最大条目
            return ITEM_TYPE_BOTTOM;
        } else if (mHeaderCount != 0 && position < mHeaderCount) {
            // Reached only when the list started empty; position 0 is then the no-data row.
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_BOTTOM) {
            View view = inflater.inflate(R.layout.layout_load_more, parent, false);
            return new LoadMoreViewHolder(view);
        } else if (viewType == ITEM_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.layout_nodata_order, parent, false);
            return new NoDataViewHolder(view);
        } else {
            // Any type other than footer or header gets the comment row layout.
            View view = inflater.inflate(R.layout.item_my_evaluate, parent, false);
            return new ChildViewHolder(view);
        }
    }

    /**
     * Holds one comment row; ButterKnife.bind in the constructor fills the annotated fields
     * through the matching binding class, which throws if a view is missing.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_evaluateHead)
        ImageView iv_evaluateHead;
        @BindView(R.id.tv_evaluateUserName)
        TextView tv_evaluateUserName;
        @BindView(R.id.tv_evaluateTime)
        TextView tv_evaluateTime;
        @BindView(R.id.iv_evaluateStar1)
        ImageView iv_evaluateStar1;
        @BindView(R.id.iv_evaluateStar2)
        ImageView iv_evaluateStar2;
        @BindView(R.id.iv_evaluateStar3)
        ImageView iv_evaluateStar3;
        @BindView(R.id.iv_evaluateStar4)
        ImageView iv_evaluateStar4;
        @BindView(R.id.iv_evaluateStar5)
        ImageView iv_evaluateStar5;
        @BindView(R.id.tv_evaluateContent)
        TextView tv_evaluateContent;
        @BindView(R.id.rv_evaluatePic)
        RecyclerView rv_evaluatePic;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
