/*
 * Fills the three view fields of a price-type row holder from its layout, and later sets them to
 * null. The constructor does the lookups, so the fields are set before the adapter binds data.
 * unbind may run only once, because it clears target and throws when target is already null.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Price_Type$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Price_Type.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Price_Type$ChildViewHolder_ViewBinding(
      RecyclerAdapter_Price_Type.ChildViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong widget type makes the lookup throw, with the quoted text naming the
    // field.
    target.tv_typeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
    target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
    target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Price_Type.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_typeName = null;
    target.iv_checked = null;
    target.linear_all = null;
  }
}
