/*
 * Shows a read-only profile of the signed-in user. initView, an override of a BaseActivity hook,
 * titles the bar, makes the back button finish the screen, and calls loadData. loadData opens a
 * loading dialog and sends one GET to the user-info endpoint. Its callback closes the dialog,
 * checks the login state with BaseUtil.valLogin, and parses the JSON into a BaseResultBean of
 * UserInfoResponse. On code 200 it fills the avatar and the twelve text fields; on any other code
 * it shows the server's message. The dialog field is shared by loadData and both of its callbacks.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.UserInfoResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.DateUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class PersonInformationActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;

    @BindView(R.id.tv_userName)
    TextView tv_userName;

    @BindView(R.id.tv_userMobile)
    TextView tv_userMobile;

    @BindView(R.id.tv_userEmail)
    TextView tv_userEmail;

    @BindView(R.id.tv_userRealName)
    TextView tv_userRealName;

    @BindView(R.id.tv_userAge)
    TextView tv_userAge;

    @BindView(R.id.tv_userNickName)
    TextView tv_userNickName;

    @BindView(R.id.tv_userGender)
    TextView tv_userGender;

    @BindView(R.id.tv_userIdCard)
    TextView tv_userIdCard;

    @BindView(R.id.tv_userBankCard)
    TextView tv_userBankCard;

    @BindView(R.id.tv_userCity)
    TextView tv_userCity;

    @BindView(R.id.tv_userCenter)
    TextView tv_userCenter;

    @BindView(R.id.tv_userStarTime)
    TextView tv_userStarTime;

    /**
     * Holds the loading dialog from the latest loadData call. Both network callbacks dismiss it,
     * so it must be set before the request is sent.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personinformation);


    }

    @Override
    protected void initView() {
        super.initView();

        setBarTitle(getString(R.string.title_myInformation));
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The profile is fetched again each time initView runs. Nothing is cached between visits.
        loadData();
    }

    private void loadData() {
        dialog = GJLoadingDialog.show(PersonInformationActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_USER_INFO, null, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport failure the fields keep whatever the layout shows. Only a toast
                // is shown and the dialog is closed.
                showShortToast("网络连接异常，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // Once the activity is destroyed, all work is skipped, so no view or dialog is
                // touched after the screen is gone.
                if (isDestroyed()) { return; }
                // The dialog is dismissed first, so it also closes when the login check fails and
                // this returns before parsing.
                dialog.dismiss();
                // valLogin gets the raw response text. When it returns false, the method stops and
                // no field is filled.
                if (!BaseUtil.valLogin(PersonInformationActivity.this, response)) {
                    return;
                }
                // The anonymous TypeReference subclass keeps the generic argument, so fastjson
                // builds a UserInfoResponse for the body rather than a plain map.
                BaseResultBean<UserInfoResponse> baseResultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<UserInfoResponse>>() {
                });

                // Only rpco 200 counts as success. Any other code goes to the toast branch with
                // the server's msg text.
                if (baseResultBean.getRpco() == 200) {
                    // Glide shows the gj_999999 color while the picture loads. It switches to
                    // gj_head_normal if the pic address cannot be loaded.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.color.gj_999999);
                    options.error(R.drawable.gj_head_normal);
                    Glide.with(PersonInformationActivity.this).load(baseResultBean.getBody().getPic()).apply(options).into(iv_avatar);
                    tv_userName.setText(baseResultBean.getBody().getUsername());
                    tv_userMobile.setText(baseResultBean.getBody().getMobile());
                    tv_userEmail.setText(baseResultBean.getBody().getEmail());
                    tv_userRealName.setText(baseResultBean.getBody().getName());
                    tv_userNickName.setText(baseResultBean.getBody().getNickname());
                    tv_userAge.setText(baseResultBean.getBody().getAge());
                    // A gender value of 1 shows "男"; every other value shows "女".
                    tv_userGender.setText(baseResultBean.getBody().getGender() == 1 ? "男" : "女");
                    tv_userIdCard.setText(baseResultBean.getBody().getIdNumber());
                    tv_userBankCard.setText(baseResultBean.getBody().getBankCard());
                    tv_userCity.setText(baseResultBean.getBody().getCityName());
                    tv_userCenter.setText(baseResultBean.getBody().getServiceCenter());
                    // The start time goes through Long.valueOf, and DateUtil.timestamp2Day turns
                    // it into the day text shown.
                    tv_userStarTime.setText(DateUtil.timestamp2Day(Long.valueOf(baseResultBean.getBody().getServerStartTime())));

                } else {
                    // A non-200 code leaves the screen open with the fields unfilled, showing only
                    // the message.
                    showShortToast(baseResultBean.getMsg());
                }
            }
        });
    }

}
