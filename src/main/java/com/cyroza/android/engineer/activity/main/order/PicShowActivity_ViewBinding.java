/*
 * Connects PicShowActivity's photo pager and indicator fields to the views with matching ids, and
 * clears them again on unbind. A second unbind throws IllegalStateException.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.view.IndicatorView;

public class PicShowActivity_ViewBinding implements Unbinder {
  private PicShowActivity target;

  @UiThread
  public PicShowActivity_ViewBinding(PicShowActivity target) {
    // Searches from the window's decor view, so it needs an activity whose content view is already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicShowActivity_ViewBinding(PicShowActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type.
    target.vp_photo = Utils.findRequiredViewAsType(source, R.id.vp_photo, "field 'vp_photo'", ViewPager.class);
    target.proshow_indicatView = Utils.findRequiredViewAsType(source, R.id.proshow_indicatView, "field 'proshow_indicatView'", IndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.vp_photo = null;
    target.proshow_indicatView = null;
  }
}
