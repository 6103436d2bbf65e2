/*
 * Connects UploadImageActivity's refresh frame, tips label and picture list to its fields,
 * searching the given source or the window's decor view. It sets no click handlers, and unbind
 * only nulls the three fields.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.cyroza.android.engineer.R;

/**
 * Binds UploadImageActivity's views and clears them on unbind.
 */
public class UploadImageActivity_ViewBinding implements Unbinder {
  private UploadImageActivity target;

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target) {
    // With no source given, the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target, View source) {
    this.target = target;

    // Binding fails if any of the three ids is absent or has another view type.
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.rv_uploadPic = Utils.findRequiredViewAsType(source, R.id.rv_uploadPic, "field 'rv_uploadPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageActivity target = this.target;
    // This holder can only be unbound once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrClassicFrameLayout = null;
    target.tv_tips = null;
    target.rv_uploadPic = null;
  }
}
