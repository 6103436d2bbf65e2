/*
 * Binds the activity's required RecyclerView field from a view tree and clears it again on unbind.
 * The one-argument constructor uses the window's decor view as that tree, and each binding can be
 * unbound only once.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class PriceTypeSelectActivity_ViewBinding implements Unbinder {
  private PriceTypeSelectActivity target;

  @UiThread
  public PriceTypeSelectActivity_ViewBinding(PriceTypeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceTypeSelectActivity_ViewBinding(PriceTypeSelectActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the source tree or if the view found there is not a
    // RecyclerView.
    target.rv_priceType = Utils.findRequiredViewAsType(source, R.id.rv_priceType, "field 'rv_priceType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceTypeSelectActivity target = this.target;
    // A second unbind call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_priceType = null;
  }
}
