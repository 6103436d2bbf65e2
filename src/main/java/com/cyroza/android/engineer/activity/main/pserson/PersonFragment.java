/*
 * Shows the logged-in engineer's profile page and routes its menu rows to other screens. loadData
 * fetches a summary over HTTP and fills in the name, level, work years, service and completion
 * figures, praise rate, cashback income, star row and avatar, using the @BindView fields, so it
 * must run after the layout has been bound. Three rows start their own requests instead of opening
 * a screen: user info for bank-card routing, the version check and logout. Each of these requests
 * shows a loading dialog kept in the shared dialog field, and its callback dismisses it. Every
 * response passes BaseUtil.valLogin before fastjson parses it into a BaseResultBean, where rpco
 * 200 means success and any other code shows msg as a toast.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseFragment;
import com.cyroza.android.engineer.activity.GomeEngineerWebViewActivity;
import com.cyroza.android.engineer.activity.WebViewActivity;
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.SP;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.MineDataResponse;
import com.cyroza.android.engineer.common.jsonbean.response.UserInfoResponse;
import com.cyroza.android.engineer.common.jsonbean.response.VersionUpdateResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

/**
 * 我的
 */
public class PersonFragment extends BaseFragment {

  /**
   * Five star images, lit from the left by setUserStar according to the server's star rating.
   */
  @BindView(R.id.iv_userStar1) ImageView iv_userStar1;
  @BindView(R.id.iv_userStar2) ImageView iv_userStar2;
  @BindView(R.id.iv_userStar3) ImageView iv_userStar3;
  @BindView(R.id.iv_userStar4) ImageView iv_userStar4;
  @BindView(R.id.iv_userStar5) ImageView iv_userStar5;
  @BindView(R.id.iv_avatar) CircleImageView iv_avatar;
  @BindView(R.id.tv_userName) TextView tv_userName;
  @BindView(R.id.tv_userLv) TextView tv_userLv;
  @BindView(R.id.tv_engineerId) TextView tv_engineerId;
  @BindView(R.id.tv_userWorkYear) TextView tv_userWorkYear;
  @BindView(R.id.tv_serviceTimes) TextView tv_serviceTimes;
  @BindView(R.id.tv_completePercent) TextView tv_completePercent;
  @BindView(R.id.tv_starPercent) TextView tv_starPercent;
  @BindView(R.id.tv_version) TextView tv_version;
  @BindView(R.id.tv_upMoney) TextView tv_upMoney;
  /**
   * Set only by a successful user-info request and handed whole to the bank-card list screen as a
   * Serializable extra.
   */
  private UserInfoResponse userInfo = null; // 用户信息对象
  /**
   * Holds the loading dialog of whichever request was started last; each callback dismisses
   * whatever this field refers to when the response arrives.
   */
  private Dialog dialog;

