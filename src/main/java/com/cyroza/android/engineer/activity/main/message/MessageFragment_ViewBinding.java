/*
 * Connects MessageFragment's list and pull-to-refresh layout to its fields, searching within the
 * root view it is given, and nulls them on unbind.
 */
package com.cyroza.android.engineer.activity.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.cyroza.android.engineer.R;

/**
 * Binds MessageFragment's views and clears them on unbind.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // The field name differs from the layout id: rv_messageList is found under rv_data.
    target.rv_messageList = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_messageList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // This holder can only be unbound once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_messageList = null;
    target.ptrClassicFrameLayout = null;
  }
}
