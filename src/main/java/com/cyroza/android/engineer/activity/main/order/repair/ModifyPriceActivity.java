/*
 * Lets the engineer raise or lower an order's fee by an entered amount and a chosen fee type,
 * previews the new total, and submits the change as a single add/subtract item. initData reads the
 * order id and current price from the launching Intent. The text watcher, the add/subtract toggles
 * and the fee type returned by PriceTypeSelectActivity all end in showPrice, which rebuilds the
 * preview from the shared fields priceType, priceIsAdd and orderPrice. Submitting needs both a fee
 * type and a non-empty amount, posts to the repair-method endpoint, and on code 200 sets result 0
 * and closes.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.LoginResponse;
import com.cyroza.android.engineer.common.jsonbean.response.OrderMethodResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.GomeGJLog;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改价格
 */
public class ModifyPriceActivity extends BaseActivity {
    @BindView(R.id.iv_add) ImageView iv_add;
    @BindView(R.id.iv_del) ImageView iv_del;
    @BindView(R.id.et_price) EditText et_price;
    @BindView(R.id.tv_orderPrice) TextView tv_orderPrice;
    @BindView(R.id.tv_orderPrice2) TextView tv_orderPrice2;
    @BindView(R.id.tv_priceType) TextView tv_priceType;
    @BindView(R.id.tv_priceTypeTitle) TextView tv_priceTypeTitle;
    @BindView(R.id.tv_priceTypePrice) TextView tv_priceTypePrice;
    @BindView(R.id.tv_realPrice) TextView tv_realPrice;
    private String orderId;
    /**
     * Current fee as a decimal string; showPrice parses it with BigDecimal as the base, so it must
     * stay parseable.
     */
    private String orderPrice;
    /**
     * Fee type title returned by PriceTypeSelectActivity. While it is null, the preview shows only
     * the base fee and submit is refused.
     */
    private String priceType = null;
    private boolean priceIsAdd = true;//加钱 = true
    /**
     * Loading dialog shown during submission and dismissed by either network callback.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_price);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PriceTypeSelectActivity finishes with result code 1 and the title in the "priceType"
        // extra; any other result leaves the current selection unchanged.
        if (resultCode == 1 && data != null) {
            priceType = data.getStringExtra("priceType");
            // Sets the label to the regular text colour now that it holds a chosen type.
            tv_priceType.setTextColor(getResources().getColor(R.color.gj_333333));
            tv_priceType.setText(priceType);
            showPrice();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("修改价格");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("orderId");
        orderPrice = getIntent().getStringExtra("orderPrice");
        // The placeholder text is replaced with "0.00" so the labels show zero and BigDecimal can
        // parse the base in showPrice.
        if (orderPrice.equals("待检测")) orderPrice = "0.00";
        tv_orderPrice.setText("当前费用：" + orderPrice + "元");
        tv_orderPrice2.setText("¥" + orderPrice);
        tv_realPrice.setText("¥" + orderPrice);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Keeps the amount in a valid money form while typing. Each setText here fires
        // onTextChanged again with the corrected text, and that second pass is the one that calls
        // showPrice.
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断小数点后两位
                if (s.toString().contains(".")) {
                    // More than two digits follow the dot. For example, "1.234" has length 5 with
                    // the dot at 1, and 5-1-1=3, so the text is cut to "1.23" and the caret moves
                    // to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_price.setText(s);
                        et_price.setSelection(s.length());
                        showShortToast("金额最多两位小数");
                    }
                }
                // A lone "." becomes "0." with the caret placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_price.setText(s);
                    et_price.setSelection(2);
                }

                // A leading zero not followed by a dot, such as "05", collapses to "0". The return
                // skips showPrice here because the re-fired change for "0" calls it.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_price.setText(s.subSequence(0, 1));
                        et_price.setSelection(1);
                        return;
                    }
                }
                showPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //初始化选择状态
    private void resetChecked() {
        iv_add.setBackgroundResource(R.drawable.gj_select_yellow_unchecked);
        iv_del.setBackgroundResource(R.drawable.gj_select_yellow_unchecked);
    }

    /**
     * The add and subtract toggles are exclusive: resetChecked clears both marks before the chosen
     * one is checked, and the preview is recomputed with the new sign.
     */
    @OnClick({R.id.linear_add, R.id.linear_del, R.id.linear_priceType, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_add:
                //加钱
                resetChecked();
                priceIsAdd = true;
                iv_add.setBackgroundResource(R.drawable.gj_select_yellow_checked);
                showPrice();
                break;
            case R.id.linear_del:
                //减钱
                resetChecked();
                priceIsAdd = false;
                iv_del.setBackgroundResource(R.drawable.gj_select_yellow_checked);
                showPrice();
                break;
            case R.id.linear_priceType:
                //费用类型选择
                Intent intent = new Intent(this, PriceTypeSelectActivity.class);
                // The direction is passed so the fee type list matches add or subtract; the answer
                // arrives in onActivityResult.
                intent.putExtra("priceIsAdd", priceIsAdd);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_submit:
                //提交
                if (priceType == null) {
                    showShortToast("请选择服务类型");
                } else if (et_price.getText().toString().trim().equals("")) {
                    showShortToast("请输入修改金额");
                } else {
                    submitPriceMethod();
                }
                break;
        }
    }

