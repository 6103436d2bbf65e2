/*
 * Connects a ChildViewHolder's three view fields to views inside an order-status row by id, and
 * clears them again on unbind. The constructor looks up each view under the source view and casts
 * it to the field's type. unbind nulls the same fields and can run only once per binding instance.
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

public class RecyclerAdapter_OrderStatus_Select$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null, and that null is what marks this binding
   * as already cleared.
   */
  private RecyclerAdapter_OrderStatus_Select.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_OrderStatus_Select$ChildViewHolder_ViewBinding(RecyclerAdapter_OrderStatus_Select.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent under source or the
    // view has another type. A row layout missing any of these ids therefore fails at bind time.
    target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    target.tv_orderTypeName = Utils.findRequiredViewAsType(source, R.id.tv_orderTypeName, "field 'tv_orderTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_OrderStatus_Select.ChildViewHolder target = this.target;
    // A second unbind on the same instance throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_all = null;
    target.iv_selected = null;
    target.tv_orderTypeName = null;
  }
}
