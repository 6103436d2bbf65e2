/*
 * Connects each field of the order card holder to its view in the item layout, and later clears
 * those fields. The constructor looks up every id under source, casts the view to the field's
 * widget type and stores it on target. unbind sets the same thirteen fields to null and may run
 * only once: a second call finds target already null and throws.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Order_LoadMore$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private RecyclerAdapter_Order_LoadMore.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Order_LoadMore$ChildViewHolder_ViewBinding(
      RecyclerAdapter_Order_LoadMore.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing under source or the view is not of the given
    // class, Butter Knife throws, and the quoted text names the field in that error.
    target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
    target.tv_orderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tv_orderType'", TextView.class);
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tv_orderStatus'", TextView.class);
    target.tv_orderPro = Utils.findRequiredViewAsType(source, R.id.tv_orderPro, "field 'tv_orderPro'", TextView.class);
    target.tv_orderContent = Utils.findRequiredViewAsType(source, R.id.tv_orderContent, "field 'tv_orderContent'", TextView.class);
    target.tv_doorTime = Utils.findRequiredViewAsType(source, R.id.tv_doorTime, "field 'tv_doorTime'", TextView.class);
    target.tv_orderAddress = Utils.findRequiredViewAsType(source, R.id.tv_orderAddress, "field 'tv_orderAddress'", TextView.class);
    target.tv_orderContactName = Utils.findRequiredViewAsType(source, R.id.tv_orderContactName, "field 'tv_orderContactName'", TextView.class);
    target.tv_orderContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_orderContactPhone, "field 'tv_orderContactPhone'", TextView.class);
    target.tv_orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tv_orderPrice'", TextView.class);
    target.btn_evaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btn_evaluate'", Button.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Order_LoadMore.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the null check above instead
    // of clearing twice.
    this.target = null;

    target.linear_all = null;
    target.tv_orderType = null;
    target.tv_orderNo = null;
    target.tv_orderStatus = null;
    target.tv_orderPro = null;
    target.tv_orderContent = null;
    target.tv_doorTime = null;
    target.tv_orderAddress = null;
    target.tv_orderContactName = null;
    target.tv_orderContactPhone = null;
    target.tv_orderPrice = null;
    target.btn_evaluate = null;
    target.tv_createTime = null;
  }
}
