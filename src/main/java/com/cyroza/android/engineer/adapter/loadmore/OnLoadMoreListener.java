/*
 * Single callback used to ask for more items.
 */
package com.cyroza.android.engineer.adapter.loadmore;

public interface OnLoadMoreListener {

    /**
     * 加载更多
     */
    void onLoadMore();
}
