/*
 * Binds the views of OrderDetailActivity's layout into fields of that activity and sends clicks on
 * eight of those views to one shared `target.onClick(View)` method. The constructor looks each
 * view up by id under a root view, stores it in the target's field, and for clickable views also
 * keeps the raw view here with a debouncing listener attached. `unbind()` reverses this: it nulls
 * every target field, detaches every listener and drops the target. It may run only once per
 * binding instance.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroza.android.engineer.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Raw references to the views that received click listeners, kept only so `unbind()` can detach
   * those listeners later; each is set once in the constructor.
   */
  private View tv_changePriceView;

  private View btn_orderFailView;

  private View btn_orderSuccessView;

  private View btn_receivablesView;

  private View tv_updateDoorTimeView;

  private View btn_evaluateView;

  /**
   * `linear_phone` and `linear_navi` have no field on the activity, so these two references are
   * the only handles to their listeners.
   */
  private View linear_phoneView;

  private View linear_naviView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content, title area included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // `target` doubles as the bound/unbound flag: non-null means the bindings are live, and
    // `unbind()` checks it before doing anything.
    this.target = target;

    // Scratch variable reused for every view that needs both a field assignment and a click
    // listener.
    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view is not of the given class, so a layout change that drops or retypes one
    // of these ids stops the activity from starting.
    target.tv_orderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tv_orderType'", TextView.class);
    target.tv_orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tv_orderStatus'", TextView.class);
    target.tv_orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tv_orderPrice'", TextView.class);
    target.tv_orderPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice2, "field 'tv_orderPrice2'", TextView.class);
    target.tv_doorTime = Utils.findRequiredViewAsType(source, R.id.tv_doorTime, "field 'tv_doorTime'", TextView.class);
    target.tv_contactNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_contactNameAndPhone, "field 'tv_contactNameAndPhone'", TextView.class);
    target.tv_contactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contactAddress, "field 'tv_contactAddress'", TextView.class);
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_orderPro = Utils.findRequiredViewAsType(source, R.id.tv_orderPro, "field 'tv_orderPro'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.rv_orderData = Utils.findRequiredViewAsType(source, R.id.rv_orderData, "field 'rv_orderData'", RecyclerView.class);
    target.rv_orderPic = Utils.findRequiredViewAsType(source, R.id.rv_orderPic, "field 'rv_orderPic'", RecyclerView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.linear_clean_detail = Utils.findRequiredViewAsType(source, R.id.linear_clean_detail, "field 'linear_clean_detail'", LinearLayout.class);
    target.et_cleanProblem = Utils.findRequiredViewAsType(source, R.id.et_cleanProblem, "field 'et_cleanProblem'", EditText.class);
    target.rv_uploadPic = Utils.findRequiredViewAsType(source, R.id.rv_uploadPic, "field 'rv_uploadPic'", RecyclerView.class);
    // Clickable views are found first as plain Views, then cast, because the same object must both
    // fill the typed field and get the listener; the description mentions the method so a failure
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_changePrice, "field 'tv_changePrice' and method 'onClick'");
    target.tv_changePrice = Utils.castView(view, R.id.tv_changePrice, "field 'tv_changePrice'", TextView.class);
    tv_changePriceView = view;
    // Every click listener here forwards to the same `target.onClick`, so that method must tell
    // the sources apart by view id; the debouncing base class filters rapid repeat taps before
    // `doClick` runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button is bound as a field only and gets no listener here.
    target.btn_repairDoor = Utils.findRequiredViewAsType(source, R.id.btn_repairDoor, "field 'btn_repairDoor'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_orderFail, "field 'btn_orderFail' and method 'onClick'");
    target.btn_orderFail = Utils.castView(view, R.id.btn_orderFail, "field 'btn_orderFail'", Button.class);
    btn_orderFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_orderSuccess, "field 'btn_orderSuccess' and method 'onClick'");
    target.btn_orderSuccess = Utils.castView(view, R.id.btn_orderSuccess, "field 'btn_orderSuccess'", Button.class);
    btn_orderSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receivables, "field 'btn_receivables' and method 'onClick'");
    target.btn_receivables = Utils.castView(view, R.id.btn_receivables, "field 'btn_receivables'", Button.class);
    btn_receivablesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_updateDoorTime, "field 'tv_updateDoorTime' and method 'onClick'");
    target.tv_updateDoorTime = Utils.castView(view, R.id.tv_updateDoorTime, "field 'tv_updateDoorTime'", TextView.class);
    tv_updateDoorTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_prePrice = Utils.findRequiredViewAsType(source, R.id.tv_prePrice, "field 'tv_prePrice'", TextView.class);
    target.linear_price = Utils.findRequiredViewAsType(source, R.id.linear_price, "field 'linear_price'", LinearLayout.class);
    target.linear_price_move = Utils.findRequiredViewAsType(source, R.id.linear_price_move, "field 'linear_price_move'", LinearLayout.class);
    target.tv_movePrice = Utils.findRequiredViewAsType(source, R.id.tv_movePrice, "field 'tv_movePrice'", TextView.class);
    target.tv_movePre = Utils.findRequiredViewAsType(source, R.id.tv_movePre, "field 'tv_movePre'", TextView.class);
    target.tv_needPay = Utils.findRequiredViewAsType(source, R.id.tv_needPay, "field 'tv_needPay'", TextView.class);
    target.tv_noLinePay = Utils.findRequiredViewAsType(source, R.id.tv_noLinePay, "field 'tv_noLinePay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'btn_evaluate' and method 'onClick'");
    target.btn_evaluate = Utils.castView(view, R.id.btn_evaluate, "field 'btn_evaluate'", Button.class);
    btn_evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linear_loading_dialog = Utils.findRequiredViewAsType(source, R.id.linear_loading_dialog, "field 'linear_loading_dialog'", LinearLayout.class);
    // Only a click handler is bound for this view, with no activity field, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.linear_phone, "method 'onClick'");
    linear_phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_navi, "method 'onClick'");
    linear_naviView = view;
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
    // Copies the field to a local so the target can still be cleared through after `this.target`
    // is nulled.
    OrderDetailActivity target = this.target;
    // A second call to `unbind()` throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity with no references to its views; code that reads
    // these fields after unbinding gets null.
    target.tv_orderType = null;
    target.tv_orderStatus = null;
    target.tv_orderPrice = null;
    target.tv_orderPrice2 = null;
    target.tv_doorTime = null;
    target.tv_contactNameAndPhone = null;
    target.tv_contactAddress = null;
    target.tv_orderNo = null;
    target.tv_orderPro = null;
    target.tv_remark = null;
    target.rv_orderData = null;
    target.rv_orderPic = null;
    target.tv_edit = null;
    target.linear_clean_detail = null;
    target.et_cleanProblem = null;
    target.rv_uploadPic = null;
    target.tv_changePrice = null;
    target.btn_repairDoor = null;
    target.btn_orderFail = null;
    target.btn_orderSuccess = null;
    target.btn_receivables = null;
    target.tv_updateDoorTime = null;
    target.tv_prePrice = null;
    target.linear_price = null;
    target.linear_price_move = null;
    target.tv_movePrice = null;
    target.tv_movePre = null;
    target.tv_needPay = null;
    target.tv_noLinePay = null;
    target.btn_evaluate = null;
    target.linear_loading_dialog = null;

    // Detaching the listeners matters because each anonymous listener captures the activity, so a
    // view outliving the binding would otherwise keep the activity reachable.
    tv_changePriceView.setOnClickListener(null);
    tv_changePriceView = null;
    btn_orderFailView.setOnClickListener(null);
    btn_orderFailView = null;
    btn_orderSuccessView.setOnClickListener(null);
    btn_orderSuccessView = null;
    btn_receivablesView.setOnClickListener(null);
    btn_receivablesView = null;
    tv_updateDoorTimeView.setOnClickListener(null);
    tv_updateDoorTimeView = null;
    btn_evaluateView.setOnClickListener(null);
    btn_evaluateView = null;
    linear_phoneView.setOnClickListener(null);
    linear_phoneView = null;
    linear_naviView.setOnClickListener(null);
    linear_naviView = null;
  }
}
