/*
 * Binds ModifyMoveMachineMethodActivity's rv_moveMethod list and btn_addMethod button into
 * activity fields and routes button taps to onClick. The button view is held twice, as the typed
 * field and as a private View for listener removal, and unbind clears both.
 */
package com.cyroza.android.engineer.activity.main.order.move;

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
 * Binds ModifyMoveMachineMethodActivity's views and routes its clicks to onClick.
 */
public class ModifyMoveMachineMethodActivity_ViewBinding implements Unbinder {
  private ModifyMoveMachineMethodActivity target;

  private View btn_addMethodView;

  @UiThread
  public ModifyMoveMachineMethodActivity_ViewBinding(ModifyMoveMachineMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMoveMachineMethodActivity_ViewBinding(final ModifyMoveMachineMethodActivity target, View source) {
    this.target = target;

    View view;
    target.rv_moveMethod = Utils.findRequiredViewAsType(source, R.id.rv_moveMethod, "field 'rv_moveMethod'", RecyclerView.class);
    // The description string only feeds the exception message thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_addMethod, "field 'btn_addMethod' and method 'onClick'");
    target.btn_addMethod = Utils.castView(view, R.id.btn_addMethod, "field 'btn_addMethod'", Button.class);
    btn_addMethodView = view;
    // p0 is the tapped button, so onClick can tell it apart from other views by id.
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
    ModifyMoveMachineMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_moveMethod = null;
    // Cleared together with the list so neither field outlives the binding.
    target.btn_addMethod = null;

    btn_addMethodView.setOnClickListener(null);
    btn_addMethodView = null;
  }
}
