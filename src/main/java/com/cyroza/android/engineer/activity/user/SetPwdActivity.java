/*
 * Second step of password recovery. It takes the phone number passed by FindPwdActivity and needs
 * two matching passwords of at least 8 trimmed characters. It then posts the new password,
 * RSA-encrypted, together with the phone. On success it sets result 0 and finishes, which makes
 * FindPwdActivity finish too; on failure the submit button is restored.
 */
package com.cyroza.android.engineer.activity.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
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
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.request.SetPwdRequest;
import com.cyroza.android.engineer.utils.GomeGJLog;
import com.cyroza.android.engineer.utils.RsaUtils;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.security.PublicKey;

import okhttp3.Call;

public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_valPwd)
    EditText et_valPwd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    private Dialog dialog;
    /**
     * Phone from the mobile extra that FindPwdActivity puts on the intent; initData reads it.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle(getString(R.string.title_set_pwd));
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mobile=getIntent().getStringExtra("mobile");
    }

    @Override
    protected void initListener() {
        super.initListener();
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                valCanSet();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_pwd.addTextChangedListener(textWatcher);
        et_valPwd.addTextChangedListener(textWatcher);
    }

    private void valCanSet(){
        // Both trimmed entries must reach 8 characters. For example, lengths 8 and 7 keep submit
        // disabled. Whether the two match is checked only when submit is tapped.
        if(et_pwd.getText().toString().trim().length()<8 || et_valPwd.getText().toString().trim().length()<8){
            btnSubmit.setEnabled(false);
        } else{
            btnSubmit.setEnabled(true);
        }
    }

    private void setPwd(){
        btnSubmit.setText("设置中");
        // Stays disabled during the request and is re-enabled only on error or a non-200 reply,
        // since success finishes the screen.
        btnSubmit.setEnabled(false);
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        PublicKey publicKey = RsaUtils.keyStrToPublicKey(Constants.RSA_PUBLIC_KEY);
        SetPwdRequest request=new SetPwdRequest();
        request.setMob(mobile);
        // The confirmation field is the one encrypted; onClick has already checked that it equals
        // et_pwd after trimming.
        request.setNewPwd(RsaUtils.encryptDataByPublicKey(et_valPwd.getText().toString().trim().getBytes(), publicKey));
        GomeGJOkhttpUtils.gomeOkhttpUtils_PostJson(CommonURLPart.URL_SET_PWD, JSON.toJSONString(request),
                new GomeGJCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnSubmit.setText("确认");
                        btnSubmit.setEnabled(true);
                        showShortToast("服务器连接失败，请稍后再试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GomeGJLog.e(LoginActivity.class, response);
                        BaseResultBean<String> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {
                        });
                        if (resultBean.getRpco() == 200) {
                            showShortToast("恭喜您，新密码设置成功，请重新登录！");
                            // Result 0 is the value FindPwdActivity.onActivityResult tests before
                            // finishing itself.
                            setResult(0);
                            finish();
                        } else {
                            showShortToast(resultBean.getMsg());
                            btnSubmit.setText("确认");
                            btnSubmit.setEnabled(true);
                        }
                        dialog.dismiss();
                    }
                });
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btnSubmit:
                // On a mismatch only a toast is shown and no request is sent.
                if(et_pwd.getText().toString().trim().equals(et_valPwd.getText().toString().trim())) {
                    setPwd();
                }else{
                    showShortToast("两次输入密码不一致，请重新输入！");
                }
                break;
        }
    }

}
