/*
 * Sets FailTypeSelectActivity's RecyclerView field from the view with that id under a root view,
 * and unbind clears it once.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class FailTypeSelectActivity_ViewBinding implements Unbinder {
  private FailTypeSelectActivity target;

  @UiThread
  public FailTypeSelectActivity_ViewBinding(FailTypeSelectActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FailTypeSelectActivity_ViewBinding(FailTypeSelectActivity target, View source) {
    this.target = target;

    target.rv_failType = Utils.findRequiredViewAsType(source, R.id.rv_failType, "field 'rv_failType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailTypeSelectActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_failType = null;
  }
}
