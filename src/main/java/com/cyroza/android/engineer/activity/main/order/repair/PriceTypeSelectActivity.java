/*
 * Loads the fee types for one direction, add or subtract, and returns the title the user taps.
 * getPriceType runs from initView: it reads the "priceIsAdd" extra, fetches the list and builds
 * the adapter. The adapter's select callback finishes with result code 1 and the title in the
 * "priceType" extra, which is the pair ModifyPriceActivity checks in onActivityResult.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Price_Type;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.PriceTypeResponse;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 维修费用类型选择
 */
public class PriceTypeSelectActivity extends BaseActivity {
    @BindView(R.id.rv_priceType) RecyclerView rv_priceType;
    /**
     * Loading dialog for the type request, dismissed in both network callbacks.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_type_select);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("费用类型");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rv_priceType.setLayoutManager(new LinearLayoutManager(this));
        getPriceType();
    }

    private void getPriceType() {
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        Map<String, String> params = new HashMap<>();
        // A missing extra defaults to false, which requests the subtract list (type 2).
        params.put("type", getIntent().getBooleanExtra("priceIsAdd", false) ? "1" : "2");//1：加钱 2：减钱
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_GET_PRICE_TYPE_LIST, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String res, int i) {
                BaseResultBean<List<PriceTypeResponse>> baseResultResponse = JSON.parseObject(res, new TypeReference<BaseResultBean<List<PriceTypeResponse>>>() {
                });
                // Rows appear only on code 200; any other code shows the server message and leaves
                // the list without an adapter.
                if (baseResultResponse.getRpco() == 200) {
                    List<PriceTypeResponse> dataList = baseResultResponse.getBody();
                    RecyclerAdapter_Price_Type adapter = new RecyclerAdapter_Price_Type(PriceTypeSelectActivity.this, dataList);
                    adapter.setOnSelectListener(new RecyclerAdapter_Price_Type.OnSelectListener() {
                        @Override
                        public void onSelect(String title) {
                            Intent intent = new Intent();
                            intent.putExtra("priceType", title);
                            // Result code 1 and the "priceType" key are the values
                            // ModifyPriceActivity looks for before it updates its fee type.
                            setResult(1, intent);
                            finish();
                        }
                    });
                    rv_priceType.setAdapter(adapter);
                } else {
                    showShortToast(baseResultResponse.getMsg());
                }
                // The dialog closes after either branch, once the adapter or the error message is
                // in place.
                dialog.dismiss();
            }
        });
    }
}
