/*
 * Holds the image and text views of an empty-data row; ButterKnife looks both up by id in the item
 * view as soon as the holder is constructed.
 */
package com.cyroza.android.engineer.adapter.header;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyroza.android.engineer.R;

public class NoDataViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_noData)
    public ImageView iv_noData;
    @BindView(R.id.tv_noData)
    public TextView tv_noData;

    public NoDataViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
