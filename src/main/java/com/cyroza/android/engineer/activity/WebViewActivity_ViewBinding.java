/*
 * Connects the web view and progress bar of WebViewActivity to its fields and clears them again on
 * unbind. It sets no click handlers.
 */
package com.cyroza.android.engineer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds WebViewActivity's views and clears them on unbind.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no source given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails binding. The quoted field text names the
    // field in that error.
    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wv_detail'", WebView.class);
    target.number_pb = Utils.findRequiredViewAsType(source, R.id.number_pb, "field 'number_pb'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_detail = null;
    target.number_pb = null;
  }
}
