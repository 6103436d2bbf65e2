/*
 * Binds the views of UploadPicShowActivity (a ViewPager and an IndicatorView) to its fields, and
 * clears them again on unbind. Each required view is looked up by id under the source view and
 * cast to its declared type; if a view is missing or has the wrong type, the lookup fails.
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

public class UploadPicShowActivity_ViewBinding implements Unbinder {
  private UploadPicShowActivity target;

  @UiThread
  public UploadPicShowActivity_ViewBinding(UploadPicShowActivity target) {
    // With no source given, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPicShowActivity_ViewBinding(UploadPicShowActivity target, View source) {
    this.target = target;

    target.vp_photo = Utils.findRequiredViewAsType(source, R.id.vp_photo, "field 'vp_photo'", ViewPager.class);
    target.proshow_indicatView = Utils.findRequiredViewAsType(source, R.id.proshow_indicatView, "field 'proshow_indicatView'", IndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPicShowActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_photo = null;
    target.proshow_indicatView = null;
  }
}
