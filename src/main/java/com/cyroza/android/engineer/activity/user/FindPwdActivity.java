/*
 * Runs the first step of password recovery. The user asks for an SMS code for an 11-digit phone
 * number, then submits that code for checking. sendSmsCode fetches the code, keeps the server's
 * validrand value in valCode and starts a 60-second resend countdown. valRadCode posts that value
 * with the typed code and phone, and on success opens SetPwdActivity for a result. The text
 * watchers alone decide when Next is enabled, and this screen closes itself when the follow-up
 * screen returns result code 0.
 */
package com.cyroza.android.engineer.activity.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.request.ValCodeRequest;
import com.cyroza.android.engineer.common.jsonbean.response.SendSmsResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.GomeGJLog;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FindPwdActivity extends BaseActivity {
    @BindView(R.id.et_phoneNumber)
    EditText et_phoneNumber;
    @BindView(R.id.et_smsCode)
    EditText et_smsCode;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.tv_sendSmsCode)
    TextView tv_sendSmsCode;

    /**
     * Loading dialog shared by both requests and reassigned each time one starts; the callbacks
     * dismiss whichever instance was shown last.
     */
    private Dialog dialog;
    /**
     * Token from the last successful SMS send. It stays null until such a send happens, and
     * valRadCode sends it back unchanged.
     */
    private String valCode = null;
    /**
     * Resend countdown from the latest successful send. onDestroy cancels it so its ticks stop
     * touching the views.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SetPwdActivity returns 0 after a successful reset. 0 is also Activity.RESULT_CANCELED,
        // the platform default when back is pressed there, so either path closes this screen and
        // returns to whatever launched it.
        if (0 == resultCode) {
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle(getString(R.string.title_find_pwd));
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both fields share one watcher, so an edit to either re-checks whether Next is enabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                valCanNext();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_phoneNumber.addTextChangedListener(textWatcher);
        et_smsCode.addTextChangedListener(textWatcher);
    }

    private void valCanNext() {
        // Next needs exactly 11 characters of trimmed phone and any non-blank code. For example, a
        // 10-digit phone keeps it disabled even with a code typed.
        if (et_phoneNumber.getText().toString().trim().length()==11 && !et_smsCode.getText().toString().trim().equals("")) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    private void sendSmsCode(){
        // Same 11-character rule as valCanNext; no request is made when it fails.
        if (et_phoneNumber.getText().toString().trim().length()!=11) {
            showShortToast("请输入正确的手机号");
        } else {
            dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            Map<String, String> params = new HashMap<>();
            // The trimmed phone is sent as the query parameter mob.
            params.put("mob", et_phoneNumber.getText().toString().trim());
            GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_SEND_CODE, params, new GomeGJCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showShortToast("服务器连接失败，请稍后再试");
                    dialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    // Once the screen is closed no countdown is started; onDestroy has passed.
                    if (isDestroyed()) { return; }
                    // Parsing, storing the token and starting the countdown happen only when
                    // BaseUtil.valLogin accepts the response.
                    if(BaseUtil.valLogin(FindPwdActivity.this,response)) {
                        BaseResultBean<SendSmsResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<SendSmsResponse>>() {
                        });
                        if (resultBean.getRpco() == 200) {
                            // Kept for valRadCode, which sends it back together with the code the
                            // user typed.
                            valCode = resultBean.getBody().getValidrand();
                            // Runs 60000 ms in total with 1000 ms ticks, and each tick shows the
                            // whole seconds left. For example, 42700 ms left shows 42. The label
                            // stays disabled until onFinish re-enables it with the retry text.
                            timer=new CountDownTimer(60000,1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    try{
                                        tv_sendSmsCode.setEnabled(false);
                                        tv_sendSmsCode.setText(String.format("%d秒后重试",millisUntilFinished/1000));
                                    }catch (Exception e){}
                                }

                                @Override
                                public void onFinish() {
                                    tv_sendSmsCode.setEnabled(true);
                                    tv_sendSmsCode.setText("重新获取");
                                }
                            };
                            timer.start();
                            showShortToast("验证码已发送");
                        } else {
                            showShortToast(resultBean.getMsg());
                        }
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    private void valRadCode() {
        // The button stays disabled after success, so a second tap cannot launch SetPwdActivity
        // twice. The error and non-200 paths restore its label and enabled state.
        btnNext.setText("验证中");
        btnNext.setEnabled(false);
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // Arguments go in the order server token, typed code, phone. valCode is still null here if
        // no SMS send has succeeded yet.
        ValCodeRequest request = new ValCodeRequest(valCode,
                et_smsCode.getText().toString().trim(), et_phoneNumber.getText().toString().trim());
        GomeGJOkhttpUtils.gomeOkhttpUtils_PostJson(CommonURLPart.URL_VAL_CODE, JSON.toJSONString(request),
                new GomeGJCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnNext.setText("下一步");
                        btnNext.setEnabled(true);
                        showShortToast("服务器连接失败，请稍后再试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GomeGJLog.e(LoginActivity.class, response);
                        BaseResultBean<String> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {
                        });
                        if (resultBean.getRpco() == 200) {
                            Intent intent=new Intent(FindPwdActivity.this,SetPwdActivity.class);
                            intent.putExtra("mobile",et_phoneNumber.getText().toString().trim());
                            // Request code 0 sends the result back to onActivityResult above,
                            // which finishes this screen when the result is 0.
                            startActivityForResult(intent, 0);
                        } else {
                            showShortToast(resultBean.getMsg());
                            btnNext.setText("下一步");
                            btnNext.setEnabled(true);
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * ButterKnife routes taps on both views here, and the method tells them apart by view id.
     */
    @OnClick({R.id.btnNext, R.id.tv_sendSmsCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                valRadCode();
                break;
            case R.id.tv_sendSmsCode:
                sendSmsCode();
                break;
        }
    }

}
