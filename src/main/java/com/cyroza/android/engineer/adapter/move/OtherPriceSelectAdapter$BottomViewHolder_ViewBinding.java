/*
 * Binds the remark EditText of an OtherPriceSelectAdapter BottomViewHolder. The constructor
 * requires a view with id et_remark in the source and stores it as et_remark, and unbind nulls
 * that field. A binding may be unbound only once.
 */
package com.cyroza.android.engineer.adapter.move;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class OtherPriceSelectAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private OtherPriceSelectAdapter.BottomViewHolder target;

  @UiThread
  public OtherPriceSelectAdapter$BottomViewHolder_ViewBinding(OtherPriceSelectAdapter.BottomViewHolder target,
      View source) {
    this.target = target;

    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPriceSelectAdapter.BottomViewHolder target = this.target;
    // target is nulled by the first unbind, so any later unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_remark = null;
  }
}
