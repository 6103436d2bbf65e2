/*
 * Binds the four text views of a wallet-record row holder by id, and releases them on unbind.
 * ButterKnife.bind in the holder's constructor finds this class by the nested holder's binary name
 * plus _ViewBinding, then runs this constructor to fill the holder's fields.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_MyWallet_LoadMore$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_MyWallet_LoadMore.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_MyWallet_LoadMore$ChildViewHolder_ViewBinding(
      RecyclerAdapter_MyWallet_LoadMore.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout has no view with that id or the view
    // is not a TextView, so layout and holder must stay in step.
    target.tv_moneyName = Utils.findRequiredViewAsType(source, R.id.tv_moneyName, "field 'tv_moneyName'", TextView.class);
    target.tv_moneyTime = Utils.findRequiredViewAsType(source, R.id.tv_moneyTime, "field 'tv_moneyTime'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_priceLeft = Utils.findRequiredViewAsType(source, R.id.tv_priceLeft, "field 'tv_priceLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_MyWallet_LoadMore.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.tv_moneyName = null;
    target.tv_moneyTime = null;
    target.tv_money = null;
    target.tv_priceLeft = null;
  }
}
