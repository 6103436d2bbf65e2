/*
 * Binds AddMoveMachineMethodActivity's rv_moveMethod list from the given view tree and routes taps
 * on the submit button to onClick. The button is kept in a private field so unbind can later
 * remove that listener.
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
 * Binds AddMoveMachineMethodActivity's views and routes its clicks to onClick.
 */
public class AddMoveMachineMethodActivity_ViewBinding implements Unbinder {
  private AddMoveMachineMethodActivity target;

  private View btn_submitView;

  @UiThread
  public AddMoveMachineMethodActivity_ViewBinding(AddMoveMachineMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoveMachineMethodActivity_ViewBinding(final AddMoveMachineMethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView, so a
    // layout mismatch fails here at bind time rather than at first use.
    target.rv_moveMethod = Utils.findRequiredViewAsType(source, R.id.rv_moveMethod, "field 'rv_moveMethod'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btn_submitView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's re-enable has
    // run on the main thread, so a quick double tap reaches onClick once.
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
    AddMoveMachineMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_moveMethod = null;

    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
  }
}
