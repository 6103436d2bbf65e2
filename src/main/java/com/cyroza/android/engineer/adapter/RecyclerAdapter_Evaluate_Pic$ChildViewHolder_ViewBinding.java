/*
 * Attaches the single image view of a comment-picture grid cell to its holder when built, and
 * clears it in unbind. The holder reference exists only for that clearing.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Evaluate_Pic$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Evaluate_Pic.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Evaluate_Pic$ChildViewHolder_ViewBinding(RecyclerAdapter_Evaluate_Pic.ChildViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the cell layout lacks this id or the view found is not an
    // ImageView.
    target.iv_evaluatePic = Utils.findRequiredViewAsType(source, R.id.iv_evaluatePic, "field 'iv_evaluatePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Evaluate_Pic.ChildViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_evaluatePic = null;
  }
}
