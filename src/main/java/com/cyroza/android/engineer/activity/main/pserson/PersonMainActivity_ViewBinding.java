/*
 * Wires PersonMainActivity to its layout. The avatar and phone-number views fill the activity's
 * fields. Each of the three rows (password, personal information, bank info) gets a debouncing
 * click listener, and all three forward to the same target.onClick, which must tell them apart by
 * the view passed in. The row views are kept here only so unbind can detach their listeners.
 * unbind may run only once; a second call throws.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonMainActivity's views and routes its clicks to onClick.
 */
public class PersonMainActivity_ViewBinding implements Unbinder {
  private PersonMainActivity target;

  private View linear_passwordView;

  private View linear_personInformationView;

  private View linear_bankInfoView;

  @UiThread
  public PersonMainActivity_ViewBinding(PersonMainActivity target) {
    // Searches from the window's decor view, so the content view must already be set or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMainActivity_ViewBinding(final PersonMainActivity target, View source) {
    this.target = target;

    View view;
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_phoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tv_phoneNumber'", TextView.class);
    // These rows have no field on the activity, but the lookup still fails at once if the layout
    // lacks the id, and the string names the method in that error.
    view = Utils.findRequiredView(source, R.id.linear_password, "method 'onClick'");
    linear_passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_personInformation, "method 'onClick'");
    linear_personInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_bankInfo, "method 'onClick'");
    linear_bankInfoView = view;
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
    PersonMainActivity target = this.target;
    // Because target is cleared first, a repeated unbind is caught here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_phoneNumber = null;

    linear_passwordView.setOnClickListener(null);
    linear_passwordView = null;
    linear_personInformationView.setOnClickListener(null);
    linear_personInformationView = null;
    linear_bankInfoView.setOnClickListener(null);
    linear_bankInfoView = null;
  }
}
