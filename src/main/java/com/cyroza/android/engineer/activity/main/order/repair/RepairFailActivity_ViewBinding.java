/*
 * Binds RepairFailActivity's tv_failType label and et_failContent input, and routes taps on the
 * submit button and the linear_failType row to one onClick. Both clickable views are held in
 * private fields so unbind can remove their listeners after clearing the two activity fields.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds RepairFailActivity's views and routes its clicks to onClick.
 */
public class RepairFailActivity_ViewBinding implements Unbinder {
  private RepairFailActivity target;

  private View btn_submitView;

  /**
   * Kept for unbind only; the activity never receives this row as a field.
   */
  private View linear_failTypeView;

  @UiThread
  public RepairFailActivity_ViewBinding(RepairFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairFailActivity_ViewBinding(final RepairFailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_failType = Utils.findRequiredViewAsType(source, R.id.tv_failType, "field 'tv_failType'", TextView.class);
    // Throws if et_failContent is missing or not an EditText, so the input can be read without a
    // null check once bound.
    target.et_failContent = Utils.findRequiredViewAsType(source, R.id.et_failContent, "field 'et_failContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btn_submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view now points at the row; btn_submitView already holds the submit button, so
    // reusing the local loses nothing.
    view = Utils.findRequiredView(source, R.id.linear_failType, "method 'onClick'");
    linear_failTypeView = view;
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
    RepairFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_failType = null;
    target.et_failContent = null;

    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
    linear_failTypeView.setOnClickListener(null);
    linear_failTypeView = null;
  }
}
