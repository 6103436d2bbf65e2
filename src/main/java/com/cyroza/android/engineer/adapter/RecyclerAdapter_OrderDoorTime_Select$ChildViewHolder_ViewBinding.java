/*
 * Binds the three views of a door-time row holder, which are the clickable row container, the
 * check icon and the time text, and clears them on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by the nested holder's name.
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

public class RecyclerAdapter_OrderDoorTime_Select$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_OrderDoorTime_Select.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_OrderDoorTime_Select$ChildViewHolder_ViewBinding(
      RecyclerAdapter_OrderDoorTime_Select.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout has no view with that id and type.
    target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    target.tv_orderTypeName = Utils.findRequiredViewAsType(source, R.id.tv_orderTypeName, "field 'tv_orderTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_OrderDoorTime_Select.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.linear_all = null;
    target.iv_selected = null;
    target.tv_orderTypeName = null;
  }
}
