/*
 * Connects SelectPayTypeActivity's price label and three selection images to its fields. It routes
 * taps on the submit button and on three payment rows to one onClick. None of those four tap
 * targets is a field on the target, so their views are held here and unbind detaches their
 * listeners and drops them.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds SelectPayTypeActivity's views and routes its clicks to onClick.
 */
public class SelectPayTypeActivity_ViewBinding implements Unbinder {
  private SelectPayTypeActivity target;

  /**
   * The submit button is click-only here, with no field on the target.
   */
  private View btn_submitView;

  private View linear_WeChatView;

  private View linear_AliPayView;

  private View linear_OtherPayView;

  @UiThread
  public SelectPayTypeActivity_ViewBinding(SelectPayTypeActivity target) {
    // The decor view covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayTypeActivity_ViewBinding(final SelectPayTypeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails binding if its id is missing or the view has a different type.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_WeChatSelect = Utils.findRequiredViewAsType(source, R.id.iv_WeChatSelect, "field 'iv_WeChatSelect'", ImageView.class);
    target.iv_AliPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_AliPaySelect, "field 'iv_AliPaySelect'", ImageView.class);
    target.iv_OtherPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_OtherPaySelect, "field 'iv_OtherPaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btn_submitView = view;
    // All four listeners forward to the same onClick, which has to tell the rows apart by the view
    // it receives. The debouncing listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_WeChat, "method 'onClick'");
    linear_WeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_AliPay, "method 'onClick'");
    linear_AliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_OtherPay, "method 'onClick'");
    linear_OtherPayView = view;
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
    SelectPayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.tv_price = null;
    target.iv_WeChatSelect = null;
    target.iv_AliPaySelect = null;
    target.iv_OtherPaySelect = null;

    // Removing listeners means no tap can reach the activity after its fields are cleared.
    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
    linear_WeChatView.setOnClickListener(null);
    linear_WeChatView = null;
    linear_AliPayView.setOnClickListener(null);
    linear_AliPayView = null;
    linear_OtherPayView.setOnClickListener(null);
    linear_OtherPayView = null;
  }
}
