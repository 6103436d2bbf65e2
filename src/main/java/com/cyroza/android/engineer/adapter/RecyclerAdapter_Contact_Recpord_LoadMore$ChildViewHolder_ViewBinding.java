/*
 * Fills the contact-record adapter's content-row holder with its phone and time text views when
 * the holder's constructor calls ButterKnife.bind. Only content rows use this binding; the no-data
 * and load-more rows have holders of their own. A missing id or a non-TextView throws; unbind
 * nulls both fields and throws if called twice.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Contact_Recpord_LoadMore$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Contact_Recpord_LoadMore.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Contact_Recpord_LoadMore$ChildViewHolder_ViewBinding(
      RecyclerAdapter_Contact_Recpord_LoadMore.ChildViewHolder target, View source) {
    this.target = target;

    target.tv_contactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contactPhone, "field 'tv_contactPhone'", TextView.class);
    target.tv_contactTime = Utils.findRequiredViewAsType(source, R.id.tv_contactTime, "field 'tv_contactTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Contact_Recpord_LoadMore.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_contactPhone = null;
    target.tv_contactTime = null;
  }
}
