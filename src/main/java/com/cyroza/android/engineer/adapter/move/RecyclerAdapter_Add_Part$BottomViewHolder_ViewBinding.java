/*
 * Binds the bottom total row's holder to its views. The constructor finds the total-price text and
 * the extra-price row in the inflated item by id, and throws if either is missing or of the wrong
 * type. unbind clears both fields and the stored target, so calling it a second time throws.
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

public class RecyclerAdapter_Add_Part$BottomViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Add_Part.BottomViewHolder target;

  @UiThread
  public RecyclerAdapter_Add_Part$BottomViewHolder_ViewBinding(
      RecyclerAdapter_Add_Part.BottomViewHolder target, View source) {
    this.target = target;

    target.tv_allPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tv_allPrice'", TextView.class);
    target.linear_otherPrice = Utils.findRequiredViewAsType(source, R.id.linear_otherPrice, "field 'linear_otherPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Add_Part.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind fails the null
    // check above.
    this.target = null;

    target.tv_allPrice = null;
    target.linear_otherPrice = null;
  }
}
