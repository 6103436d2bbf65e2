/*
 * Finds the five TextViews of the adapter's bottom row by id: unit price, count, total, and the
 * minus and plus buttons. It releases them again on unbind. The adapter's onBindViewHolder writes
 * the first three and attaches click listeners to the two buttons, so all five ids must exist in
 * the bottom row's layout.
 */
package com.cyroza.android.engineer.adapter.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class MoveMachineMethodSelectAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private MoveMachineMethodSelectAdapter.BottomViewHolder target;

  @UiThread
  public MoveMachineMethodSelectAdapter$BottomViewHolder_ViewBinding(MoveMachineMethodSelectAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id fails while the holder is being created rather than
    // later during binding.
    target.tv_singlePrice = Utils.findRequiredViewAsType(source, R.id.tv_singlePrice, "field 'tv_singlePrice'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_allPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tv_allPrice'", TextView.class);
    target.tv_num_del = Utils.findRequiredViewAsType(source, R.id.tv_num_del, "field 'tv_num_del'", TextView.class);
    target.tv_num_add = Utils.findRequiredViewAsType(source, R.id.tv_num_add, "field 'tv_num_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind works only once: the target is cleared first, and a second call throws
    // IllegalStateException.
    MoveMachineMethodSelectAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_singlePrice = null;
    target.tv_num = null;
    target.tv_allPrice = null;
    target.tv_num_del = null;
    target.tv_num_add = null;
  }
}
