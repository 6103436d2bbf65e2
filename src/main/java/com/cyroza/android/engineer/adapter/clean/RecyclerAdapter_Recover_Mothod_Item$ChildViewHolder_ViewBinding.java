package com.cyroza.android.engineer.adapter.clean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

/**
 * Binding object for RecyclerAdapter_Recover_Mothod_Item.ChildViewHolder. It finds the method
 * button in an inflated row and stores it on the holder, and unbind clears it.
 */
public class RecyclerAdapter_Recover_Mothod_Item$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Recover_Mothod_Item.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Recover_Mothod_Item$ChildViewHolder_ViewBinding(RecyclerAdapter_Recover_Mothod_Item.ChildViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no btn_method view or that view is not a Button.
    target.btn_method = Utils.findRequiredViewAsType(source, R.id.btn_method, "field 'btn_method'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Recover_Mothod_Item.ChildViewHolder target = this.target;
    // Only the first unbind succeeds. Later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_method = null;
  }
}
