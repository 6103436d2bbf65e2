/*
 * Connects the footer holder of the plan list to its two views. The constructor finds the total
 * label and the other-price container by id and stores them on the holder. unbind clears both
 * fields and the stored holder.
 */
package com.cyroza.android.engineer.adapter.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Move_Machine_Modify$BottomViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Move_Machine_Modify.BottomViewHolder target;

  @UiThread
  public RecyclerAdapter_Move_Machine_Modify$BottomViewHolder_ViewBinding(
      RecyclerAdapter_Move_Machine_Modify.BottomViewHolder target, View source) {
    this.target = target;

    target.tv_allPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tv_allPrice'", TextView.class);
    target.linear_otherPrice = Utils.findRequiredViewAsType(source, R.id.linear_otherPrice, "field 'linear_otherPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Move_Machine_Modify.BottomViewHolder target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_allPrice = null;
    target.linear_otherPrice = null;
  }
}
