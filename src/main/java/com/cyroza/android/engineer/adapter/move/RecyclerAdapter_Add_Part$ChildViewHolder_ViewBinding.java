/*
 * Binds each part row's holder to its eight child views by id: name, spec, the quantity with its
 * minus and plus buttons, the unit price, the add icon and the counter container.
 * Utils.findRequiredViewAsType throws if a view is absent or is not the expected type, so the item
 * layout must contain all eight ids. unbind nulls every field and the target, and a repeated call
 * throws IllegalStateException.
 */
package com.cyroza.android.engineer.adapter.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Add_Part$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Add_Part.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Add_Part$ChildViewHolder_ViewBinding(
      RecyclerAdapter_Add_Part.ChildViewHolder target, View source) {
    this.target = target;

    target.tv_partName = Utils.findRequiredViewAsType(source, R.id.tv_partName, "field 'tv_partName'", TextView.class);
    target.tv_partSpec = Utils.findRequiredViewAsType(source, R.id.tv_partSpec, "field 'tv_partSpec'", TextView.class);
    target.tv_num_del = Utils.findRequiredViewAsType(source, R.id.tv_num_del, "field 'tv_num_del'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_num_add = Utils.findRequiredViewAsType(source, R.id.tv_num_add, "field 'tv_num_add'", TextView.class);
    target.tv_partPrice = Utils.findRequiredViewAsType(source, R.id.tv_partPrice, "field 'tv_partPrice'", TextView.class);
    // The adapter shows either iv_add or linear_count, depending on whether the part's quantity is
    // positive.
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.linear_count = Utils.findRequiredViewAsType(source, R.id.linear_count, "field 'linear_count'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Add_Part.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the guard above catch a double unbind before any field is
    // touched.
    this.target = null;

    target.tv_partName = null;
    target.tv_partSpec = null;
    target.tv_num_del = null;
    target.tv_num = null;
    target.tv_num_add = null;
    target.tv_partPrice = null;
    target.iv_add = null;
    target.linear_count = null;
  }
}
