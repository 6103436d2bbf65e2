/*
 * Binds UpdatePwdActivity's three password inputs (old, new, new repeated) and its submit button
 * to the activity's fields. Submit clicks go through a debouncing listener to target.onClick. The
 * button view is also held in btnSubmitView so unbind can remove the listener after the activity's
 * field is cleared. unbind works once and throws if called again.
 */
package com.cyroza.android.engineer.activity.main.pserson;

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
 * Binds UpdatePwdActivity's views and routes its clicks to onClick.
 */
public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View btnSubmitView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_oldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'et_oldPwd'", EditText.class);
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'et_newPwd'", EditText.class);
    target.et_newPwd2 = Utils.findRequiredViewAsType(source, R.id.et_newPwd2, "field 'et_newPwd2'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // really is a Button, and fails with the field name otherwise.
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
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the other fields is what lets a repeated unbind be caught above.
    this.target = null;

    target.et_oldPwd = null;
    target.et_newPwd = null;
    target.et_newPwd2 = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
