/*
 * Fills BottomDialogListAdapter's row holder with its single text view when the holder's
 * constructor calls ButterKnife.bind; the lookup throws if the inflated row lacks that id. unbind
 * nulls the field and throws if called twice.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class BottomDialogListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private BottomDialogListAdapter.ChildViewHolder target;

  @UiThread
  public BottomDialogListAdapter$ChildViewHolder_ViewBinding(
      BottomDialogListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // No click listener is bound here; the adapter sets one on this text view on every bind.
    target.tv_dialogItem = Utils.findRequiredViewAsType(source, R.id.tv_dialogItem, "field 'tv_dialogItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDialogListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialogItem = null;
  }
}
