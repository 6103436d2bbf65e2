/*
 * Wires the plan row holder to its eleven views. The constructor looks up each view by id in the
 * inflated row, casts it to the field's type and stores it on the holder. unbind nulls the same
 * eleven fields so the holder no longer keeps the views. Utils.findRequiredViewAsType fails when
 * an id is absent or its view has another type, so the row layout must contain all of them.
 */
package com.cyroza.android.engineer.adapter.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Move_Machine_Modify$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the binding as already released.
   */
  private RecyclerAdapter_Move_Machine_Modify.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Move_Machine_Modify$ChildViewHolder_ViewBinding(
      RecyclerAdapter_Move_Machine_Modify.ChildViewHolder target, View source) {
    this.target = target;

    target.tv_moveName = Utils.findRequiredViewAsType(source, R.id.tv_moveName, "field 'tv_moveName'", TextView.class);
    target.tv_moveSpec = Utils.findRequiredViewAsType(source, R.id.tv_moveSpec, "field 'tv_moveSpec'", TextView.class);
    target.tv_movePrice = Utils.findRequiredViewAsType(source, R.id.tv_movePrice, "field 'tv_movePrice'", TextView.class);
    target.tv_num_del = Utils.findRequiredViewAsType(source, R.id.tv_num_del, "field 'tv_num_del'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_num_add = Utils.findRequiredViewAsType(source, R.id.tv_num_add, "field 'tv_num_add'", TextView.class);
    target.linear_count = Utils.findRequiredViewAsType(source, R.id.linear_count, "field 'linear_count'", LinearLayout.class);
    target.tv_otherPrice = Utils.findRequiredViewAsType(source, R.id.tv_otherPrice, "field 'tv_otherPrice'", TextView.class);
    target.tv_cold = Utils.findRequiredViewAsType(source, R.id.tv_cold, "field 'tv_cold'", TextView.class);
    target.rv_parts = Utils.findRequiredViewAsType(source, R.id.rv_parts, "field 'rv_parts'", RecyclerView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Move_Machine_Modify.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind call hits the check above and throws rather
    // than clearing twice.
    this.target = null;

    target.tv_moveName = null;
    target.tv_moveSpec = null;
    target.tv_movePrice = null;
    target.tv_num_del = null;
    target.tv_num = null;
    target.tv_num_add = null;
    target.linear_count = null;
    target.tv_otherPrice = null;
    target.tv_cold = null;
    target.rv_parts = null;
    target.iv_delete = null;
  }
}
