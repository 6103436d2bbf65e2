/*
 * Connects PayQRCodeActivity's four view fields to the views with matching ids, and sends clicks
 * on the other-type icon to the activity's onClick. unbind reverses this and may be called only
 * once.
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

public class PayQRCodeActivity_ViewBinding implements Unbinder {
  private PayQRCodeActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View iv_otherTypeView;

  @UiThread
  public PayQRCodeActivity_ViewBinding(PayQRCodeActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayQRCodeActivity_ViewBinding(final PayQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout change
    // fails here at bind time.
    target.iv_nowType = Utils.findRequiredViewAsType(source, R.id.iv_nowType, "field 'iv_nowType'", ImageView.class);
    target.iv_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'iv_qrCode'", ImageView.class);
    target.tv_payTips = Utils.findRequiredViewAsType(source, R.id.tv_payTips, "field 'tv_payTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_otherType, "field 'iv_otherType' and method 'onClick'");
    target.iv_otherType = Utils.castView(view, R.id.iv_otherType, "field 'iv_otherType'", ImageView.class);
    iv_otherTypeView = view;
    // Repeated taps in quick succession are collapsed, so a double tap does not toggle the payment
    // type twice.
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
    PayQRCodeActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nowType = null;
    target.iv_qrCode = null;
    target.tv_payTips = null;
    target.iv_otherType = null;

    // The listener is removed so the view no longer calls into the unbound activity.
    iv_otherTypeView.setOnClickListener(null);
    iv_otherTypeView = null;
  }
}
