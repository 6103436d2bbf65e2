/*
 * Shows the payment QR code for one order in one of two payment types, and lets the user switch
 * between them. initData reads the order id and type from the intent, then setPayTypeModel updates
 * the icons and tip text and calls loadQRCode. loadQRCode shows a loading dialog, requests the
 * code's image URL and loads it into iv_qrCode with Glide. Tapping the other-type icon flips
 * payType and repeats the same path; replies for a type the user has since left are ignored.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PayQRCodeActivity extends BaseActivity {

    @BindView(R.id.iv_nowType)
    ImageView iv_nowType;
    @BindView(R.id.iv_qrCode)
    ImageView iv_qrCode;
    @BindView(R.id.tv_payTips)
    TextView tv_payTips;
    @BindView(R.id.iv_otherType)
    ImageView iv_otherType;

    private String orderId;
    /**
     * 1 or 2, choosing which payment type's icons, tips and code are shown.
     */
    private Integer payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_qr_code);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarBackgroundResource(R.color.gj_FFC900);
        setBarLineBackgroundResource(R.color.gj_FFC900);
        setBarTitle("收款");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayQRCodeActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 1 when the intent carries no type.
        payType = getIntent().getIntExtra("payType",1);
        setPayTypeModel(payType);
    }

    /**
     * Values other than 1 and 2 leave the icons and text as they are, but the code is still
     * requested.
     */
    private void setPayTypeModel(Integer payType) {
        switch (payType) {
            case 1:
                iv_nowType.setImageResource(R.drawable.gj_pay_type_wechat);
                tv_payTips.setText("微信扫一扫   向我付钱");
                iv_otherType.setImageResource(R.drawable.gj_pay_type_alipay);
                break;

            case 2:
                iv_nowType.setImageResource(R.drawable.gj_pay_type_alipay);
                tv_payTips.setText("支付宝扫一扫   向我付钱");
                iv_otherType.setImageResource(R.drawable.gj_pay_type_wechat);
                break;
        }
        loadQRCode();
    }
    private Dialog loadingDialog;
    private void loadQRCode() {
        // The dialog is cancelable, and cancelling it does nothing else; a pending request still
        // completes.
        loadingDialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        // The type this request is for; its reply is dropped once the user has switched type.
        final int type = payType;
        Map<String,String> params = new HashMap<String, String>();
        params.put("orderId",orderId);
        params.put("payType",""+payType);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_PAY_QR_CODE, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The activity may have been destroyed while the request was pending; the reply is
                // then dropped.
                if (isDestroyed()) { return; }
                showShortToast("服务器连接失败，请稍后再试");
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) { return; }
                if (type != payType) { return; }
                if (BaseUtil.valLogin(PayQRCodeActivity.this,response)) {
                    BaseResultBean<String> resultBean
                            = JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {
                    });
                    if (resultBean.getRpco() == 200) {
                        // The current time is appended with "&", which assumes the returned URL
                        // already has a query string. This gives each load a distinct URL, so
                        // Glide fetches a fresh image instead of a cached one.
                        Glide.with(PayQRCodeActivity.this).load(resultBean.getBody()+"&ct="+System.currentTimeMillis()).into(iv_qrCode);
                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.iv_otherType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_otherType:
                // Toggles between the two types; any value other than 1 switches to 1.
                if (payType==1) {
                    payType = 2;
                    setPayTypeModel(2);
                } else {
                    payType = 1;
                    setPayTypeModel(1);
                }
                break;
        }
    }
}
