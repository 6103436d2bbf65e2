/*
 * Fills CleanMethodSelectListAdapter's row holder with five text views (name, price, minus, count,
 * plus) when the holder's constructor calls ButterKnife.bind. Each lookup throws if the inflated
 * row lacks its id or the view is not a TextView. No listeners are set here; the adapter attaches
 * the minus and plus handlers on every bind. unbind nulls all five fields and throws on a second
 * call.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class CleanMethodSelectListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private CleanMethodSelectListAdapter.ChildViewHolder target;

  @UiThread
  public CleanMethodSelectListAdapter$ChildViewHolder_ViewBinding(
      CleanMethodSelectListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.tv_methodName = Utils.findRequiredViewAsType(source, R.id.tv_methodName, "field 'tv_methodName'", TextView.class);
    target.tv_methodPrice = Utils.findRequiredViewAsType(source, R.id.tv_methodPrice, "field 'tv_methodPrice'", TextView.class);
    target.tv_num_del = Utils.findRequiredViewAsType(source, R.id.tv_num_del, "field 'tv_num_del'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_num_add = Utils.findRequiredViewAsType(source, R.id.tv_num_add, "field 'tv_num_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanMethodSelectListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second call hit the check above.
    this.target = null;

    target.tv_methodName = null;
    target.tv_methodPrice = null;
    target.tv_num_del = null;
    target.tv_num = null;
    target.tv_num_add = null;
  }
}
