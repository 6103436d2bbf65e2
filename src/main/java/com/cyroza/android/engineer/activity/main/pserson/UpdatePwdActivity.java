/*
 * Lets the user change their password. Three fields refuse typed spaces, and a shared text watcher
 * enables submit only while the old and new passwords are non-empty. A tap then requires the new
 * password to have at least eight characters and to match the confirmation. updatePwd encrypts the
 * three trimmed values with the RSA public key from Constants and posts them as JSON. On code 200
 * the screen closes; on other codes or network errors the button gets its confirm label back and
 * is re-enabled.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.request.UpdatePwdRequest;
import com.cyroza.android.engineer.common.jsonbean.response.LoginResponse;
import com.cyroza.android.engineer.utils.GomeGJLog;
import com.cyroza.android.engineer.utils.RsaUtils;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.security.PublicKey;

import okhttp3.Call;

public class UpdatePwdActivity extends BaseActivity {

    @BindView(R.id.et_oldPwd)
    EditText et_oldPwd;
    @BindView(R.id.et_newPwd)
    EditText et_newPwd;
    @BindView(R.id.et_newPwd2)
    EditText et_newPwd2;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Loading dialog from updatePwd. Both callbacks dismiss it, whatever the outcome.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_pwd);

    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle(getString(R.string.modifyPwd));
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // setFilters replaces the field's whole filter array, so any filter set in the layout is
        // dropped in favour of the space filter.
        setEditTextInhibitInputSpace(et_oldPwd);
        setEditTextInhibitInputSpace(et_newPwd);
        setEditTextInhibitInputSpace(et_newPwd2);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // One watcher serves all three fields, so each edit in any field checks the button again.
        // The confirmation field's contents do not affect whether it is enabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                valCanSubmit();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_oldPwd.addTextChangedListener(textWatcher);
        et_newPwd.addTextChangedListener(textWatcher);
        et_newPwd2.addTextChangedListener(textWatcher);
    }

    private void valCanSubmit() {
        // An empty old or new password disables submit; the length and match checks give their
        // messages on the tap.
        if (et_oldPwd.getText().toString().trim().length() > 0 && et_newPwd.getText().toString().trim().length() > 0) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }


    private void updatePwd() {
        // Disabling the button before the request stops another tap from sending a second request.
        // Both failure paths restore the label and the enabled state.
        btnSubmit.setText("修改中");
        btnSubmit.setEnabled(false);
        dialog = GJLoadingDialog.show(UpdatePwdActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        // The key text is parsed into a PublicKey on every submit. Each value is trimmed before
        // its bytes are encrypted, matching the trimmed checks in onClick.
        PublicKey publicKey = RsaUtils.keyStrToPublicKey(Constants.RSA_PUBLIC_KEY);

        //1.初始化请求参数

        UpdatePwdRequest updatePwdRequest = new UpdatePwdRequest(
                RsaUtils.encryptDataByPublicKey(et_oldPwd.getText().toString().trim().getBytes(), publicKey),
                RsaUtils.encryptDataByPublicKey(et_newPwd.getText().toString().trim().getBytes(),publicKey),
                RsaUtils.encryptDataByPublicKey(et_newPwd2.getText().toString().trim().getBytes(),publicKey)
        );


        // The body is the JSON of the request object holding the three encrypted values.
        GomeGJOkhttpUtils.gomeOkhttpUtils_PostJson(CommonURLPart.URL_UPDATE_PWD, JSON.toJSONString(updatePwdRequest), new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                btnSubmit.setText("确认");
                btnSubmit.setEnabled(true);
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // The raw response is logged under the LoginActivity class tag.
                GomeGJLog.e(LoginActivity.class, response);
                // The body is typed as LoginResponse, but only rpco and msg are read here.
                BaseResultBean<LoginResponse> baseResultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<LoginResponse>>() {
                });


                // Code 200 shows success and closes the screen. Other codes restore the button and
                // show the server's msg.
                if (baseResultBean.getRpco() == 200) {
                    showShortToast("修改成功");
                    finish();
                } else {
                    btnSubmit.setText("确认");
                    btnSubmit.setEnabled(true);
                    showShortToast(baseResultBean.getMsg());
                }
                // Runs after both branches, so the dialog closes whether or not the change
                // succeeded.
                dialog.dismiss();
            }
        });

    }

    /**
     * Blocks an insertion only when it equals a one-space string, by returning "" so nothing is
     * inserted. Returning null keeps any other insertion as typed, so pasting "a b" keeps its
     * inner space.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }


    @OnClick(R.id.btnSubmit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // The length test uses the trimmed new password: seven characters are refused and
                // eight pass. It runs before the match test, so a short password gets this message
                // even when the confirmation differs.
                if(et_newPwd.getText().toString().trim().length()<8){
                    showShortToast("密码长度至少为8位");
                    return;
                }
                // The comparison also uses trimmed text, and only a match reaches updatePwd.
                if (et_newPwd.getText().toString().trim().equals(et_newPwd2.getText().toString().trim())) {
                    updatePwd();
                } else {
                    showShortToast("两次输入密码不一致，请重新输入！");
                }
                break;
        }
    }

}
