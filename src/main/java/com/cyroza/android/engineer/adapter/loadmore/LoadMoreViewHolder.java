/*
 * Holds the load-more footer's ViewFlipper and retry TextView. ButterKnife finds both by id in the
 * item view when the holder is constructed, so they are ready before any binding.
 */
package com.cyroza.android.engineer.adapter.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.vf_loadmore_flipper)
    public ViewFlipper vf_loadmore_flipper;
    @BindView(R.id.tv_loadmore_retry)
    public TextView tv_loadmore_retry;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
