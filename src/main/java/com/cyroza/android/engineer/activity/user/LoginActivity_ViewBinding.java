/*
 * Binds LoginActivity's username and password inputs, the clear-username and show-password icons,
 * the login button and the find-password link. The two icons, the button and the link each get a
 * debouncing listener that forwards to one target.onClick, which chooses the action from the
 * clicked view. The link has no field on the activity and is reached only through tv_findPwdView,
 * which is why each clickable view is also held here. unbind clears the fields, detaches all four
 * listeners and may be called only once.
 */
package com.cyroza.android.engineer.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds LoginActivity's views and routes its clicks to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View iv_clearUserNameView;

  private View iv_showUserPwdView;

  private View btnLoginView;

  private View tv_findPwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window's decor view, so use this only after the content view is set; any
    // required id missing from the layout throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_userPwd = Utils.findRequiredViewAsType(source, R.id.et_userPwd, "field 'et_userPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clearUserName, "field 'iv_clearUserName' and method 'onClick'");
    target.iv_clearUserName = Utils.castView(view, R.id.iv_clearUserName, "field 'iv_clearUserName'", ImageView.class);
    iv_clearUserNameView = view;
    // A debouncing listener ignores a second click that arrives before the main thread re-enables
    // it, so a quick double tap on login reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showUserPwd, "field 'iv_showUserPwd' and method 'onClick'");
    target.iv_showUserPwd = Utils.castView(view, R.id.iv_showUserPwd, "field 'iv_showUserPwd'", ImageView.class);
    iv_showUserPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findPwd, "method 'onClick'");
    tv_findPwdView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_userName = null;
    target.et_userPwd = null;
    target.iv_clearUserName = null;
    target.iv_showUserPwd = null;
    target.btnLogin = null;

    // Detaching the listeners removes each view's hold on the activity through the captured target
    // parameter.
    iv_clearUserNameView.setOnClickListener(null);
    iv_clearUserNameView = null;
    iv_showUserPwdView.setOnClickListener(null);
    iv_showUserPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tv_findPwdView.setOnClickListener(null);
    tv_findPwdView = null;
  }
}
