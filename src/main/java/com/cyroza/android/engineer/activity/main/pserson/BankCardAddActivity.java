/*
 * Collects a cardholder name and a bank card number, looks up the bank name for that number, and
 * saves the three values as JSON to the server. Edits to the name field and each card-number check
 * result call valCanSubmit. It enables the submit button only when the trimmed name is non-empty
 * and the isBankCard flag was set by a successful lookup. The caller can pass serialized user info
 * to prefill the form, and a successful save returns result code 0 and closes the screen.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.cyroza.android.engineer.common.jsonbean.request.BankSaveRequest;
import com.cyroza.android.engineer.common.jsonbean.response.UserInfoResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;
import com.cyroza.android.engineer.view.BankCardEditText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 添加银行卡类
 */
public class BankCardAddActivity extends BaseActivity {

    @BindView(R.id.et_realName)
    EditText et_realName;
    @BindView(R.id.et_bankNumber)
    BankCardEditText et_bankNumber;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Loading dialog for the save request; each save callback dismisses it.
     */
    private Dialog dialog;
    /**
     * Set to true only by a successful bank-name lookup. It is cleared by an invalid number, a
     * failed lookup or a non-200 reply, and submit stays disabled while it is false.
     */
    private boolean isBankCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle(getString(R.string.bank_card_add));
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_realName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs on every keystroke, so clearing the name disables submit right
                // away.
                valCanSubmit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The card field reports through this listener. success hands over a number to look up,
        // and failure means the current input is not a usable card.
        et_bankNumber.setBankCardListener(new BankCardEditText.BankCardListener() {
            @Override
            public void success(String cardNumber) {
                getBankNameByNumber(cardNumber);
            }

            @Override
            public void failure() {
                isBankCard = false;
                // Clearing the label stops an earlier lookup's bank name from showing next to a
                // number that no longer matches it.
                tv_bankName.setText("");
                valCanSubmit();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        UserInfoResponse userInfo = (UserInfoResponse) getIntent().getSerializableExtra("userInfo");
        // Prefill happens only when the passed user info already has a card number; a name without
        // a card is ignored.
        if (userInfo != null && userInfo.getBankCard() != null) {
            if (userInfo.getCardholderName() != null) {
                et_realName.setText(userInfo.getCardholderName());
            }
            if (userInfo.getBankCard() != null) {
                et_bankNumber.setText(userInfo.getBankCard());
            }
            if (userInfo.getBankName() != null) {
                tv_bankName.setText(userInfo.getBankName());
            }
        }
    }

    /**
     * 获取银行名称
     */
    private void getBankNameByNumber(String cardNumber) {
        // This text stays until one of the callbacks below replaces it.
        tv_bankName.setText("获取中...");
        Map<String, String> params = new HashMap<>();
        params.put("bankCard", cardNumber);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Post(CommonURLPart.URL_CHECK_BANK_NUMBER, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request marks the card unusable, shows the failure text in place of
                // the bank name and disables submit.
                isBankCard = false;
                tv_bankName.setText("获取失败");
                valCanSubmit();
            }

            @Override
            public void onResponse(String response, int id) {
                // When valLogin returns false, isBankCard and the button keep whatever state they
                // had before this lookup.
                if (BaseUtil.valLogin(BankCardAddActivity.this, response)) {
                    BaseResultBean<String> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {});
                    if (resultBean.getRpco() == 200) {
                        isBankCard = true;
                        // Line breaks are stripped from the returned name, e.g. "X\n" is shown as
                        // "X". The list screen strips them again when it displays the name.
                        tv_bankName.setText(resultBean.getBody().replace("\n",""));
                    } else {
                        isBankCard = false;
                        tv_bankName.setText("");
                    }
                    // Runs for both outcomes so the button matches the new flag.
                    valCanSubmit();
                }
            }
        });
    }

    /**
     * 保存银行信息
     */
    private void saveBandInfo() {
        dialog = GJLoadingDialog.show(BankCardAddActivity.this, null, true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
        BankSaveRequest request = new BankSaveRequest();
        // The number comes from getBankCardText rather than getText, so the custom field decides
        // the format that is stored.
        request.setBankCard(et_bankNumber.getBankCardText());
        // The bank name is read from the label, which holds the looked-up name after a successful
        // check.
        request.setBankName(tv_bankName.getText().toString().trim());
        request.setCardholderName(et_realName.getText().toString().trim());
        GomeGJOkhttpUtils.gomeOkhttpUtils_PostJson(CommonURLPart.URL_SAVE_BANK_NUMBER, JSON.toJSONString(request), new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("网络连接异常，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                if (BaseUtil.valLogin(BankCardAddActivity.this, response)) {
                    // The reply body is parsed as user info, but only rpco and msg are read here.
                    BaseResultBean<UserInfoResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<UserInfoResponse>>() {});
                    if (resultBean.getRpco() == 200) {
                        showShortToast("保存成功");
                        // Result code 0 makes the list screen reload the user info.
                        setResult(0);
                        finish();
                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }


    /**
     * 判断是否可以提交
     */
    private void valCanSubmit() {
        // The name is trimmed, so a name made only of spaces keeps the button disabled.
        if (et_realName.getText().toString().trim().equals("") || !isBankCard) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit: //保存
                saveBandInfo();
                break;
        }
    }
}
