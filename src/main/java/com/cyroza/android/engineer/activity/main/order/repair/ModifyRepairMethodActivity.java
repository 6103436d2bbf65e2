/*
 * Shows an order's repair methods in an editable list, lets the engineer add methods through
 * AddRepairMethodActivity or delete them, and saves the whole list back. loadData fetches the
 * methods for the order id taken from the launching Intent. The single shared state is
 * orderMethodList, used by the adapter, the delete listeners, the add button and the save call.
 * Adding sends the current list as JSON and replaces it with the "selectMethod" JSON that comes
 * back. Deletion is refused when only one entry remains and otherwise needs confirmation; saving
 * posts the list as "items" and closes with result 0 on code 200.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Repair_Modify;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.LoginResponse;
import com.cyroza.android.engineer.common.jsonbean.response.OrderMethodResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.GomeGJLog;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ModifyRepairMethodActivity extends BaseActivity {
    @BindView(R.id.rv_repairMethod) RecyclerView rv_repairMethod;
    /**
     * Rebuilt, with a fresh delete listener, each time the list is replaced after loading or after
     * returning from the add screen.
     */
    private RecyclerAdapter_Repair_Modify adapter;
    private String orderId;
    private Dialog dialog;

    /**
     * Working set of the order's methods. It is replaced wholesale on load and on return from the
     * add screen, shrunk in place by deletion, and serialized by the add button and by save.
     */
    List<OrderMethodResponse> orderMethodList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_repair_method);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0 with an Intent is taken; the returned JSON replaces the current list,
        // and a new adapter is built around it.
        if (resultCode == 0 && data != null) {
            orderMethodList = JSON.parseArray(data.getStringExtra("selectMethod"), OrderMethodResponse.class);
            adapter = new RecyclerAdapter_Repair_Modify(this, orderMethodList);
            adapter.setOnDelListener(new RecyclerAdapter_Repair_Modify.OnDelListener() {
                @Override
                public void onDel(final OrderMethodResponse orderMethodResponse) {
                    // Deleting is blocked when one method remains, so this handler cannot empty
                    // the list.
                    if (orderMethodList.size() <= 1) {
                        showShortToast("服务方案不可少于一项");
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ModifyRepairMethodActivity.this);
                        builder.setMessage("确认删除该方案？");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The first entry whose id and name both match is removed. Any
                                // exception raised in the loop is caught and ignored, and the list
                                // is left as the loop left it.
                                try {
                                    for (int i = 0; i < orderMethodList.size(); i++) {
                                        if (orderMethodList.get(i).getId().equals(orderMethodResponse.getId()))
                                            if (orderMethodList.get(i).getName().equals(orderMethodResponse.getName())) {
                                                orderMethodList.remove(i);
                                                break;
                                            }
                                    }
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                }
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }
                }
            });
            rv_repairMethod.setAdapter(adapter);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("维修方案");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The right bar button saves the current list.
        setBarRightBtnText("保存");
        setBarRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRepairMethod();
            }
        });
        // The RecyclerView needs a layout manager before it can lay out rows once an adapter is
        // set.
        rv_repairMethod.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("orderId");
        // loadData puts orderId into its request, so the id must be read first.
        loadData();
    }

    private void loadData() {
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ORDER_REPAIR_METHOD, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String res, int i) {
                dialog.dismiss();
                if (BaseUtil.valLogin(ModifyRepairMethodActivity.this, res)) {
                    BaseResultBean<List<OrderMethodResponse>> baseResultResponse = JSON.parseObject(res, new TypeReference<BaseResultBean<List<OrderMethodResponse>>>() {
                    });
                    // Only code 200 replaces the list and installs a new adapter; other codes show
                    // the server message and keep the previous rows.
                    if (baseResultResponse.getRpco() == 200) {
                        orderMethodList = baseResultResponse.getBody();
                        // Each entry's id is set from its refId as a string, e.g. refId 15 gives
                        // id "15", so the id comparison in the delete handler has a value to match
                        // on.
                        for (int p = 0; p < orderMethodList.size(); p++) {
                            orderMethodList.get(p).setId(orderMethodList.get(p).getRefId() + "");
                        }
                        adapter = new RecyclerAdapter_Repair_Modify(ModifyRepairMethodActivity.this, orderMethodList);
                        adapter.setOnDelListener(new RecyclerAdapter_Repair_Modify.OnDelListener() {
                            @Override
                            public void onDel(final OrderMethodResponse orderMethodResponse) {
                                // Applies the same one-entry minimum as the handler built in
                                // onActivityResult.
                                if (orderMethodList.size() <= 1) {
                                    showShortToast("无法删除，维修方案至少需要一项");
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ModifyRepairMethodActivity.this);
                                    builder.setMessage("确认删除该方案？");
                                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            for (int i = 0; i < orderMethodList.size(); i++) {
                                                // Entries match on id, then on name. A null name on
                                                // either side compares as "", so it matches only a
                                                // null or empty name.
                                                if (orderMethodResponse.getId().equals(orderMethodList.get(i).getId()))
                                                    if ((orderMethodResponse.getName() == null ? "" : orderMethodResponse.getName()).equals(orderMethodList.get(i).getName() == null ? "" : orderMethodList.get(i).getName())) {
                                                        orderMethodList.remove(i);
                                                        break;
                                                    }
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                    builder.setNegativeButton("取消", null);
                                    builder.show();
                                }
                            }
                        });
                        rv_repairMethod.setAdapter(adapter);
                    } else {
                        showShortToast(baseResultResponse.getMsg());
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_addMethod)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addMethod:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putString("selectMethod", JSON.toJSONString(orderMethodList));
                // Request code 0 is sent, but onActivityResult acts on result code 0 and the
                // "selectMethod" extra, not on this code.
                openActivityForResult(AddRepairMethodActivity.class, bundle, 0);
                break;
        }
    }

    private void submitRepairMethod() {
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // The whole current list, with any additions and deletions, is sent as JSON; unlike the
        // price screen, no solutionType is posted.
        params.put("items", JSON.toJSONString(orderMethodList));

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
                if (BaseUtil.valLogin(ModifyRepairMethodActivity.this, res)) {
                    BaseResultBean<LoginResponse> baseResultResponse = JSON.parseObject(res, new TypeReference<BaseResultBean<LoginResponse>>() {
                    });
                    if (baseResultResponse.getRpco() == 200) {
                        // Result code 0 on success, as in ModifyPriceActivity; otherwise the
                        // server message is shown and the screen stays open.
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
