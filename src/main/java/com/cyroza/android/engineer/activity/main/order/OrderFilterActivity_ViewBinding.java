/*
 * Connects OrderFilterActivity's drawer, filter labels, selection list and submit button to its
 * fields. It sends taps on the submit button and on the order type, status, start time and end
 * time rows to one onClick. The four rows have no fields on the target, so their views are held
 * here until unbind removes the listeners and drops them.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds OrderFilterActivity's views and routes its clicks to onClick.
 */
public class OrderFilterActivity_ViewBinding implements Unbinder {
  private OrderFilterActivity target;

  /**
   * Views kept only to detach their listeners in unbind.
   */
  private View btnSubmitView;

  private View linear_orderTypeView;

  private View linear_orderStatusView;

  private View linear_orderStartTimeView;

  private View linear_orderEndTimeView;

  @UiThread
  public OrderFilterActivity_ViewBinding(OrderFilterActivity target) {
    // The decor view covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFilterActivity_ViewBinding(final OrderFilterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails binding if its id is absent or the view has another type.
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.tv_selectOrderType = Utils.findRequiredViewAsType(source, R.id.tv_selectOrderType, "field 'tv_selectOrderType'", TextView.class);
    target.tv_selectOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_selectOrderStatus, "field 'tv_selectOrderStatus'", TextView.class);
    target.tv_orderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_orderStartTime, "field 'tv_orderStartTime'", TextView.class);
    target.tv_orderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_orderEndTime, "field 'tv_orderEndTime'", TextView.class);
    target.tv_selectTitle = Utils.findRequiredViewAsType(source, R.id.tv_selectTitle, "field 'tv_selectTitle'", TextView.class);
    target.rv_select = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rv_select'", RecyclerView.class);
    // The submit button is both a field and a click target, so it is fetched once, cast for the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows from here on are click-only. The description mentions only the method, since no
    // field is set.
    view = Utils.findRequiredView(source, R.id.linear_orderType, "method 'onClick'");
    linear_orderTypeView = view;
    // All five listeners share onClick, so adding a clickable view here needs a matching branch
    // there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_orderStatus, "method 'onClick'");
    linear_orderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_orderStartTime, "method 'onClick'");
    linear_orderStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_orderEndTime, "method 'onClick'");
    linear_orderEndTimeView = view;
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
    OrderFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the check above.
    this.target = null;

    target.drawerlayout = null;
    target.tv_selectOrderType = null;
    target.tv_selectOrderStatus = null;
    target.tv_orderStartTime = null;
    target.tv_orderEndTime = null;
    target.tv_selectTitle = null;
    target.rv_select = null;
    target.btnSubmit = null;

    // Detaching listeners here means a late tap cannot call onClick on a screen whose fields are
    // already null.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    linear_orderTypeView.setOnClickListener(null);
    linear_orderTypeView = null;
    linear_orderStatusView.setOnClickListener(null);
    linear_orderStatusView = null;
    linear_orderStartTimeView.setOnClickListener(null);
    linear_orderStartTimeView = null;
    linear_orderEndTimeView.setOnClickListener(null);
    linear_orderEndTimeView = null;
  }
}