    //根据条件显示金额
    private void showPrice() {
        // Without a type or an amount, the preview falls back to the unchanged base fee.
        if (priceType == null || et_price.getText().toString().trim().equals("")) {
            tv_priceTypeTitle.setText("");
            tv_priceTypePrice.setText("");
            tv_realPrice.setText("¥" + orderPrice);
        } else {
            tv_priceTypeTitle.setText(priceType);
            tv_priceTypePrice.setText((priceIsAdd ? "+" : "-") + "¥" + et_price.getText().toString().trim());
            // BigDecimal keeps the result exact, with the larger of the two scales. For example,
            // base "12.50" plus "3" shows "¥15.50", and minus "20" shows "¥-7.50".
            if (priceIsAdd)
                tv_realPrice.setText("¥" + new BigDecimal(orderPrice).add(new BigDecimal(et_price.getText().toString().trim())));
            else
                tv_realPrice.setText("¥" + new BigDecimal(orderPrice).subtract(new BigDecimal(et_price.getText().toString().trim())));
        }
    }

    private void submitPriceMethod() {
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // The change travels as a one-item list: type 4, the fee type as name, and the amount as
        // price, prefixed with "-" when subtracting, e.g. "-20".
        List<OrderMethodResponse> items = new ArrayList<OrderMethodResponse>();
        OrderMethodResponse methodResponse = new OrderMethodResponse();
        methodResponse.setType(4);//4：加/减钱 方案
        methodResponse.setName(priceType);
        if (priceIsAdd)
            methodResponse.setPrice(et_price.getText().toString().trim());
        else
            methodResponse.setPrice("-" + et_price.getText().toString().trim());
        items.add(methodResponse);

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // This uses the same URL that ModifyRepairMethodActivity posts its full list to, but adds
        // solutionType 1 to mark the request as a price adjustment.
        params.put("solutionType", "1");//solutionType:1-加减钱
        params.put("items", JSON.toJSONString(items));

        GomeGJOkhttpUtils.gomeOkhttpUtils_Post(CommonURLPart.URL_SUBMIT_REPAIR_METHOD, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String res, int i) {
                dialog.dismiss();
                GomeGJLog.e(LoginActivity.class,res);
                // All other handling runs only when BaseUtil.valLogin accepts the response.
                if (BaseUtil.valLogin(ModifyPriceActivity.this, res)) {
                    // Only rpco and msg of the parsed result are read.
                    BaseResultBean<LoginResponse> baseResultResponse = JSON.parseObject(res, new TypeReference<BaseResultBean<LoginResponse>>() {
                    });
                    if (baseResultResponse.getRpco() == 200) {
                        // Result code 0 tells the caller the change was accepted. Any other code
                        // shows the server message and keeps the screen open.
                        setResult(0);
                        finish();
                    } else {
                        showShortToast(baseResultResponse.getMsg());
                    }
                }
            }
        });
    }
}
