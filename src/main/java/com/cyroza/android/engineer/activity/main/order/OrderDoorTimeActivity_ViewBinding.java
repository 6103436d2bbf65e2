/*
 * Connects OrderDoorTimeActivity's time and date labels, selection list, drawer and submit button
 * to its fields. It routes taps on the submit button and on three date and time rows to the
 * activity's single onClick. Rows that only have clicks are kept in this holder so unbind can
 * remove their listeners. After unbind, the target's fields are null and no click reaches it.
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
 * Binds OrderDoorTimeActivity's views and routes its clicks to onClick.
 */
public class OrderDoorTimeActivity_ViewBinding implements Unbinder {
  private OrderDoorTimeActivity target;

  /**
   * These views are kept here instead of on the target because the target has no fields for the
   * three rows.
   */
  private View btnSubmitView;

  private View linear_doorStartTimeView;

  private View linear_doorEndTimeView;

  private View linear_doorDateView;

  @UiThread
  public OrderDoorTimeActivity_ViewBinding(OrderDoorTimeActivity target) {
    // Uses the decor view, so ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDoorTimeActivity_ViewBinding(final OrderDoorTimeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_doorStartTime = Utils.findRequiredViewAsType(source, R.id.tv_doorStartTime, "field 'tv_doorStartTime'", TextView.class);
    target.tv_doorEndTime = Utils.findRequiredViewAsType(source, R.id.tv_doorEndTime, "field 'tv_doorEndTime'", TextView.class);
    target.tv_selectDoorDate = Utils.findRequiredViewAsType(source, R.id.tv_selectDoorDate, "field 'tv_selectDoorDate'", TextView.class);
    target.rv_select = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rv_select'", RecyclerView.class);
    // The button is looked up first and then type-checked, so a missing id and a wrong type give
    // separate errors.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Every listener forwards to the same onClick, which must tell the four views apart by the
    // view passed in. The debouncing listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.tv_selectTitle = Utils.findRequiredViewAsType(source, R.id.tv_selectTitle, "field 'tv_selectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_doorStartTime, "method 'onClick'");
    linear_doorStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_doorEndTime, "method 'onClick'");
    linear_doorEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_doorDate, "method 'onClick'");
    linear_doorDateView = view;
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
    OrderDoorTimeActivity target = this.target;
    // Clearing target first makes a repeated unbind throw at this check instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_doorStartTime = null;
    target.tv_doorEndTime = null;
    target.tv_selectDoorDate = null;
    target.rv_select = null;
    target.btnSubmit = null;
    target.drawerlayout = null;
    target.tv_selectTitle = null;

    // Listeners are removed so the views no longer hold a route back to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    linear_doorStartTimeView.setOnClickListener(null);
    linear_doorStartTimeView = null;
    linear_doorEndTimeView.setOnClickListener(null);
    linear_doorEndTimeView = null;
    linear_doorDateView.setOnClickListener(null);
    linear_doorDateView = null;
  }
}
