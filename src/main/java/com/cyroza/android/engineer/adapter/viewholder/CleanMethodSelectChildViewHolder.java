/*
 * Binds one child row of an expandable clean-method list, where the row holds a nested vertical
 * list of the group's spec entries. The constructor stores the context, the count listener and the
 * order method list. Each bindView call hands these, with the bound group's list, to a new
 * CleanMethodSelectListAdapter.
 */
package com.cyroza.android.engineer.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.CleanMethodSelectListAdapter;
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_CleanMethodCount;
import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodListResponse;
import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodResponse;

import java.util.List;

public class CleanMethodSelectChildViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private View view;
    private ItemClickListener_CleanMethodCount listener;
    private List<CleanMethodResponse> orderMethodList;
    private RecyclerView rv_method;

    public CleanMethodSelectChildViewHolder(Context context, View itemView, ItemClickListener_CleanMethodCount listener, List<CleanMethodResponse> orderMethodList) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
        this.listener = listener;
        this.orderMethodList = orderMethodList;
    }

    public void bindView(final CleanMethodListResponse dataBean, final int pos) {
        rv_method = (RecyclerView) view.findViewById(R.id.rv_method);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Auto-measure lets the nested list take its height from its items, so the row grows to
        // fit the group's entries inside the outer list.
        layoutManager.setAutoMeasureEnabled(true);
        rv_method.setLayoutManager(layoutManager);

        // A new adapter is built on every bind, so a recycled holder never keeps a previous
        // group's entries. Every adapter this holder builds gets the same listener and
        // orderMethodList references given to the constructor.
        rv_method.setAdapter(new CleanMethodSelectListAdapter(mContext, dataBean.getMaintenanceSpecBeanList(), listener, orderMethodList));


    }


}
