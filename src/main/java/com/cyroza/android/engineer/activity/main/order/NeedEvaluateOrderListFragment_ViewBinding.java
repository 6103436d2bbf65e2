/*
 * Binds the fragment's two view fields from its inflated view and clears them again: the
 * constructor looks each one up by id and expected type, and unbind nulls both fields and drops
 * the target.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.cyroza.android.engineer.R;

public class NeedEvaluateOrderListFragment_ViewBinding implements Unbinder {
  private NeedEvaluateOrderListFragment target;

  @UiThread
  public NeedEvaluateOrderListFragment_ViewBinding(NeedEvaluateOrderListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in the message.
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.rv_orderList = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_orderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedEvaluateOrderListFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrClassicFrameLayout = null;
    target.rv_orderList = null;
  }
}
