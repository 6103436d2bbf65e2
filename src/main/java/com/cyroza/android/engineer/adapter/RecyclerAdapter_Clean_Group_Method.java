package com.cyroza.android.engineer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodResponse;

import java.util.List;

/**
 * Read-only list of a cleaning bundle order's services, one row per service with its count. The
 * bundle is priced as a whole, so the rows show no amount.
 */
public class RecyclerAdapter_Clean_Group_Method extends RecyclerAdapter_Clean_Method {

    public RecyclerAdapter_Clean_Group_Method(Context context, List<CleanMethodResponse> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ((ChildViewHolder) viewHolder).tv_methodPrice.setVisibility(View.GONE);
    }
}
