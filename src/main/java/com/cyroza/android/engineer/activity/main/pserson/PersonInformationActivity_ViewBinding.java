/*
 * Connects the view fields of PersonInformationActivity to its layout and clears them again. The
 * single-argument constructor searches the window's decor view. The two-argument constructor looks
 * up each id under the given source view and assigns the result, cast to the field's type, to the
 * activity field. unbind forgets the activity and sets every bound field back to null, and it may
 * run only once per binding.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which is how a second unbind
   * is detected.
   */
  private PersonInformationActivity target;

  @UiThread
  public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
    // The decor view is the root of the whole window, so it contains every id added by
    // setContentView. The content view must therefore be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInformationActivity_ViewBinding(PersonInformationActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails, and the quoted text
    // names the field in the error.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_userMobile = Utils.findRequiredViewAsType(source, R.id.tv_userMobile, "field 'tv_userMobile'", TextView.class);
    target.tv_userEmail = Utils.findRequiredViewAsType(source, R.id.tv_userEmail, "field 'tv_userEmail'", TextView.class);
    target.tv_userRealName = Utils.findRequiredViewAsType(source, R.id.tv_userRealName, "field 'tv_userRealName'", TextView.class);
    target.tv_userAge = Utils.findRequiredViewAsType(source, R.id.tv_userAge, "field 'tv_userAge'", TextView.class);
    target.tv_userNickName = Utils.findRequiredViewAsType(source, R.id.tv_userNickName, "field 'tv_userNickName'", TextView.class);
    target.tv_userGender = Utils.findRequiredViewAsType(source, R.id.tv_userGender, "field 'tv_userGender'", TextView.class);
    target.tv_userIdCard = Utils.findRequiredViewAsType(source, R.id.tv_userIdCard, "field 'tv_userIdCard'", TextView.class);
    target.tv_userBankCard = Utils.findRequiredViewAsType(source, R.id.tv_userBankCard, "field 'tv_userBankCard'", TextView.class);
    target.tv_userCity = Utils.findRequiredViewAsType(source, R.id.tv_userCity, "field 'tv_userCity'", TextView.class);
    target.tv_userCenter = Utils.findRequiredViewAsType(source, R.id.tv_userCenter, "field 'tv_userCenter'", TextView.class);
    target.tv_userStarTime = Utils.findRequiredViewAsType(source, R.id.tv_userStarTime, "field 'tv_userStarTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInformationActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are nulled, so the binding no
    // longer holds the screen.
    this.target = null;

    target.iv_avatar = null;
    target.tv_userName = null;
    target.tv_userMobile = null;
    target.tv_userEmail = null;
    target.tv_userRealName = null;
    target.tv_userAge = null;
    target.tv_userNickName = null;
    target.tv_userGender = null;
    target.tv_userIdCard = null;
    target.tv_userBankCard = null;
    target.tv_userCity = null;
    target.tv_userCenter = null;
    target.tv_userStarTime = null;
  }
}
