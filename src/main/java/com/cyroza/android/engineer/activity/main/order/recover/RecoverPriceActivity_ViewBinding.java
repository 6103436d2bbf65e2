/*
 * Connects RecoverPriceActivity's annotated fields and click handler to views in its layout, and
 * clears them again. The constructor looks up each required view by id under the given source view
 * and stores it in the matching activity field. It also routes clicks on the submit button to the
 * activity's onClick through a debouncing listener. unbind drops those references and the button
 * listener, and may run only once.
 */
package com.cyroza.android.engineer.activity.main.order.recover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecoverPriceActivity_ViewBinding implements Unbinder {
  private RecoverPriceActivity target;

  private View btn_submitView;

  @UiThread
  public RecoverPriceActivity_ViewBinding(RecoverPriceActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverPriceActivity_ViewBinding(final RecoverPriceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_recoveryValue = Utils.findRequiredViewAsType(source, R.id.tv_recoveryValue, "field 'tv_recoveryValue'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // The button is kept in a field so unbind can later detach its listener.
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
    RecoverPriceActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_recoveryValue = null;
    target.et_remark = null;
    target.et_price = null;

    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
  }
}
