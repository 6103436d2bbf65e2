/*
 * Binds BankCardAddActivity's name input, card number input, bank name label and submit button
 * into activity fields, and forwards submit taps to onClick. The submit button is held both as the
 * typed btnSubmit field and as a private View for listener removal.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.view.BankCardEditText;

/**
 * Binds BankCardAddActivity's views and routes its clicks to onClick.
 */
public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  private View btnSubmitView;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    target.et_realName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'et_realName'", EditText.class);
    // Requires the layout's view to be a BankCardEditText, not a plain EditText; a mismatch throws
    // here at bind time.
    target.et_bankNumber = Utils.findRequiredViewAsType(source, R.id.et_bankNumber, "field 'et_bankNumber'", BankCardEditText.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    // castView reuses the view found above, so one lookup serves both the field and the listener.
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_realName = null;
    target.et_bankNumber = null;
    target.tv_bankName = null;
    target.btnSubmit = null;

    // Detaches the listener, which captured target, so taps after unbind no longer reach the
    // activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
