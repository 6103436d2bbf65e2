/*
 * Binding object for RecyclerAdapter_Recover_Method.ChildViewHolder: it looks up the nested list
 * view in the row and stores it on the holder, and unbind clears it again.
 */
package com.cyroza.android.engineer.adapter.clean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Recover_Method$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Recover_Method.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Recover_Method$ChildViewHolder_ViewBinding(RecyclerAdapter_Recover_Method.ChildViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or if that view is not a RecyclerView.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Recover_Method.ChildViewHolder target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
  }
}
