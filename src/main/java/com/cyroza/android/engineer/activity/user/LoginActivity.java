/*
 * Shows the sign-in form and enables the login button only when both fields are non-blank. It
 * sends the user name with an RSA-encrypted password to the login endpoint. On success it saves
 * the returned session values in shared preferences, fires a daily-login ping and replaces itself
 * with MainActivity; on failure it restores the button. Back must be pressed twice within OUT_TIME
 * to end the process, and a link opens FindPwdActivity.
 */
package com.cyroza.android.engineer.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.request.LoginRequestJsonBean;
import com.cyroza.android.engineer.common.jsonbean.response.LoginResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.RsaUtils;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;
import com.umeng.analytics.MobclickAgent;

import java.security.PublicKey;

import okhttp3.Call;

public class LoginActivity extends Activity {
    /**
     * Window in milliseconds within which a second back press ends the process.
     */
    public static final int OUT_TIME = 3000;
    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.et_userPwd)
    EditText et_userPwd;
    @BindView(R.id.iv_clearUserName)
    ImageView iv_clearUserName;
    @BindView(R.id.iv_showUserPwd)
    ImageView iv_showUserPwd;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    private Dialog dialog;
    /**
     * False means the password is masked; onClick flips it on each tap of the eye icon.
     */
    private boolean userPwdIsShow = false;
    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint instead of exiting.
     */
    public long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        // Binding has to come before initListener, which attaches watchers to the bound fields.
        ButterKnife.bind(this);
        initListener();
    }

    protected void initListener() {
        // Both fields share one watcher, so every edit refreshes both the login button state and
        // the clear icon.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                valCanLogin();
                valClearUserNameShow();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_userName.addTextChangedListener(textWatcher);
        et_userPwd.addTextChangedListener(textWatcher);
    }

    /*
    *验证是否登陆
    * 1、判断用户和密码是否都填写了
    * 2、只有两个都填写了才会触发登陆按钮的使能效果
    * */
    private void valCanLogin() {
        if (!et_userName.getText().toString().trim().equals("") && !et_userPwd.getText().toString().trim().equals("")) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    /*
    * 根据是否输入了用户名来显示删除按钮
    * 如果有内容就显示按钮无内容就不显示
    * */
    private void valClearUserNameShow() {
        // Unlike valCanLogin this check does not trim, so a name made only of spaces still shows
        // the clear icon.
        if (et_userName.getText().toString().equals("")) {
            iv_clearUserName.setVisibility(View.GONE);
        } else {
            iv_clearUserName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        long nowTime = System.currentTimeMillis();
        // For example, presses at 10000 and 12500 ms differ by 2500, which is under 3000, so the
        // app exits. A second press at 13500 ms would instead show the hint again and restart the
        // window.
        if (nowTime - firstTime < OUT_TIME) {
            System.exit(0);
        } else {
            BaseUtil.showToast(this, "再次返回退出程序");
            firstTime = nowTime;
        }
    }

    @OnClick({R.id.btnLogin, R.id.iv_clearUserName, R.id.iv_showUserPwd, R.id.tv_findPwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.iv_clearUserName:
                // Clearing the text fires the shared watcher, which hides this icon and disables
                // login.
                et_userName.setText("");
                break;
            case R.id.iv_showUserPwd:
                // The first tap, with the flag false, switches to HideReturnsTransformationMethod
                // so the password shows as plain text with the open-eye icon. The next tap masks
                // it again with the closed-eye icon.
                if (userPwdIsShow) {
                    et_userPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_showUserPwd.setBackgroundResource(R.drawable.gj_eye_close);
                } else {
                    et_userPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_showUserPwd.setBackgroundResource(R.drawable.gj_eye_open);
                }
                userPwdIsShow = !userPwdIsShow;
                et_userPwd.postInvalidate();
                break;
            case R.id.tv_findPwd:
                startActivity(new Intent(LoginActivity.this,FindPwdActivity.class));
                break;
        }
    }

    private void login() {
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // The public key is rebuilt from the constant on every login attempt.
        PublicKey publicKey = RsaUtils.keyStrToPublicKey(Constants.RSA_PUBLIC_KEY);
        btnLogin.setText("登录中");
        btnLogin.setEnabled(false);
        // The password is trimmed, encrypted with the public key, and sent with the stored
        // channelId, which falls back to a default when none is saved.
        LoginRequestJsonBean loginRequest = null;
        try {
            loginRequest = new LoginRequestJsonBean(et_userName.getText().toString().trim(),
                    RsaUtils.encryptDataByPublicKey(et_userPwd.getText().toString().trim().getBytes(), publicKey),
                    SharedPreferencesUtil.getPrefString("channelId", "xx"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        GomeGJOkhttpUtils.gomeOkhttpUtils_PostJson(CommonURLPart.URL_LOGIN, JSON.toJSONString(loginRequest),
                new GomeGJCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnLogin.setText(getString(R.string.login));
                        btnLogin.setEnabled(true);
                        BaseUtil.showToast(LoginActivity.this, "服务器连接失败，请稍后再试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResultBean<LoginResponse> resultBean = JSON.parseObject(response,
                                new TypeReference<BaseResultBean<LoginResponse>>() {
                                });
                        // On rpco 200 the daily-login call is fired without waiting for it. Then
                        // the session key, engineer id and login flag are saved before
                        // MainActivity starts.
                        if (resultBean.getRpco() == 200) {
                            dailyLogin();
                            SharedPreferencesUtil.setPrefString("skey", resultBean.getBody().getSkey());
                            SharedPreferencesUtil.setPrefString("engineerId", resultBean.getBody().getEngineerId());
                            SharedPreferencesUtil.setPrefBoolean("isLogin", true);
                            // The analytics profile is signed in only when the server returned an
                            // engineer id.
                            if(resultBean.getBody().getEngineerId()!=null) {
                                MobclickAgent.onProfileSignIn(resultBean.getBody().getEngineerId());
                            }
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing keeps the login screen off the back stack, so back from
                            // MainActivity does not return here.
                            finish();
                        } else {
                            btnLogin.setText(getString(R.string.login));
                            btnLogin.setEnabled(true);
                            BaseUtil.showToast(LoginActivity.this, resultBean.getMsg());
                        }
                        dialog.dismiss();
                    }
                });
    }

    private void dailyLogin(){
        // GET with no parameters whose outcome is ignored, since both callbacks are empty.
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_DAILY_LOGIN, null, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }
}
