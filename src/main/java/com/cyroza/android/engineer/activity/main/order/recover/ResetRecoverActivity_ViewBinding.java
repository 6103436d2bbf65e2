/*
 * Binds ResetRecoverActivity's rv_data list and the button with id btnSubmit, forwarding taps on
 * it to onClick. The button exists only as btnSubmitView, which unbind uses to remove the listener
 * before dropping the reference.
 */
package com.cyroza.android.engineer.activity.main.order.recover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds ResetRecoverActivity's views and routes its clicks to onClick.
 */
public class ResetRecoverActivity_ViewBinding implements Unbinder {
  private ResetRecoverActivity target;

  private View btnSubmitView;

  @UiThread
  public ResetRecoverActivity_ViewBinding(ResetRecoverActivity target) {
    // Requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetRecoverActivity_ViewBinding(final ResetRecoverActivity target, View source) {
    this.target = target;

    View view;
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    // This layout's id is btnSubmit, not btn_submit; renaming either the id or this reference
    // breaks the lookup at bind time.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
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
    ResetRecoverActivity target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
