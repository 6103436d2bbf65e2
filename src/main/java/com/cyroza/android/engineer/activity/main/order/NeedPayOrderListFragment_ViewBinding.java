/*
 * Binds the fragment's refresh layout and list fields from its inflated view by id and type, and
 * unbind sets both back to null.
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

public class NeedPayOrderListFragment_ViewBinding implements Unbinder {
  private NeedPayOrderListFragment target;

  @UiThread
  public NeedPayOrderListFragment_ViewBinding(NeedPayOrderListFragment target, View source) {
    this.target = target;

    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.rv_orderList = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_orderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedPayOrderListFragment target = this.target;
    // Throws on a second call, since the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrClassicFrameLayout = null;
    target.rv_orderList = null;
  }
}
