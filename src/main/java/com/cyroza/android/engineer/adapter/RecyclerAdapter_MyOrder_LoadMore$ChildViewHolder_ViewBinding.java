/*
 * Connects the four text views of a my-order row to a
 * RecyclerAdapter_MyOrder_LoadMore.ChildViewHolder. Through ButterKnife.bind, the constructor
 * looks up each id in the row and stores the view in the same-named holder field. unbind nulls
 * those fields and can succeed only once.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_MyOrder_LoadMore$ChildViewHolder_ViewBinding implements Unbinder {
    private RecyclerAdapter_MyOrder_LoadMore.ChildViewHolder target;

    @UiThread
    public RecyclerAdapter_MyOrder_LoadMore$ChildViewHolder_ViewBinding(RecyclerAdapter_MyOrder_LoadMore.ChildViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, throws, so the row layout must define
        // all four.
        target.tv_orderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tv_orderType'", TextView.class);
        target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
        target.tv_orderPro = Utils.findRequiredViewAsType(source, R.id.tv_orderPro, "field 'tv_orderPro'", TextView.class);
        target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tv_orderTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerAdapter_MyOrder_LoadMore.ChildViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_orderType = null;
        target.tv_orderNo = null;
        target.tv_orderPro = null;
        target.tv_orderTime = null;
    }
}
