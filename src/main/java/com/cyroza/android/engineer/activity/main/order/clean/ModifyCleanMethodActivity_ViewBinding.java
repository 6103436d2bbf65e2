/*
 * Finds ModifyCleanMethodActivity's RecyclerView and add-method button, writes both into activity
 * fields and forwards button taps to onClick. unbind clears the fields and the listener in one
 * pass that may run only once.
 */
package com.cyroza.android.engineer.activity.main.order.clean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds ModifyCleanMethodActivity's views and routes its clicks to onClick.
 */
public class ModifyCleanMethodActivity_ViewBinding implements Unbinder {
  private ModifyCleanMethodActivity target;

  private View btn_addMethodView;

  @UiThread
  public ModifyCleanMethodActivity_ViewBinding(ModifyCleanMethodActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyCleanMethodActivity_ViewBinding(final ModifyCleanMethodActivity target, View source) {
    this.target = target;

    View view;
    target.rv_repairMethod = Utils.findRequiredViewAsType(source, R.id.rv_repairMethod, "field 'rv_repairMethod'", RecyclerView.class);
    // One lookup serves both the field and the listener; castView then throws if the layout's view
    // with this id is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_addMethod, "field 'btn_addMethod' and method 'onClick'");
    target.btn_addMethod = Utils.castView(view, R.id.btn_addMethod, "field 'btn_addMethod'", Button.class);
    btn_addMethodView = view;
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
    ModifyCleanMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_repairMethod = null;
    target.btn_addMethod = null;

    // Removing the listener drops the anonymous class that captured target.
    btn_addMethodView.setOnClickListener(null);
    btn_addMethodView = null;
  }
}
