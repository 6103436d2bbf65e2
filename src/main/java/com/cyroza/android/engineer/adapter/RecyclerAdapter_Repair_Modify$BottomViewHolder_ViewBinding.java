/*
 * Connects the footer holder's single total-price text view to the view with that id in the footer
 * layout, and releases it on unbind. unbind clears its own target reference first, so it can
 * succeed only once; a second call throws IllegalStateException.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Repair_Modify$BottomViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Repair_Modify.BottomViewHolder target;

  @UiThread
  public RecyclerAdapter_Repair_Modify$BottomViewHolder_ViewBinding(RecyclerAdapter_Repair_Modify.BottomViewHolder target,
      View source) {
    this.target = target;

    target.tv_allPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tv_allPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Repair_Modify.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_allPrice = null;
  }
}
