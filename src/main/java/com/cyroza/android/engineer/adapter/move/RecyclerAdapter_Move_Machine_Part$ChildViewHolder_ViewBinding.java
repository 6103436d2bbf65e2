/*
 * Fills the four text fields of a part row holder from its inflated layout by id, each cast to
 * TextView, and unbind sets them back to null. Lookups fail when an id is missing, so the part row
 * layout must define all four.
 */
package com.cyroza.android.engineer.adapter.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Move_Machine_Part$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind releases it.
   */
  private RecyclerAdapter_Move_Machine_Part.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Move_Machine_Part$ChildViewHolder_ViewBinding(
      RecyclerAdapter_Move_Machine_Part.ChildViewHolder target, View source) {
    this.target = target;

    target.tv_partName = Utils.findRequiredViewAsType(source, R.id.tv_partName, "field 'tv_partName'", TextView.class);
    target.tv_partSpec = Utils.findRequiredViewAsType(source, R.id.tv_partSpec, "field 'tv_partSpec'", TextView.class);
    target.tv_partNum = Utils.findRequiredViewAsType(source, R.id.tv_partNum, "field 'tv_partNum'", TextView.class);
    target.tv_partPrice = Utils.findRequiredViewAsType(source, R.id.tv_partPrice, "field 'tv_partPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Move_Machine_Part.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first makes any later unbind throw at the check above.
    this.target = null;

    target.tv_partName = null;
    target.tv_partSpec = null;
    target.tv_partNum = null;
    target.tv_partPrice = null;
  }
}
