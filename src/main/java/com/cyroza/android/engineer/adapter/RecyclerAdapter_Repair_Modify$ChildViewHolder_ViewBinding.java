/*
 * Fills the method row holder's three text views and its delete icon from views found by id in the
 * given row view, and nulls those four fields on unbind. The constructor keeps the holder so
 * unbind can reach it later. unbind takes the reference, clears it, then clears the fields, so
 * only the first call succeeds and later ones throw.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Repair_Modify$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Repair_Modify.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Repair_Modify$ChildViewHolder_ViewBinding(RecyclerAdapter_Repair_Modify.ChildViewHolder target,
      View source) {
    this.target = target;

    target.tv_faultName = Utils.findRequiredViewAsType(source, R.id.tv_faultName, "field 'tv_faultName'", TextView.class);
    target.tv_faultMethod = Utils.findRequiredViewAsType(source, R.id.tv_faultMethod, "field 'tv_faultMethod'", TextView.class);
    target.tv_methodPrice = Utils.findRequiredViewAsType(source, R.id.tv_methodPrice, "field 'tv_methodPrice'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Repair_Modify.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_faultName = null;
    target.tv_faultMethod = null;
    target.tv_methodPrice = null;
    target.iv_delete = null;
  }
}
