/*
 * Binds ModifyPriceActivity's price screen: nine display and input views go into activity fields,
 * and four clickable views (linear_add, linear_del, linear_priceType and btn_submit) all forward
 * taps to the single onClick. The clickable views get no activity fields; each is kept in a
 * private View so unbind can detach its listener. unbind first clears the nine fields, then the
 * four listeners.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds ModifyPriceActivity's views and routes its clicks to onClick.
 */
public class ModifyPriceActivity_ViewBinding implements Unbinder {
  private ModifyPriceActivity target;

  /**
   * The four private View fields exist only for unbind; they are set in the constructor and nulled
   * after their listeners are removed.
   */
  private View linear_addView;

  private View linear_delView;

  private View linear_priceTypeView;

  private View btn_submitView;

  @UiThread
  public ModifyPriceActivity_ViewBinding(ModifyPriceActivity target) {
    // Roots every lookup at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPriceActivity_ViewBinding(final ModifyPriceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another type, so a layout
    // without tv_realPrice, for example, fails here rather than later.
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tv_orderPrice'", TextView.class);
    target.tv_orderPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice2, "field 'tv_orderPrice2'", TextView.class);
    target.tv_priceType = Utils.findRequiredViewAsType(source, R.id.tv_priceType, "field 'tv_priceType'", TextView.class);
    target.tv_priceTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_priceTypeTitle, "field 'tv_priceTypeTitle'", TextView.class);
    target.tv_priceTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_priceTypePrice, "field 'tv_priceTypePrice'", TextView.class);
    target.tv_realPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'tv_realPrice'", TextView.class);
    // The local view is reused for each clickable view; the private field copy taken right after
    // each lookup is what keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.linear_add, "method 'onClick'");
    linear_addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the tapped view, so that method gets
        // linear_add, linear_del, linear_priceType or btn_submit and has to tell them apart to act
        // differently.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_del, "method 'onClick'");
    linear_delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_priceType, "method 'onClick'");
    linear_priceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btn_submitView = view;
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
    ModifyPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws above instead of running the clearing
    // steps again.
    this.target = null;

    target.iv_add = null;
    target.iv_del = null;
    target.et_price = null;
    target.tv_orderPrice = null;
    target.tv_orderPrice2 = null;
    target.tv_priceType = null;
    target.tv_priceTypeTitle = null;
    target.tv_priceTypePrice = null;
    target.tv_realPrice = null;

    linear_addView.setOnClickListener(null);
    linear_addView = null;
    linear_delView.setOnClickListener(null);
    linear_delView = null;
    linear_priceTypeView.setOnClickListener(null);
    linear_priceTypeView = null;
    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
  }
}
