/*
 * Binds a child row of an expandable move-method list whose content depends on the group id. Id
 * "1" shows the method list, "2" the spec list and "3" the cold list, each in a two-column grid
 * with its own adapter. The OnItemClickListener declared here is passed to whichever adapter is
 * built. For any other id the nested list keeps the layout manager and adapter left from an
 * earlier bind.
 */
package com.cyroza.android.engineer.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.move.MoveMethodColdSelectListAdapter;
import com.cyroza.android.engineer.adapter.move.MoveMethodPartSelectListAdapter;
import com.cyroza.android.engineer.adapter.move.MoveMethodSelectListAdapter;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMachineMethodListResponseTest;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMethodResponse;
import com.cyroza.android.engineer.common.jsonbean.response.MoveSpecListResponse;

public class MoveMethodSelectChildViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private View view;
    private RecyclerView rv_method;

    public MoveMethodSelectChildViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
    }

    /**
     * getId() must not be null, because equals is called on it directly and a null id throws at
     * the first comparison.
     */
    public void bindView(final MoveMachineMethodListResponseTest dataBean, int pos, final OnItemClickListener onItemClickListener) {
        rv_method = (RecyclerView) view.findViewById(R.id.rv_method);
        // Each branch builds its own grid and span lookup because each reads names from a
        // different list.
        if (dataBean.getId().equals("1")) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A name shorter than 9 characters takes one of the two columns, and a longer
                    // one takes both. For example, a 3-character name gets span 1 and can share a
                    // row, while a 10-character name gets span 2 and fills a row alone. The lookup
                    // reads the list when it is called, so positions must stay within that list's
                    // size.
                    return dataBean.getMethodList().get(position).getServiceName().length() < 9 ? 1 : 2;
                }
            });
            rv_method.setLayoutManager(layoutManager);
            rv_method.setAdapter(new MoveMethodSelectListAdapter(mContext, dataBean.getMethodList(), onItemClickListener));
        } else if (dataBean.getId().equals("2")) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The spec list uses the same 9-character span rule, applied to each entry's
                    // name.
                    return dataBean.getSpecList().get(position).getName().length() < 9 ? 1 : 2;
                }
            });
            rv_method.setLayoutManager(layoutManager);
            rv_method.setAdapter(new MoveMethodPartSelectListAdapter(mContext, dataBean.getSpecList(), onItemClickListener));
        } else if (dataBean.getId().equals("3")) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The cold list uses the same 9-character span rule.
                    return dataBean.getColdList().get(position).getName().length() < 9 ? 1 : 2;
                }
            });
            rv_method.setLayoutManager(layoutManager);
            rv_method.setAdapter(new MoveMethodColdSelectListAdapter(mContext, dataBean.getColdList(), onItemClickListener));
        }


    }

    /**
     * Carries one callback for each kind of item the child grid can show: a method, a spec entry,
     * or a cold entry nested under a spec.
     */
    public interface OnItemClickListener {
        void onMethodClick(MoveMethodResponse methodResponse);

        void onPartClick(MoveSpecListResponse.SpecBeansBean specBeansBean);

        void onColdClick(MoveSpecListResponse.SpecBeansBean.ColdBeansBean coldBeansBean);
    }
}
