/*
 * Binding object for RecyclerAdapter_Recover_Method.ViewHolder. It stores the parent row's
 * container and title views on the holder, and unbind releases both and rejects a repeated call.
 */
package com.cyroza.android.engineer.adapter.clean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Recover_Method$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Recover_Method.ViewHolder target;

  @UiThread
  public RecyclerAdapter_Recover_Method$ViewHolder_ViewBinding(RecyclerAdapter_Recover_Method.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type.
    target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Recover_Method.ViewHolder target = this.target;
    // The target is nulled before the fields, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_all = null;
    target.tv_change = null;
  }
}
