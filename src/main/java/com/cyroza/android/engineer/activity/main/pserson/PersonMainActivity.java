/*
 * Settings hub for the signed-in user. It loads the same user-info endpoint as the profile screen,
 * shows the avatar and a masked phone number, and keeps the parsed body in userInfo. One click
 * handler sends taps on three rows to the password, profile or bank-card screens. The bank-card
 * row reads userInfo, so its target depends on whether the load has succeeded.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class PersonMainActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;

    @BindView(R.id.tv_phoneNumber)
    TextView tv_phoneNumber;

    /**
     * Loading dialog from loadData, shared with both network callbacks, which dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_person_main);


    }

    @Override
    protected void initView() {
        super.initView();

        setBarTitle(getString(R.string.setting));
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadData();
    }

    /**
     * Stays null until a response with code 200 arrives. A bank-card tap before the load finishes,
     * or after a failed load, therefore opens the add screen.
     */
    UserInfoResponse userInfo = null;

    private void loadData() {
        dialog = GJLoadingDialog.show(PersonMainActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_USER_INFO, null, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("网络连接异常，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) { return; }
                // The dialog is dismissed before the login check, so it also closes when valLogin
                // returns false.
                dialog.dismiss();
                if (!BaseUtil.valLogin(PersonMainActivity.this, response)) {
                    return;
                }
                BaseResultBean<UserInfoResponse> baseResultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<UserInfoResponse>>() {
                });

                if (baseResultBean.getRpco() == 200) {
                    // Kept for onClick, which passes this whole object on to the bank-card list.
                    userInfo = baseResultBean.getBody();
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.color.gj_999999);
                    options.error(R.drawable.gj_head_normal);
                    Glide.with(PersonMainActivity.this).load(baseResultBean.getBody().getPic()).apply(options).into(iv_avatar);
                    // The regex keeps the first three and last four of eleven digits, for example
                    // 12345678901 becomes 123****8901. A null mobile shows an empty string, and
                    // text without eleven digits in a row is shown unchanged.
                    tv_phoneNumber.setText(baseResultBean.getBody().getMobile() == null ? "" : baseResultBean.getBody().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                } else {
                    showShortToast(baseResultBean.getMsg());
                    // Unlike the profile screen, a non-200 code closes this screen after the
                    // toast.
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.linear_password, R.id.linear_personInformation,R.id.linear_bankInfo})
    public void onClick(View view) {
        // One handler serves all three rows and chooses by the clicked view's id.
        switch (view.getId()) {
            case R.id.linear_password:
                openActivity(UpdatePwdActivity.class);
                break;
            case R.id.linear_personInformation:
                openActivity(PersonInformationActivity.class);
                break;
            case R.id.linear_bankInfo:
                // The list screen opens only when userInfo has loaded and its bank card is
                // non-null. It receives the object as a Serializable under the key "userInfo", so
                // that screen must read this key.
                if(userInfo!=null && userInfo.getBankCard()!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userInfo", userInfo);
                    openActivity(BankCardListActivity.class, bundle);
                }else{
                    openActivity(BankCardAddActivity.class);
                }
                break;
        }
    }
}
