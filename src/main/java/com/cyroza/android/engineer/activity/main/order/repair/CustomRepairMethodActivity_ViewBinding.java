/*
 * Wires CustomRepairMethodActivity's three EditText fields and its submit button to views looked
 * up from a root view, sending button clicks to the activity's onClick. unbind clears those fields
 * and the button's listener, and may run only once.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class CustomRepairMethodActivity_ViewBinding implements Unbinder {
  private CustomRepairMethodActivity target;

  /**
   * Kept so unbind can remove the listener it set on the submit button.
   */
  private View btn_submitView;

  @UiThread
  public CustomRepairMethodActivity_ViewBinding(CustomRepairMethodActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomRepairMethodActivity_ViewBinding(final CustomRepairMethodActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_fault = Utils.findRequiredViewAsType(source, R.id.et_fault, "field 'et_fault'", EditText.class);
    target.et_method = Utils.findRequiredViewAsType(source, R.id.et_method, "field 'et_method'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // findRequiredView throws if the id is absent; the description text is used only in that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btn_submitView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // runs onClick once.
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
    CustomRepairMethodActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_fault = null;
    target.et_method = null;
    target.et_price = null;

    // Removing the listener drops the button's reference to the activity through the click
    // callback.
    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
  }
}
