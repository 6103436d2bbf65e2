/*
 * Binds FindPwdActivity's phone-number and SMS-code inputs, its next button and its send-code text
 * to the activity's fields. The next button and the send-code text both get a debouncing listener
 * that calls the same target.onClick, so that method must branch on the clicked view. Both views
 * are also kept here so unbind can clear their listeners; unbind works once and throws on a second
 * call.
 */
package com.cyroza.android.engineer.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds FindPwdActivity's views and routes its clicks to onClick.
 */
public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View btnNextView;

  private View tv_sendSmsCodeView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_phoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'et_phoneNumber'", EditText.class);
    target.et_smsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'et_smsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_sendSmsCode is bound as a TextView but is still clickable; a layout view of any other
    // type makes castView throw, naming the field.
    view = Utils.findRequiredView(source, R.id.tv_sendSmsCode, "field 'tv_sendSmsCode' and method 'onClick'");
    target.tv_sendSmsCode = Utils.castView(view, R.id.tv_sendSmsCode, "field 'tv_sendSmsCode'", TextView.class);
    tv_sendSmsCodeView = view;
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
    FindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phoneNumber = null;
    target.et_smsCode = null;
    target.btnNext = null;
    target.tv_sendSmsCode = null;

    // Listeners are removed through the views kept here, since the activity's own references were
    // nulled just above.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tv_sendSmsCodeView.setOnClickListener(null);
    tv_sendSmsCodeView = null;
  }
}
