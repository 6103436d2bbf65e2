/*
 * Connects the bottom row holder of RepairMethodSelectAdapter to its views: the constructor looks
 * up linear_custom by id in the given view and stores it in the holder, and unbind later clears
 * that field.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RepairMethodSelectAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private RepairMethodSelectAdapter.BottomViewHolder target;

  @UiThread
  public RepairMethodSelectAdapter$BottomViewHolder_ViewBinding(
      RepairMethodSelectAdapter.BottomViewHolder target, View source) {
    this.target = target;

    target.linear_custom = Utils.findRequiredViewAsType(source, R.id.linear_custom, "field 'linear_custom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairMethodSelectAdapter.BottomViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_custom = null;
  }
}
