/*
 * Lets an engineer report a service order as failed and posts the reason to the order-finish
 * endpoint. The reason comes from a picked failure type or from free typing. initData reads the
 * order id, the optional sub-order id and the order type from the launching intent, and both the
 * type picker and the submit request use them. The picker returns its choice through
 * onActivityResult with result code 1. A successful submit closes this screen with result code 0
 * for the caller.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 申请服务失败
 */
public class RepairFailActivity extends BaseActivity {

    @BindView(R.id.tv_failType)
    TextView tv_failType;
    @BindView(R.id.et_failContent)
    EditText et_failContent;
    /**
     * Loading dialog shown while the submit request is in flight; both network callbacks dismiss
     * it.
     */
    private Dialog dialog;
    private String orderId; //订单号
    private String orderIdSub; //子订单号
    /**
     * Set in initData, with 0 as the default when the intent carries no "orderType".
     */
    private Integer orderType; //订单类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_fail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with non-null data counts as a picked type. The same text fills both
        // the label and the reason box, so the user can still edit it before submitting.
        if (resultCode == 1 && data != null) {
            tv_failType.setTextColor(getResources().getColor(R.color.gj_333333));
            tv_failType.setText(data.getStringExtra("data"));
            et_failContent.setText(data.getStringExtra("data"));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("服务失败");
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
        orderId = getIntent().getStringExtra("orderId");
        orderIdSub = getIntent().getStringExtra("orderIdSub");
        // The int from getIntExtra is boxed into the Integer field, so orderType has a value for
        // the string concatenation and the putInt call later on.
        orderType = getIntent().getIntExtra("orderType",0);
    }

    /**
     * 将服务失败信息提交到服务器
     */
    private void submitOrderFail() {
        // The trimmed text is checked, so a reason made only of spaces counts as empty and shows a
        // toast instead of sending a request.
        if (et_failContent.getText().toString().trim().equals("")) {
            showShortToast("请先选择失败类型或者输入失败原因");
        } else {
            dialog = GJLoadingDialog.show(RepairFailActivity.this, null, true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            // The sub-order id is sent only when the intent supplied one, while orderId is always
            // put into the map.
            if (orderIdSub != null){
                params.put("orderIdSub", orderIdSub);
            }
            // Concatenating with an empty string turns the number into its decimal text, e.g. 3
            // becomes "3".
            params.put("orderType", orderType+"");
            params.put("remark", et_failContent.getText().toString().trim());
            // The fixed "op" value "2" is sent with every failure submit from this screen.
            params.put("op", "2");
            GomeGJOkhttpUtils.gomeOkhttpUtils_Post(CommonURLPart.URL_ORDER_FINISH, params, new GomeGJCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showShortToast(e.getMessage());
                    dialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    dialog.dismiss();
                    // valLogin checks the raw response before anything is parsed. When it returns
                    // false nothing more happens here, though the dialog is already dismissed.
                    if (BaseUtil.valLogin(RepairFailActivity.this, response)) {
                        BaseResultBean<String> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {
                        });
                        // Only rpco 200 counts as success. Any other code shows the server message
                        // and keeps the screen open so the user can try again.
                        if (resultBean.getRpco() == 200) {
                            setResult(0);
                            finish();
                        } else {
                            showShortToast(resultBean.getMsg());
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.btn_submit, R.id.linear_failType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit: //提交
                submitOrderFail();
                break;
            case R.id.linear_failType: //选择失败类型
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putInt("orderType", orderType);
                // Request code 1 sends the picker's reply to onActivityResult. The picker receives
                // the order id and the order type.
                openActivityForResult(FailTypeSelectActivity.class, bundle, 1);
                break;
        }
    }
}
