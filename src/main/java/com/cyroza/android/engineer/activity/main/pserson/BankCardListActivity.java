/*
 * Shows the user's saved bank card as a colored card with the bank name, card type, masked number
 * and bank icon. The data first comes from serialized user info in the launching intent, and
 * setViewData draws it. Tapping the card opens the add screen with the same user info. When that
 * screen returns result code 0, loadData fetches fresh user info from the server and draws it
 * again through setViewData.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

/**
 * 银行卡列表类
 */
public class BankCardListActivity extends BaseActivity {

    @BindView(R.id.linear_bankCard)
    LinearLayout linear_bankCard;
    @BindView(R.id.iv_bank)
    CircleImageView iv_bank;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_cardType)
    TextView tv_cardType;
    @BindView(R.id.tv_cardNumber)
    TextView tv_cardNumber;
    /**
     * Shared by the intent data, the server reload and the tap handler. setViewData reads it
     * without a null check, so it must be set before anything is drawn.
     */
    UserInfoResponse userInfo = null;
    private Dialog dialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 equals Activity.RESULT_CANCELED, so backing out of the add screen also
        // triggers a reload, not only a successful save.
        if (resultCode == 0) {
            //重新加载用户信息
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle(getString(R.string.bank_card_));
        setBarTitleColor(getResources().getColor(R.color.white));
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setBarBackgroundResource(R.color.gj_3C434D);
        setBarLineBackgroundResource(R.color.gj_3C434D);
    }

    @Override
    protected void initData() {
        super.initData();
        userInfo = (UserInfoResponse) getIntent().getSerializableExtra("userInfo");
        // Draws right away from the passed data, with no network request when the screen first
        // opens.
        setViewData();
    }

    /**
     * 加载用户信息
     */
    private void loadData() {
        dialog = GJLoadingDialog.show(BankCardListActivity.this, null, true, new DialogInterface.OnCancelListener() {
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
                // A reply that arrives after the activity is destroyed is dropped before the
                // dialog or any view is touched.
                if (isDestroyed()) { return; }
                dialog.dismiss();
                if (BaseUtil.valLogin(BankCardListActivity.this, response)) {
                    BaseResultBean<UserInfoResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<UserInfoResponse>>() {
                    });
                    if (resultBean.getRpco() == 200) {
                        userInfo = resultBean.getBody();
                        setViewData();
                    } else {
                        showShortToast(resultBean.getMsg());
                        // Any non-200 reply shows the message and closes this screen.
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 初始化动态填充控件数据
     */
    private void setViewData() {
        // A missing bank name or card type shows a fixed fallback text, and line breaks in the
        // name are removed before display.
        tv_bankName.setText(userInfo.getBankName() == null ? "未知" : userInfo.getBankName().replace("\n", ""));
        tv_cardType.setText(userInfo.getBankSpecies() == null ? "未知" : userInfo.getBankSpecies());
        tv_cardNumber.setText(formatBankNumber(userInfo.getBankCard()));

        //动态更换背景
        if (userInfo.getBankName() == null) { //黄色
            // A null name gets the same yellow background as the final fallback. Checking for null
            // first keeps the equals and contains calls below from running on a null name.
            linear_bankCard.setBackgroundResource(R.drawable.gj_bank_card_bg_yellow);
        } else if ("中国银行".equals(userInfo.getBankName()) || "招商银行".equals(userInfo.getBankName()) || "广发银行".equals(userInfo.getBankName()) || "中信银行".equals(userInfo.getBankName())
                || userInfo.getBankName().contains("工商银行") || userInfo.getBankName().contains("人民银行")) { //红色
            // The first four names must match exactly, while the last two only need to appear
            // inside the bank name. A longer name that contains one of those two still picks red.
            linear_bankCard.setBackgroundResource(R.drawable.gj_bank_card_bg_red);
        } else if ("渤海银行".equals(userInfo.getBankName()) || "兴业银行".equals(userInfo.getBankName()) || "浦发银行".equals(userInfo.getBankName())
                || userInfo.getBankName().contains("交通银行") || userInfo.getBankName().contains("建设银行") || userInfo.getBankName().contains("民生银行")) {//蓝色
            // Branch order matters: a name that matched an earlier branch never reaches this one,
            // even if it also matches here.
            linear_bankCard.setBackgroundResource(R.drawable.gj_bank_card_bg_blue);
        } else if (userInfo.getBankName().contains("农业银行") || userInfo.getBankName().contains("邮政")) {//绿色
            linear_bankCard.setBackgroundResource(R.drawable.gj_bank_card_bg_green);
        } else { //黄色
            // Any bank that none of the lists above matches falls back to yellow.
            linear_bankCard.setBackgroundResource(R.drawable.gj_bank_card_bg_yellow);
        }

        RequestOptions options= new RequestOptions();
        // If the icon fails to load, the white circle drawable is shown instead.
        options.error(R.drawable.circle_white);
        Glide.with(BankCardListActivity.this).load(userInfo.getBankIcon()).apply(options).into(iv_bank);
    }

    //格式化银行卡账号
    private String formatBankNumber(String bankCard) {
        if(bankCard==null || bankCard.length() < 4)
            return "";
        // Only the last four digits follow a fixed masked prefix, e.g. "6222021234567890" becomes
        // "**** **** **** 7890". A null card or one shorter than four characters gives an empty
        // string.
        String showNumber = bankCard.substring(bankCard.length() - 4, bankCard.length());
        return "**** **** **** " + showNumber;
    }

    @OnClick({R.id.linear_bankCard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_bankCard:
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                // Request code 0 is used, but onActivityResult only checks the result code.
                openActivityForResult(BankCardAddActivity.class, bundle, 0);
                break;
        }
    }
}
