/*
 * Binds SetPwdActivity's password and confirm-password inputs and its submit button to the
 * activity's fields, and routes submit clicks through a debouncing listener to target.onClick. The
 * submit view is also kept in btnSubmitView so unbind can detach that listener; unbind runs once
 * and throws if repeated.
 */
package com.cyroza.android.engineer.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds SetPwdActivity's views and routes its clicks to onClick.
 */
public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View btnSubmitView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_valPwd = Utils.findRequiredViewAsType(source, R.id.et_valPwd, "field 'et_valPwd'", EditText.class);
    // The same view is used for the field and the listener; castView throws, naming btnSubmit, if
    // the layout view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.et_valPwd = null;
    target.btnSubmit = null;

    // Removing the listener ends the view's hold on the activity through the captured target.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
