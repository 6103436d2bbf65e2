/*
 * Fills NoDataViewHolder's two view fields from the source view by id and sets them back to null
 * on unbind. Unbind works only once: a second call throws IllegalStateException.
 */
package com.cyroza.android.engineer.adapter.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class NoDataViewHolder_ViewBinding implements Unbinder {
  private NoDataViewHolder target;

  @UiThread
  public NoDataViewHolder_ViewBinding(NoDataViewHolder target, View source) {
    this.target = target;

    // These are required lookups, so a missing id or a view of another class makes ButterKnife
    // throw here instead of leaving the field null.
    target.iv_noData = Utils.findRequiredViewAsType(source, R.id.iv_noData, "field 'iv_noData'", ImageView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_noData = null;
    target.tv_noData = null;
  }
}
