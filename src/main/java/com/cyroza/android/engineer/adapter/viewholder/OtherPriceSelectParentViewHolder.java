/*
 * Binds the header row of one entry in an other-price list, with a name and a checkbox that only
 * the row's click handler changes. bindView sets the check mark and divider from the entry's
 * checked and expand flags. A row click either collapses the entry, which unchecks it, or expands
 * it, which checks it, and the listener is told which.
 */
package com.cyroza.android.engineer.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.adapter.listener.OtherPriceSelectItemClickListener;
import com.cyroza.android.engineer.common.jsonbean.response.MoveOtherPriceListResponse;

public class OtherPriceSelectParentViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private View view;
    private TextView tv_priceName;
    private CheckBox cb_select;
    private View v_down_line;

    public OtherPriceSelectParentViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
    }

    public void bindView(final MoveOtherPriceListResponse dataBean, Context context, int pos, final OtherPriceSelectItemClickListener listener) {
        cb_select = (CheckBox) view.findViewById(R.id.cb_select);
        tv_priceName = (TextView) view.findViewById(R.id.tv_priceName);
        v_down_line = view.findViewById(R.id.v_down_line);
        tv_priceName.setText(dataBean.getName());
        cb_select.setChecked(dataBean.isChecked());
        if (dataBean.isExpand())
            v_down_line.setVisibility(View.GONE);
        else
            v_down_line.setVisibility(View.VISIBLE);
        // With the checkbox not clickable, a tap on it does not toggle it by itself, and its state
        // changes only through the row handler below.
        cb_select.setClickable(false);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The entry collapses only when it is expanded and its price is null or empty.
                    // For example, an expanded entry with price "" is unchecked and hidden, while
                    // an expanded entry with price "50" stays checked and onExpandChildren is
                    // called again. So once a price is set, clicks cannot collapse the entry.
                    if (dataBean.isExpand() && (dataBean.getPrice() == null||dataBean.getPrice().equals("")))
                        cb_select.setChecked(false);
                    else
                        cb_select.setChecked(true);
                    // This is the same condition as above, so the check mark and the expand or
                    // collapse choice always agree.
                    if (dataBean.isExpand() && (dataBean.getPrice() == null||dataBean.getPrice().equals(""))) {
                        listener.onHideChildren(dataBean);
                        v_down_line.setVisibility(View.VISIBLE);
                    } else {
                        listener.onExpandChildren(dataBean);
                        v_down_line.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Only the row gets the handler. The name view does not get it, unlike in the method
        // headers.
        view.setOnClickListener(onClickListener);
    }


}
