/*
 * Binds PersonFragment's profile views into its fields and forwards taps on twelve menu rows to
 * the fragment's single onClick. There is no decor-view constructor; the caller supplies the
 * source view, and every lookup in it is required and throws on a missing id or wrong type. Each
 * clickable row is held in a private View only so unbind can remove its listener. unbind clears
 * fifteen fields, then the twelve listeners, and throws if called again.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonFragment's views and routes its clicks to onClick.
 */
public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses it to detect a repeated call.
   */
  private PersonFragment target;

  /**
   * Twelve private row references follow; none is exposed to the fragment, and each is nulled in
   * unbind after its listener is removed.
   */
  private View linear_personInformationView;

  private View linear_engineerReadView;

  private View linear_myOrderListView;

  private View linear_myContactRecordView;

  private View linear_myEvaluateListView;

  private View linear_modifyPwdView;

  private View linear_bankCardView;

  private View linear_updateView;

  private View linear_logoutView;

  private View ll_ybView;

  private View ll_walletView;

  private View linear_settingView;

  /**
   * source must contain every id looked up below; a missing one throws before the remaining
   * lookups run, leaving the fragment's later fields unset.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // Five separate star ImageViews, each with its own id; a layout with fewer stars fails at the
    // first missing one.
    target.iv_userStar1 = Utils.findRequiredViewAsType(source, R.id.iv_userStar1, "field 'iv_userStar1'", ImageView.class);
    target.iv_userStar2 = Utils.findRequiredViewAsType(source, R.id.iv_userStar2, "field 'iv_userStar2'", ImageView.class);
    target.iv_userStar3 = Utils.findRequiredViewAsType(source, R.id.iv_userStar3, "field 'iv_userStar3'", ImageView.class);
    target.iv_userStar4 = Utils.findRequiredViewAsType(source, R.id.iv_userStar4, "field 'iv_userStar4'", ImageView.class);
    target.iv_userStar5 = Utils.findRequiredViewAsType(source, R.id.iv_userStar5, "field 'iv_userStar5'", ImageView.class);
    // iv_avatar must be a CircleImageView in the layout; findRequiredViewAsType throws if it is a
    // plain ImageView.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    // The remaining text fields are display targets only; none of them gets a click listener here.
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_userLv = Utils.findRequiredViewAsType(source, R.id.tv_userLv, "field 'tv_userLv'", TextView.class);
    target.tv_engineerId = Utils.findRequiredViewAsType(source, R.id.tv_engineerId, "field 'tv_engineerId'", TextView.class);
    target.tv_userWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_userWorkYear, "field 'tv_userWorkYear'", TextView.class);
    target.tv_serviceTimes = Utils.findRequiredViewAsType(source, R.id.tv_serviceTimes, "field 'tv_serviceTimes'", TextView.class);
    target.tv_completePercent = Utils.findRequiredViewAsType(source, R.id.tv_completePercent, "field 'tv_completePercent'", TextView.class);
    target.tv_starPercent = Utils.findRequiredViewAsType(source, R.id.tv_starPercent, "field 'tv_starPercent'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_upMoney = Utils.findRequiredViewAsType(source, R.id.tv_upMoney, "field 'tv_upMoney'", TextView.class);
    // From here each clickable row takes the same three steps: required lookup, save to a private
    // field, attach a debouncing listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.linear_personInformation, "method 'onClick'");
    linear_personInformationView = view;
    // The debouncing listener ignores a repeat tap that comes before the previous tap's re-enable
    // has run on the main thread, so a double tap on a row fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped row, so all twelve rows share one handler that is given the row itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_engineerRead, "method 'onClick'");
    linear_engineerReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_myOrderList, "method 'onClick'");
    linear_myOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_myContactRecord, "method 'onClick'");
    linear_myContactRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_myEvaluateList, "method 'onClick'");
    linear_myEvaluateListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_modifyPwd, "method 'onClick'");
    linear_modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_bankCard, "method 'onClick'");
    linear_bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_update, "method 'onClick'");
    linear_updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_logout, "method 'onClick'");
    linear_logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yb, "method 'onClick'");
    ll_ybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    ll_walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last row bound; adding a row means another private field, another lookup block here and
    // a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.linear_setting, "method 'onClick'");
    linear_settingView = view;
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
    PersonFragment target = this.target;
    // Throws on a second call, since the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all fifteen fields keeps the fragment from holding the old views once unbound.
    target.iv_userStar1 = null;
    target.iv_userStar2 = null;
    target.iv_userStar3 = null;
    target.iv_userStar4 = null;
    target.iv_userStar5 = null;
    target.iv_avatar = null;
    target.tv_userName = null;
    target.tv_userLv = null;
    target.tv_engineerId = null;
    target.tv_userWorkYear = null;
    target.tv_serviceTimes = null;
    target.tv_completePercent = null;
    target.tv_starPercent = null;
    target.tv_version = null;
    target.tv_upMoney = null;

    // Each listener is removed before the reference is dropped; the listeners capture the fragment
    // directly, so without this a tap on a retained row would still call onClick.
    linear_personInformationView.setOnClickListener(null);
    linear_personInformationView = null;
    linear_engineerReadView.setOnClickListener(null);
    linear_engineerReadView = null;
    linear_myOrderListView.setOnClickListener(null);
    linear_myOrderListView = null;
    linear_myContactRecordView.setOnClickListener(null);
    linear_myContactRecordView = null;
    linear_myEvaluateListView.setOnClickListener(null);
    linear_myEvaluateListView = null;
    linear_modifyPwdView.setOnClickListener(null);
    linear_modifyPwdView = null;
    linear_bankCardView.setOnClickListener(null);
    linear_bankCardView = null;
    linear_updateView.setOnClickListener(null);
    linear_updateView = null;
    linear_logoutView.setOnClickListener(null);
    linear_logoutView = null;
    ll_ybView.setOnClickListener(null);
    ll_ybView = null;
    ll_walletView.setOnClickListener(null);
    ll_walletView = null;
    linear_settingView.setOnClickListener(null);
    linear_settingView = null;
  }
}
