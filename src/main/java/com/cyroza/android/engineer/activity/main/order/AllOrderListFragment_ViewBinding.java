/*
 * Connects AllOrderListFragment's view fields to the views in its inflated layout, and clears them
 * again on unbind.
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

public class AllOrderListFragment_ViewBinding implements Unbinder {
  private AllOrderListFragment target;

  @UiThread
  public AllOrderListFragment_ViewBinding(AllOrderListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the field name
    // in the message.
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.rv_orderList = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_orderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderListFragment target = this.target;
    // A second unbind throws, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrClassicFrameLayout = null;
    target.rv_orderList = null;
  }
}
