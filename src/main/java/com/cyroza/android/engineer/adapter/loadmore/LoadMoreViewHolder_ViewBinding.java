/*
 * Assigns LoadMoreViewHolder's flipper and retry fields from the source view, and sets them back
 * to null on unbind. A second unbind throws IllegalStateException.
 */
package com.cyroza.android.engineer.adapter.loadmore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class LoadMoreViewHolder_ViewBinding implements Unbinder {
  private LoadMoreViewHolder target;

  @UiThread
  public LoadMoreViewHolder_ViewBinding(LoadMoreViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: ButterKnife throws if either id is missing from the footer view
    // or belongs to a view of another class.
    target.vf_loadmore_flipper = Utils.findRequiredViewAsType(source, R.id.vf_loadmore_flipper, "field 'vf_loadmore_flipper'", ViewFlipper.class);
    target.tv_loadmore_retry = Utils.findRequiredViewAsType(source, R.id.tv_loadmore_retry, "field 'tv_loadmore_retry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a repeated unbind is caught by the null check
    // above.
    LoadMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vf_loadmore_flipper = null;
    target.tv_loadmore_retry = null;
  }
}
