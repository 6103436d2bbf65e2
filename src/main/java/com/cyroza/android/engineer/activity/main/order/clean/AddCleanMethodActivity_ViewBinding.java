/*
 * Finds AddCleanMethodActivity's RecyclerView and submit button in an inflated view tree, stores
 * the list in the activity's rv_repairMethod field and sends submit taps to the activity's
 * onClick. A constructor does the binding once the layout exists; unbind undoes every assignment
 * and may run only once.
 */
package com.cyroza.android.engineer.activity.main.order.clean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds AddCleanMethodActivity's views and routes its clicks to onClick.
 */
public class AddCleanMethodActivity_ViewBinding implements Unbinder {
  private AddCleanMethodActivity target;

  /**
   * Held only here, not in the activity, so unbind can detach the listener it attached.
   */
  private View btn_submitView;

  @UiThread
  public AddCleanMethodActivity_ViewBinding(AddCleanMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCleanMethodActivity_ViewBinding(final AddCleanMethodActivity target, View source) {
    this.target = target;

    View view;
    target.rv_repairMethod = Utils.findRequiredViewAsType(source, R.id.rv_repairMethod, "field 'rv_repairMethod'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btn_submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCleanMethodActivity target = this.target;
    // A second unbind call gets here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_repairMethod = null;

    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
  }
}
