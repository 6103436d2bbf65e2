/*
 * Binds the picture view of an upload-picture cell and clears it on unbind; ButterKnife.bind in
 * the holder's constructor finds this class by name and runs this constructor.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_OrderDetail_Upload_Pic$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_OrderDetail_Upload_Pic.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_OrderDetail_Upload_Pic$ChildViewHolder_ViewBinding(
      RecyclerAdapter_OrderDetail_Upload_Pic.ChildViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the inflated cell has no ImageView with this id.
    target.iv_evaluatePic = Utils.findRequiredViewAsType(source, R.id.iv_evaluatePic, "field 'iv_evaluatePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_OrderDetail_Upload_Pic.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call throws, since the first one already set target to null.
    this.target = null;

    target.iv_evaluatePic = null;
  }
}
