package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Clean_Group_Method$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Clean_Group_Method.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Clean_Group_Method$ChildViewHolder_ViewBinding(
      RecyclerAdapter_Clean_Group_Method.ChildViewHolder target, View source) {
    this.target = target;

    target.tv_faultName = Utils.findRequiredViewAsType(source, R.id.tv_faultName, "field 'tv_faultName'", TextView.class);
    target.tv_faultMethod = Utils.findRequiredViewAsType(source, R.id.tv_faultMethod, "field 'tv_faultMethod'", TextView.class);
    target.tv_methodPrice = Utils.findRequiredViewAsType(source, R.id.tv_methodPrice, "field 'tv_methodPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Clean_Group_Method.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_faultName = null;
    target.tv_faultMethod = null;
    target.tv_methodPrice = null;
  }
}
