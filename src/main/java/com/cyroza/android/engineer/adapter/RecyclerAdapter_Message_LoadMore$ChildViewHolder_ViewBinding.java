/*
 * Connects the eight views of an order-message row to a
 * RecyclerAdapter_Message_LoadMore.ChildViewHolder. The constructor is reached through
 * ButterKnife.bind; it looks up each id in the row and stores the view in the holder field of the
 * same name. unbind nulls the same eight fields and detaches from the holder, so a second call
 * fails.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Message_LoadMore$ChildViewHolder_ViewBinding implements Unbinder {
    private RecyclerAdapter_Message_LoadMore.ChildViewHolder target;

    @UiThread
    public RecyclerAdapter_Message_LoadMore$ChildViewHolder_ViewBinding(RecyclerAdapter_Message_LoadMore.ChildViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of a different class throws, so the row
        // layout must define all eight ids with these types.
        target.tv_messageTime = Utils.findRequiredViewAsType(source, R.id.tv_messageTime, "field 'tv_messageTime'", TextView.class);
        target.tv_messageTitle = Utils.findRequiredViewAsType(source, R.id.tv_messageTitle, "field 'tv_messageTitle'", TextView.class);
        target.tv_messageType = Utils.findRequiredViewAsType(source, R.id.tv_messageType, "field 'tv_messageType'", TextView.class);
        target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
        target.tv_orderPro = Utils.findRequiredViewAsType(source, R.id.tv_orderPro, "field 'tv_orderPro'", TextView.class);
        target.tv_orderFault = Utils.findRequiredViewAsType(source, R.id.tv_orderFault, "field 'tv_orderFault'", TextView.class);
        target.tv_doorTime = Utils.findRequiredViewAsType(source, R.id.tv_doorTime, "field 'tv_doorTime'", TextView.class);
        target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerAdapter_Message_LoadMore.ChildViewHolder target = this.target;
        // Guards against a repeated unbind. target is cleared before the fields so this binding
        // cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_messageTime = null;
        target.tv_messageTitle = null;
        target.tv_messageType = null;
        target.tv_orderNo = null;
        target.tv_orderPro = null;
        target.tv_orderFault = null;
        target.tv_doorTime = null;
        target.linear_all = null;
    }
}
