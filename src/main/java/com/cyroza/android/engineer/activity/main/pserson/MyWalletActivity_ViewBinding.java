/*
 * Binds MyWalletActivity's view fields to their layout views in the Butter Knife manner and clears
 * them again on unbind. The one-argument constructor searches from the activity's decor view.
 * Every lookup fails at once if a view is missing or of the wrong type. Unbind nulls every field
 * and may run once only.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.cyroza.android.engineer.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the decor view as the search root, so every id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view isn't of the given class,
    // and the quoted field name goes into that error message.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.tv_YearIn = Utils.findRequiredViewAsType(source, R.id.tv_YearIn, "field 'tv_YearIn'", TextView.class);
    target.tv_MonthIn = Utils.findRequiredViewAsType(source, R.id.tv_MonthIn, "field 'tv_MonthIn'", TextView.class);
    target.tv_allIn = Utils.findRequiredViewAsType(source, R.id.tv_allIn, "field 'tv_allIn'", TextView.class);
    target.tv_willIn = Utils.findRequiredViewAsType(source, R.id.tv_willIn, "field 'tv_willIn'", TextView.class);
    target.tv_getMoney = Utils.findRequiredViewAsType(source, R.id.tv_getMoney, "field 'tv_getMoney'", TextView.class);
    target.tv_getMoneyOver = Utils.findRequiredViewAsType(source, R.id.tv_getMoneyOver, "field 'tv_getMoneyOver'", TextView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rv_data = null;
    target.tv_YearIn = null;
    target.tv_MonthIn = null;
    target.tv_allIn = null;
    target.tv_willIn = null;
    target.tv_getMoney = null;
    target.tv_getMoneyOver = null;
    target.ptrClassicFrameLayout = null;
  }
}
