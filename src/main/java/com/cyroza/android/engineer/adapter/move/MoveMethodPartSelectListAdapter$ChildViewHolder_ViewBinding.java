/*
 * Ties a ChildViewHolder of MoveMethodPartSelectListAdapter to its inflated row. The constructor
 * requires a Button with id btn_method in the source view and assigns it to the holder, and unbind
 * sets that field back to null. A binding can be unbound only once.
 */
package com.cyroza.android.engineer.adapter.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class MoveMethodPartSelectListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private MoveMethodPartSelectListAdapter.ChildViewHolder target;

  @UiThread
  public MoveMethodPartSelectListAdapter$ChildViewHolder_ViewBinding(
      MoveMethodPartSelectListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.btn_method = Utils.findRequiredViewAsType(source, R.id.btn_method, "field 'btn_method'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveMethodPartSelectListAdapter.ChildViewHolder target = this.target;
    // target is cleared on the first unbind, so calling unbind again reaches this check and
    // throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btn_method = null;
  }
}
