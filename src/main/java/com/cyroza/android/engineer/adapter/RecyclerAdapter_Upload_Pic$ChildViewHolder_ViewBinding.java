/*
 * Binds the upload tile holder's image view and delete icon to the views with those ids inside the
 * tile, and nulls both on unbind. The stored target acts as the bound flag: unbind clears it
 * first, so a repeated call finds null and throws IllegalStateException.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Upload_Pic$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Upload_Pic.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Upload_Pic$ChildViewHolder_ViewBinding(RecyclerAdapter_Upload_Pic.ChildViewHolder target,
      View source) {
    this.target = target;

    target.iv_uploadImg = Utils.findRequiredViewAsType(source, R.id.iv_uploadImg, "field 'iv_uploadImg'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Upload_Pic.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_uploadImg = null;
    target.iv_del = null;
  }
}
