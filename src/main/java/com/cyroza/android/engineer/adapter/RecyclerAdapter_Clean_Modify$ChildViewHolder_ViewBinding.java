/*
 * Attaches the four views of a cleaning-method list row to the row holder's fields when built:
 * name, quantity and amount text, plus the delete icon. unbind releases them. The holder reference
 * is kept only so that unbind can null those same fields, and it is dropped once that is done.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Clean_Modify$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Clean_Modify.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Clean_Modify$ChildViewHolder_ViewBinding(RecyclerAdapter_Clean_Modify.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view is of another type,
    // so a layout missing any of these four views fails when the holder is created rather than at
    // first bind.
    target.tv_faultName = Utils.findRequiredViewAsType(source, R.id.tv_faultName, "field 'tv_faultName'", TextView.class);
    target.tv_faultMethod = Utils.findRequiredViewAsType(source, R.id.tv_faultMethod, "field 'tv_faultMethod'", TextView.class);
    target.tv_methodPrice = Utils.findRequiredViewAsType(source, R.id.tv_methodPrice, "field 'tv_methodPrice'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Clean_Modify.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields makes the null check above trip on any repeated
    // unbind.
    this.target = null;

    target.tv_faultName = null;
    target.tv_faultMethod = null;
    target.tv_methodPrice = null;
    target.iv_delete = null;
  }
}
