/*
 * Connects OrderFragment's page layouts, list, refresh frame, tab strip and pager to its fields,
 * searching within the given root view. It routes taps on the title and on the right-hand button
 * area to onClick. The title is both a field and a click target; the right button is click-only
 * and held here until unbind detaches it.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.cyroza.android.engineer.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds OrderFragment's views and routes its clicks to onClick.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View tv_titleView;

  private View rel_btnRightView;

  /**
   * There is only a constructor with a source view, because a fragment has no window of its own;
   * BaseFragment passes its root view.
   */
  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.linear_normal_page = Utils.findRequiredViewAsType(source, R.id.linear_normal_page, "field 'linear_normal_page'", LinearLayout.class);
    // Fetched once, then cast for the field and given a listener, so one view serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tv_titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named rv_orderList but is found under the id rv_data.
    target.rv_orderList = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_orderList'", RecyclerView.class);
    target.linear_filter_result = Utils.findRequiredViewAsType(source, R.id.linear_filter_result, "field 'linear_filter_result'", LinearLayout.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.stl_Order = Utils.findRequiredViewAsType(source, R.id.stl_Order, "field 'stl_Order'", SlidingTabLayout.class);
    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rel_btnRight, "method 'onClick'");
    rel_btnRightView = view;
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
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check.
    this.target = null;

    target.linear_normal_page = null;
    target.tv_title = null;
    target.rv_orderList = null;
    target.linear_filter_result = null;
    target.ptrClassicFrameLayout = null;
    target.stl_Order = null;
    target.vp_order = null;

    // Removing the listeners stops taps from reaching a fragment whose fields were just cleared.
    tv_titleView.setOnClickListener(null);
    tv_titleView = null;
    rel_btnRightView.setOnClickListener(null);
    rel_btnRightView = null;
  }
}
