/*
 * Binds ModifyRepairMethodActivity's rv_repairMethod list and forwards taps on btn_addMethod to
 * onClick. Only the list is written into the activity; the button is held here alone, for listener
 * removal in unbind.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binds ModifyRepairMethodActivity's views and routes its clicks to onClick.
 */
public class ModifyRepairMethodActivity_ViewBinding implements Unbinder {
  private ModifyRepairMethodActivity target;

  private View btn_addMethodView;

  @UiThread
  public ModifyRepairMethodActivity_ViewBinding(ModifyRepairMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyRepairMethodActivity_ViewBinding(final ModifyRepairMethodActivity target, View source) {
    this.target = target;

    View view;
    target.rv_repairMethod = Utils.findRequiredViewAsType(source, R.id.rv_repairMethod, "field 'rv_repairMethod'", RecyclerView.class);
    // The lookup asks for no type, so any View with this id is accepted and the activity receives
    // it only as onClick's argument.
    view = Utils.findRequiredView(source, R.id.btn_addMethod, "method 'onClick'");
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
    ModifyRepairMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_repairMethod = null;

    // Removing the listener matters because it captured target directly and would otherwise keep
    // forwarding taps after unbind.
    btn_addMethodView.setOnClickListener(null);
    btn_addMethodView = null;
  }
}
