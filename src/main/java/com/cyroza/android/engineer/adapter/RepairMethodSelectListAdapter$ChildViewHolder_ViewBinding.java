/*
 * Connects ChildViewHolder of RepairMethodSelectListAdapter to its button: the constructor finds
 * btn_method by id in the given view and stores it, and unbind clears both the field and the
 * stored target.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RepairMethodSelectListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private RepairMethodSelectListAdapter.ChildViewHolder target;

  @UiThread
  public RepairMethodSelectListAdapter$ChildViewHolder_ViewBinding(
      RepairMethodSelectListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.btn_method = Utils.findRequiredViewAsType(source, R.id.btn_method, "field 'btn_method'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairMethodSelectListAdapter.ChildViewHolder target = this.target;
    // Once the target is nulled, a repeat unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_method = null;
  }
}
