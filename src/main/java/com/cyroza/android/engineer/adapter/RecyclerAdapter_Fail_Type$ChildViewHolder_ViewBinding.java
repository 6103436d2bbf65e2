/*
 * Connects the three views of a fault-type row to a RecyclerAdapter_Fail_Type.ChildViewHolder. The
 * constructor is reached through ButterKnife.bind and fills the holder's fields from the row;
 * unbind clears them again.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Fail_Type$ChildViewHolder_ViewBinding implements Unbinder {
    private RecyclerAdapter_Fail_Type.ChildViewHolder target;

    @UiThread
    public RecyclerAdapter_Fail_Type$ChildViewHolder_ViewBinding(RecyclerAdapter_Fail_Type.ChildViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row lacks the id or the view is of another class, so the row
        // layout must hold all three ids.
        target.tv_typeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
        target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
        target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerAdapter_Fail_Type.ChildViewHolder target = this.target;
        // A second unbind fails here, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_typeName = null;
        target.iv_checked = null;
        target.linear_all = null;
    }
}
