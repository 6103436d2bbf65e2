/*
 * Binds a child row of an expandable repair-method list and shows the group's child entries in a
 * three-column grid through RepairMethodSelectListAdapter. The adapter gets the click listener and
 * order method list that were stored by the constructor. A new layout manager and adapter are set
 * on every bind.
 */
package com.cyroza.android.engineer.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.RepairMethodSelectListAdapter;
import com.cyroza.android.engineer.adapter.listener.RepairMethodSelectChildrenItemClickListener;
import com.cyroza.android.engineer.common.jsonbean.response.OrderMethodResponse;
import com.cyroza.android.engineer.common.jsonbean.response.RepairMethodListResponse;

import java.util.List;

public class RepairMethodSelectChildViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private View view;
    private RepairMethodSelectChildrenItemClickListener listener;
    private List<OrderMethodResponse> orderMethodList;
    private RecyclerView rv_method;

    public RepairMethodSelectChildViewHolder(Context context, View itemView, RepairMethodSelectChildrenItemClickListener listener, List<OrderMethodResponse> orderMethodList) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
        this.listener = listener;
        this.orderMethodList = orderMethodList;
    }

    public void bindView(final RepairMethodListResponse dataBean, int pos) {
        rv_method = (RecyclerView) view.findViewById(R.id.rv_method);

        // With three columns, short names can fill two or three to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Names under 9 characters take 1 of 3 columns, and longer ones take 2. For
                // example, with names "A", "B" and one of 10 characters, "A" and "B" use two
                // columns. The long name needs 2 of the 1 remaining, so it moves to the next row.
                return dataBean.getChild().get(position).getName().length() < 9 ? 1 : 2;
            }
        });
        rv_method.setLayoutManager(layoutManager);
        // Every adapter gets the same listener and orderMethodList references held by this holder.
        rv_method.setAdapter(new RepairMethodSelectListAdapter(mContext, dataBean.getChild(), listener, orderMethodList));

    }
}
