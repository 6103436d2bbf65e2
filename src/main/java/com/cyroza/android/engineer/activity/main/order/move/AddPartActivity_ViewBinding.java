/*
 * Binds AddPartActivity's rv_parts list and submit button, forwarding submit taps to onClick;
 * unbind nulls the field and detaches the listener.
 */
package com.cyroza.android.engineer.activity.main.order.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds AddPartActivity's views and routes its clicks to onClick.
 */
public class AddPartActivity_ViewBinding implements Unbinder {
  private AddPartActivity target;

  private View btn_submitView;

  @UiThread
  public AddPartActivity_ViewBinding(AddPartActivity target) {
    // Form for an activity: the search root is its decor view, which requires setContentView to
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPartActivity_ViewBinding(final AddPartActivity target, View source) {
    this.target = target;

    View view;
    target.rv_parts = Utils.findRequiredViewAsType(source, R.id.rv_parts, "field 'rv_parts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // The button gets no activity field, only this private reference, which exists so unbind can
    // reach it.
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
    AddPartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any later unbind call throw instead of touching
    // cleared state.
    this.target = null;

    target.rv_parts = null;

    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
  }
}
