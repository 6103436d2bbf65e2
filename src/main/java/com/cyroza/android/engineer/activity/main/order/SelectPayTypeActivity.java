/*
 * Lets the user pick one of three ways to collect payment for an order, then hands off to the
 * matching screen. The order id and price arrive as intent extras in initData. The chosen method
 * is kept in payType, which starts at 1 and changes only through the three row clicks. Each row
 * click first clears every check mark through resetSelect, then marks its own row. Submitting with
 * payType 3 opens a web page for the order, while 1 or 2 opens the QR-code screen with the id and
 * type; in both cases this screen then finishes.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.activity.JKXWebViewActivity;
import com.cyroza.android.engineer.common.CommonURLPart;

/**
 * 选择收款方式
 */
public class SelectPayTypeActivity extends BaseActivity {

    private String orderId;
    private Integer payType = 1;//支付方式：1=微信支付，2=支付宝支付，3=好友代付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_type);

    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("收款");
        //返回
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always reports result code 0 to the caller and closes without opening either
        // follow-up screen.
        setResult(0);
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("orderId");
        // The price extra is shown unformatted; if it is missing, Java string concatenation shows
        // it as "null".
        tv_price.setText("需收款：" + getIntent().getStringExtra("orderPrice") + "元");
    }

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_WeChatSelect)
    ImageView iv_WeChatSelect;
    @BindView(R.id.iv_AliPaySelect)
    ImageView iv_AliPaySelect;
    @BindView(R.id.iv_OtherPaySelect)
    ImageView iv_OtherPaySelect;

    /**
     * 重置选择
     */
    private void resetSelect() {
        iv_WeChatSelect.setBackgroundResource(R.drawable.gj_select_yellow_unchecked);
        iv_AliPaySelect.setBackgroundResource(R.drawable.gj_select_yellow_unchecked);
        iv_OtherPaySelect.setBackgroundResource(R.drawable.gj_select_yellow_unchecked);
    }

    @OnClick({R.id.btn_submit, R.id.linear_WeChat, R.id.linear_AliPay, R.id.linear_OtherPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Method 3 goes to the web page: orderId is appended as an extra query parameter
                // to the fixed URL, so for id 42 the URL ends in &orderId=42.
                if (payType == 3) {//帮别人代付
                    Bundle bundle = new Bundle();
                    bundle.putString("url", CommonURLPart.URL_HELP_PAY + "&orderId=" + orderId);
                    openActivity(JKXWebViewActivity.class, bundle);
                    finish();
                } else {//自己扫码支付
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    // payType can only be 1 or 2 here, since 3 took the other branch.
                    bundle.putInt("payType", payType);
                    openActivity(PayQRCodeActivity.class, bundle);
                    finish();
                }

                break;
            case R.id.linear_WeChat:
                resetSelect();
                iv_WeChatSelect.setBackgroundResource(R.drawable.gj_select_yellow_checked);
                payType = 1;//支付方式：1=微信支付，2=支付宝支付，3=好友代付
                break;
            case R.id.linear_AliPay:
                resetSelect();
                iv_AliPaySelect.setBackgroundResource(R.drawable.gj_select_yellow_checked);
                payType = 2;
                break;
            case R.id.linear_OtherPay:
                resetSelect();
                iv_OtherPaySelect.setBackgroundResource(R.drawable.gj_select_yellow_checked);
                payType = 3;
                break;
        }
    }
}
