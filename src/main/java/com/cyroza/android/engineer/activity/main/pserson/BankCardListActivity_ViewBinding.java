/*
 * Wires BankCardListActivity's views from a view tree. It assigns the card container, the icon and
 * three text fields, and sends clicks on the container to the activity's onClick. It keeps its own
 * reference to the container so unbind can remove that listener after clearing the activity's
 * fields. Unbind is allowed once, and a second call throws.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  /**
   * Kept here because unbind sets the activity's field to null before it removes the click
   * listener.
   */
  private View linear_bankCardView;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both as the field and as the click source. The error text names both
    // uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.linear_bankCard, "field 'linear_bankCard' and method 'onClick'");
    target.linear_bankCard = Utils.castView(view, R.id.linear_bankCard, "field 'linear_bankCard'", LinearLayout.class);
    linear_bankCardView = view;
    // DebouncingOnClickListener ignores repeated clicks until the main thread resets it, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", CircleImageView.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tv_cardType'", TextView.class);
    target.tv_cardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tv_cardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_bankCard = null;
    target.iv_bank = null;
    target.tv_bankName = null;
    target.tv_cardType = null;
    target.tv_cardNumber = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    linear_bankCardView.setOnClickListener(null);
    linear_bankCardView = null;
  }
}
