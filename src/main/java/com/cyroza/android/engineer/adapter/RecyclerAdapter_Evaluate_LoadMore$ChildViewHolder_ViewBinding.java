/*
 * Fills the ten view fields of a user-comment row holder from its row view: the avatar image, the
 * user name and time text, five star images, the comment text and the nested picture list. The
 * constructor is marked for the UI thread because it reads views. unbind nulls every field and the
 * holder reference so that the views can be released, and a second unbind throws.
 */
package com.cyroza.android.engineer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class RecyclerAdapter_Evaluate_LoadMore$ChildViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapter_Evaluate_LoadMore.ChildViewHolder target;

  @UiThread
  public RecyclerAdapter_Evaluate_LoadMore$ChildViewHolder_ViewBinding(RecyclerAdapter_Evaluate_LoadMore.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has a different
    // class. The five stars are looked up one by one because each is its own field and has its own
    // id.
    target.iv_evaluateHead = Utils.findRequiredViewAsType(source, R.id.iv_evaluateHead, "field 'iv_evaluateHead'", ImageView.class);
    target.tv_evaluateUserName = Utils.findRequiredViewAsType(source, R.id.tv_evaluateUserName, "field 'tv_evaluateUserName'", TextView.class);
    target.tv_evaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluateTime, "field 'tv_evaluateTime'", TextView.class);
    target.iv_evaluateStar1 = Utils.findRequiredViewAsType(source, R.id.iv_evaluateStar1, "field 'iv_evaluateStar1'", ImageView.class);
    target.iv_evaluateStar2 = Utils.findRequiredViewAsType(source, R.id.iv_evaluateStar2, "field 'iv_evaluateStar2'", ImageView.class);
    target.iv_evaluateStar3 = Utils.findRequiredViewAsType(source, R.id.iv_evaluateStar3, "field 'iv_evaluateStar3'", ImageView.class);
    target.iv_evaluateStar4 = Utils.findRequiredViewAsType(source, R.id.iv_evaluateStar4, "field 'iv_evaluateStar4'", ImageView.class);
    target.iv_evaluateStar5 = Utils.findRequiredViewAsType(source, R.id.iv_evaluateStar5, "field 'iv_evaluateStar5'", ImageView.class);
    target.tv_evaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluateContent, "field 'tv_evaluateContent'", TextView.class);
    // The picture list is typed as a RecyclerView so that the row adapter can give it a fresh
    // layout manager and picture adapter on each bind.
    target.rv_evaluatePic = Utils.findRequiredViewAsType(source, R.id.rv_evaluatePic, "field 'rv_evaluatePic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapter_Evaluate_LoadMore.ChildViewHolder target = this.target;
    // Reading and then clearing the reference lets the null check catch a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_evaluateHead = null;
    target.tv_evaluateUserName = null;
    target.tv_evaluateTime = null;
    target.iv_evaluateStar1 = null;
    target.iv_evaluateStar2 = null;
    target.iv_evaluateStar3 = null;
    target.iv_evaluateStar4 = null;
    target.iv_evaluateStar5 = null;
    target.tv_evaluateContent = null;
    target.rv_evaluatePic = null;
  }
}
