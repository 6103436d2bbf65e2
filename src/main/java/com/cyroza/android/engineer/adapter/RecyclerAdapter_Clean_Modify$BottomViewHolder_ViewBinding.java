/*
 * Wires the footer row holder of the cleaning-method list to its layout. The constructor finds the
 * total-price text view in the row view and stores it on the holder, and unbind later clears that
 * field.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Clean_Modify$BottomViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Clean_Modify.BottomViewHolder target;

  @UiThread
  public RecyclerAdapter_Clean_Modify$BottomViewHolder_ViewBinding(RecyclerAdapter_Clean_Modify.BottomViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the row layout has no view with this id, or if that
    // view is not a TextView.
    target.tv_allPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tv_allPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Clean_Modify.BottomViewHolder target = this.target;
    // A second unbind finds the reference already cleared and throws, so each binding is unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_allPrice = null;
  }
}