  @Override protected View setLayoutView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_person, null);
  }

  @Override protected void initView() {
    super.initView();
    // The version name comes from the installed app, so it appears at once and does not wait for
    // any request.
    tv_version.setText(BaseUtil.getAppVersionName());
  }

  public void loadData() {

    GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_MINE_DATA, null, new GomeGJCallBack() {

      @Override public void onError(Call call, Exception e, int id) {
        // Callbacks can arrive after the fragment has been detached; getActivity is then null and
        // touching views or showing toasts is skipped.
        if (getActivity() == null) { return; }
        showShortToast("服务器连接失败，请稍后再试");
      }

      @Override public void onResponse(String response, int id) {
        if (getActivity() == null) { return; }
        // Only a response accepted by valLogin is parsed; otherwise nothing on the page changes.
        if (BaseUtil.valLogin(getActivity(), response)) {
          BaseResultBean<MineDataResponse> resultBean =
              JSON.parseObject(response, new TypeReference<BaseResultBean<MineDataResponse>>() {
              });
          if (resultBean.getRpco() == 200) {
            tv_userName.setText(resultBean.getBody().getName());

            tv_userLv.setVisibility(View.VISIBLE);
            // Level and the other counters are shown with a fixed prefix, so a level of 3 displays
            // as "LV.3".
            tv_userLv.setText("LV." + resultBean.getBody().getLevel());
            tv_userWorkYear.setText("工龄：" + resultBean.getBody().getAge() + "年");
            tv_serviceTimes.setText("服务次数：" + resultBean.getBody().getRepaired());
            tv_completePercent.setText("完成率：" + resultBean.getBody().getSuccess() + "%");
            tv_engineerId.setText("工号：" + resultBean.getBody().getEngineerid());
            // The praise rate gets a percent sign, so a goodJudge of 98 displays as "98%".
            tv_starPercent.setText(resultBean.getBody().getGoodJudge() + "%");
            // The star value arrives as a string; "3" is parsed to 3 and lights the first three
            // stars. A null star leaves the star row as it was.
            if (resultBean.getBody().getStar() != null) {
              PersonFragment.this.setUserStar(Integer.parseInt(resultBean.getBody().getStar()));
            }
            // A missing cashback income displays as "0.00"; any other value is shown exactly as
            // the server sent it.
            if (resultBean.getBody().getCashbackIncome() == null) {
              tv_upMoney.setText("0.00");
            } else {
              tv_upMoney.setText(resultBean.getBody().getCashbackIncome());
            }

            // The grey colour is shown while the avatar loads, and the default head drawable is
            // shown if loading fails or the picture address is unusable.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.color.gj_999999);
            options.error(R.drawable.gj_head_normal);
            Glide.with(getActivity()).load(resultBean.getBody().getPic()).apply(options).into(iv_avatar);
          } else {
            showShortToast(resultBean.getMsg());
          }
        }
      }
    });
  }

  @OnClick({ R.id.linear_personInformation, R.id.linear_engineerRead, R.id.linear_myOrderList,
      R.id.linear_myContactRecord, R.id.linear_myEvaluateList, R.id.linear_modifyPwd,
      R.id.linear_bankCard, R.id.linear_update, R.id.linear_logout, R.id.ll_yb, R.id.ll_wallet,
      R.id.linear_setting })
  public void onClick(View view) {
    // Declared once so both web-page cases below can build their own bundle in it.
    Bundle bundle;
    switch (view.getId()) {
      case R.id.linear_myOrderList: // 我的订单列表
        openActivity(MyOrderListActivity.class);
        break;
      case R.id.linear_personInformation: // 个人资料
        openActivity(PersonInformationActivity.class);
        break;
      case R.id.linear_engineerRead: // 工程师学堂
        bundle = new Bundle();
        // The target screen receives its page address under the "url" key.
        bundle.putString("url", "https://app.engineer.example/eg/engreading.html");
        openActivity(WebViewActivity.class, bundle); // 跳转到WebView
        break;
      case R.id.linear_bankCard: // 银行卡信息
        // The bank-card row does not open a screen directly; which screen opens depends on the
        // user-info response.
        loadPersonInfoData();
        break;
      case R.id.linear_update: // 当前版本
        updateVersion(); //版本更新
        break;
      case R.id.linear_logout: // 退出
        // Logout only runs when the user confirms in this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("退出登录？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            logout();
          }
        });
        // A null listener means the cancel button just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
        break;
      case R.id.linear_modifyPwd: //修改密码
        openActivity(UpdatePwdActivity.class);
        break;
      case R.id.linear_myContactRecord: // 我的联系记录
        openActivity(MyContactRecordActivity.class);
        break;
      case R.id.linear_myEvaluateList: // 我的评价列表
        openActivity(MyEvaluateListActivity.class);
        break;
      case R.id.ll_yb:
        bundle = new Bundle();
        bundle.putString("url", "https://app.engineer.example/eg/orderselect.html?channel=5");
        openActivity(GomeEngineerWebViewActivity.class, bundle);
        break;
      case R.id.ll_wallet:
        openActivity(MyWalletActivity.class);
        break;
      case R.id.linear_setting: // 设置
        openActivity(PersonMainActivity.class);
        break;
    }
  }

  /**
   * 功    能：请求获取银行卡信息
   */
  private void loadPersonInfoData() {
    // The dialog can be cancelled with back, but the empty listener does nothing, so the request
    // still runs and its callback still opens a screen.
    dialog = GJLoadingDialog.show(getContext(), null, true, new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialogInterface) {

      }
    });
    GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_USER_INFO, null, new GomeGJCallBack() {

      @Override public void onError(Call call, Exception e, int id) {
        if (getActivity() == null) { return; }
        showShortToast("网络连接异常，请稍后再试");
        dialog.dismiss();
      }

      @Override public void onResponse(String response, int id) {
        if (getActivity() == null) { return; }
        // The dialog is dismissed before the login check, so it closes even when valLogin rejects
        // the response.
        dialog.dismiss();
        if (BaseUtil.valLogin(getContext(), response)) {
          BaseResultBean<UserInfoResponse> resultBean =
              JSON.parseObject(response, new TypeReference<BaseResultBean<UserInfoResponse>>() {
              });
          if (resultBean.getRpco() == 200) {
            userInfo = resultBean.getBody();

            // 绑定银行卡页面判断
            if (userInfo == null || userInfo.getBankCard() == null || userInfo.getBankCard()
                .equals("")) {
              openActivity(BankCardAddActivity.class); // 添加银行卡
            } else {
              Bundle bundle_bankCard = new Bundle();
              bundle_bankCard.putSerializable("userInfo", userInfo);
              openActivity(BankCardListActivity.class, bundle_bankCard); // 银行卡信息
            }
          } else {
            showShortToast(resultBean.getMsg());
          }
        }
      }
    });
  }

  /**
   * 功    能：设置用户星级，点亮星星的张数
   */
  private void setUserStar(Integer star) {
    // All five stars are reset first so that a lower rating arriving after a higher one does not
    // leave extra stars lit.
    iv_userStar1.setBackgroundResource(R.drawable.gj_star_unchecked);
    iv_userStar2.setBackgroundResource(R.drawable.gj_star_unchecked);
    iv_userStar3.setBackgroundResource(R.drawable.gj_star_unchecked);
    iv_userStar4.setBackgroundResource(R.drawable.gj_star_unchecked);
    iv_userStar5.setBackgroundResource(R.drawable.gj_star_unchecked);
    // Each case lights its stars explicitly rather than falling through; a value outside 1 to 5,
    // such as 0 or 6, matches no case and leaves every star unchecked.
    switch (star) {
      case 5:
        iv_userStar1.setBackgroundResource(R.drawable.gj_star_checked);
        iv_userStar2.setBackgroundResource(R.drawable.gj_star_checked);
        iv_userStar3.setBackgroundResource(R.drawable.gj_star_checked);
        iv_userStar4.setBackgroundResource(R.drawable.gj_star_checked);
        iv_userStar5.setBackgroundResource(R.drawable.gj_star_checked);
        break;
      case 4:
        iv_userStar1.setBackgroundResource(R.drawable.gj_star_checked);
        iv_userStar2.setBackgroundResource(R.drawable.gj_star_checked);
        iv_userStar3.setBackgroundResource(R.drawable.gj_star_checked);
        iv_userStar4.setBackgroundResource(R.drawable.gj_star_checked);
        break;
      case 3:
        iv_userStar1.setBackgroundResource(R.drawable.gj_star_checked);
        iv_userStar2.setBackgroundResource(R.drawable.gj_star_checked);
        iv_userStar3.setBackgroundResource(R.drawable.gj_star_checked);
        break;
      case 2:
        iv_userStar1.setBackgroundResource(R.drawable.gj_star_checked);
        iv_userStar2.setBackgroundResource(R.drawable.gj_star_checked);
        break;
      case 1:
        iv_userStar1.setBackgroundResource(R.drawable.gj_star_checked);
        break;
    }
  }

  /**
   * 功    能：更新版本信息
   */
  private void updateVersion() {
    dialog = GJLoadingDialog.show(getActivity(), null, true, new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialogInterface) {

      }
    });
    GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_VERSION_UPDATE, null,
        new GomeGJCallBack() {

          @Override public void onError(Call call, Exception e, int id) {
            if (getActivity() == null) { return; }
            // A failed version request only closes the dialog, with no message.
            dialog.dismiss();
          }

          @Override public void onResponse(String response, int id) {
            if (getActivity() == null) { return; }
            dialog.dismiss();
            if (BaseUtil.valLogin(getActivity(), response)) {
              final BaseResultBean<VersionUpdateResponse> resultBean = JSON.parseObject(response,
                  new TypeReference<BaseResultBean<VersionUpdateResponse>>() {
                  });

              if (resultBean.getRpco() == 200) {
                // The server's vid string is compared with the installed version code turned into
                // text, so code 12 becomes "12". Any difference, higher or lower, is treated as a
                // new version.
                if (!resultBean.getBody().getVid().equals(BaseUtil.getAppVersionCode()+"")) {
                  // type 为 "1" 时强制升级
                  if (resultBean.getBody().getType().equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(false);
                    builder.setMessage("发现新版本：" + resultBean.getBody().getIntro());
                    builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                      @Override public void onClick(DialogInterface dialogInterface, int i) {
                        // A null url makes the update button do nothing. Otherwise ACTION_VIEW
                        // hands the address to whichever installed app handles it, typically a
                        // browser.
                        if (resultBean.getBody().getUrl() != null) {
                          Intent intent = new Intent();
                          intent.setAction(Intent.ACTION_VIEW);
                          intent.setData(Uri.parse(resultBean.getBody().getUrl()));
                          startActivity(intent);
                        }
                      }
                    });
                    builder.show();
                  } else { // 非强制升级
                    // The optional upgrade dialog differs only in keeping the default cancelable
                    // behaviour and adding a cancel button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("发现新版本：" + resultBean.getBody().getIntro());
                    builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                      @Override public void onClick(DialogInterface dialogInterface, int i) {
                        if (resultBean.getBody().getUrl() != null) {
                          Intent intent = new Intent();
                          intent.setAction(Intent.ACTION_VIEW);
                          intent.setData(Uri.parse(resultBean.getBody().getUrl()));
                          startActivity(intent);
                        }
                      }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                  }
                } else { // 已经是最新版本
                  // Shown only when vid equals the installed version code.
                  showShortToast("当前已是最新版本");
                }
              } else { // 提醒错误信息
                showShortToast(resultBean.getMsg());
              }
            }
          }
        });
  }

  /**
   * 功    能：退出登录
   */
  private void logout() {
    dialog = GJLoadingDialog.show(getActivity(), null, true, new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialogInterface) {

      }
    });
    GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_LOGOUT, null, new GomeGJCallBack() {

      @Override public void onError(Call call, Exception e, int id) {
        // Even when the logout request fails, the user is signed out locally: the login flag is
        // cleared, the host activity is finished, the login screen is opened, stored cookies are
        // cleared and the analytics profile is signed off.
        SharedPreferencesUtil.setPrefBoolean("isLogin", false);
        getActivity().finish(); // FragmentActivity 销毁
        openActivity(LoginActivity.class); // 跳转到登录页面
        SharedPreferencesUtil.setPrefString(SP.COOKIES, null); // 清空Cookies
        MobclickAgent.onProfileSignOff(); // 友盟统计：取消登录
        dialog.dismiss();
      }

      @Override public void onResponse(String response, int id) {
        // The dialog is closed before any check, so it does not stay up when valLogin rejects the
        // response.
        dialog.dismiss();
        if (BaseUtil.valLogin(getActivity(), response)) {
          BaseResultBean<String> resultBean =
              JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {
              });
          // A non-200 result only shows the server message; the local sign-out below runs
          // regardless, matching the error path.
          if (resultBean.getRpco() != 200) {
            showShortToast(resultBean.getMsg()); // 错误提示
          }
          // The local sign-out runs only after valLogin accepts the response.
          SharedPreferencesUtil.setPrefBoolean("isLogin", false);
          getActivity().finish(); // FragmentActivity 销毁
          openActivity(LoginActivity.class); // 跳转到登录页面
          SharedPreferencesUtil.setPrefString(SP.COOKIES, null); // 清空Cookies
          MobclickAgent.onProfileSignOff(); // 友盟统计：取消登录
        }
      }
    });
  }
}
