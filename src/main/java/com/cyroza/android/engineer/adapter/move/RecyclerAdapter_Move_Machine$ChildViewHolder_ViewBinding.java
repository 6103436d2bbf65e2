/*
 * Attaches the eight row views of a move-plan holder and detaches them again. The constructor
 * looks up each id under the inflated source view and stores it in the holder's package-visible
 * field, naming that field if a view is missing or has the wrong type. unbind nulls the same eight
 * fields, and it may run only once per binding.
 */
package com.cyroza.android.engineer.adapter.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Move_Machine$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Move_Machine.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Move_Machine$ChildViewHolder_ViewBinding(
      RecyclerAdapter_Move_Machine.ChildViewHolder target, View source) {
    this.target = target;

    target.tv_moveName = Utils.findRequiredViewAsType(source, R.id.tv_moveName, "field 'tv_moveName'", TextView.class);
    target.tv_otherPrice = Utils.findRequiredViewAsType(source, R.id.tv_otherPrice, "field 'tv_otherPrice'", TextView.class);
    target.tv_moveSpec = Utils.findRequiredViewAsType(source, R.id.tv_moveSpec, "field 'tv_moveSpec'", TextView.class);
    target.tv_cold = Utils.findRequiredViewAsType(source, R.id.tv_cold, "field 'tv_cold'", TextView.class);
    target.tv_moveNum = Utils.findRequiredViewAsType(source, R.id.tv_moveNum, "field 'tv_moveNum'", TextView.class);
    target.tv_movePrice = Utils.findRequiredViewAsType(source, R.id.tv_movePrice, "field 'tv_movePrice'", TextView.class);
    target.rv_parts = Utils.findRequiredViewAsType(source, R.id.rv_parts, "field 'rv_parts'", RecyclerView.class);
    target.tv_editPart = Utils.findRequiredViewAsType(source, R.id.tv_editPart, "field 'tv_editPart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Move_Machine.ChildViewHolder target = this.target;
    // The first call nulls this.target before it clears the views, so any later call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_moveName = null;
    target.tv_otherPrice = null;
    target.tv_moveSpec = null;
    target.tv_cold = null;
    target.tv_moveNum = null;
    target.tv_movePrice = null;
    target.rv_parts = null;
    target.tv_editPart = null;
  }
}
