/*
 * Lets the engineer pick how many of each clean or install method an order uses, then returns the
 * selection to the calling screen. initData reads the already-selected methods from the intent and
 * loadCleanMethodList fetches every method group from the server. The selected counts are copied
 * onto the matching specs, and the groups are shown in a RecyclerView. The adapter's add and
 * delete callbacks change counts in allMethodList. Submit rebuilds orderMethodList from that state
 * and returns it as JSON.
 */
package com.cyroza.android.engineer.activity.main.order.clean;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.adapter.clean.CleanMethodSelectAdapter;
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_CleanMethodCount;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodListResponse;
import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 清洗拆装添加方案
 */

public class AddCleanMethodActivity extends BaseActivity {

    @BindView(R.id.rv_repairMethod)
    RecyclerView rv_repairMethod;

    private Dialog dialog;
    private String orderId; //订单ID
    /**
     * Built from the "selectMethod" extra. The same list instance is handed to the adapter, and
     * submit clears and refills it in place.
     */
    private List<CleanMethodResponse> orderMethodList;
    /**
     * Stays null until a successful server response, which the submit handler checks before using
     * it.
     */
    private List<CleanMethodListResponse> allMethodList;
    private CleanMethodSelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_repair_method);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("添加方案");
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
        // Entries here are matched to server specs by specId when the list loads.
        orderMethodList = JSON.parseArray(getIntent().getStringExtra("selectMethod"), CleanMethodResponse.class);

        loadCleanMethodList();
    }

    private void loadCleanMethodList() {
        // The dialog can be cancelled, but the cancel listener does nothing, so the request still
        // completes; both callbacks dismiss it.
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        final Map<String, String> params = new HashMap<>();
        // The "isInstall" extra defaults to false, so the server is asked for type "2" unless the
        // caller sets it to true, which sends "3".
        params.put("srvType", getIntent().getBooleanExtra("isInstall", false) ? "3" : "2");

        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ALL_CLEAN_METHOD, params, new GomeGJCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                // The dialog is already dismissed before this check, so nothing is left showing
                // when the method returns early.
                if (!BaseUtil.valLogin(AddCleanMethodActivity.this, response)) {
                    return;
                }
                BaseResultBean<List<CleanMethodListResponse>> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<List<CleanMethodListResponse>>>() {
                });
                // Only an rpco of 200 counts as success; any other code shows the server's message
                // and builds no list.
                if (resultBean.getRpco() == 200) {
                    allMethodList = resultBean.getBody();

                    //给方案设置ID
                    for (int i = 0; i<allMethodList.size();i++) {
                        for (int j = 0; j<allMethodList.get(i).getMaintenanceSpecBeanList().size();j++) {
                            // Each spec's string id is parsed into its int specId, which all later
                            // matching uses. A non-numeric id makes Integer.parseInt throw.
                            allMethodList.get(i).getMaintenanceSpecBeanList().get(j).setSpecId(Integer.parseInt(allMethodList.get(i).getMaintenanceSpecBeanList().get(j).getId()));
                        }
                    }

                    //加入已经选择的方案
                    for (int i = 0; i<allMethodList.size();i++) {
                        for (int j = 0; j<allMethodList.get(i).getMaintenanceSpecBeanList().size();j++) {
                            // Every selected entry with the same specId copies its count onto the
                            // spec, in groups of any type. For example, a selected {specId 12, num
                            // 2} sets spec 12 to 2. If the selection repeats a specId, the last
                            // entry wins.
                            for (int k = 0; k<orderMethodList.size();k++) {
                                if (orderMethodList.get(k).getSpecId() == allMethodList.get(i).getMaintenanceSpecBeanList().get(j).getSpecId()) {
                                    allMethodList.get(i).getMaintenanceSpecBeanList().get(j).setNum(orderMethodList.get(k).getNum());
                                }
                            }
                        }
                    }

                    rv_repairMethod.setLayoutManager(new LinearLayoutManager(AddCleanMethodActivity.this, LinearLayoutManager.VERTICAL, false));
                    adapter = new CleanMethodSelectAdapter(AddCleanMethodActivity.this, allMethodList, orderMethodList, new ItemClickListener_CleanMethodCount() {
                        @Override
                        public void onAdd(CleanMethodResponse cleanMethodResponse) {
                            for (int i = 0; i < allMethodList.size(); i++) {
                                for (int j = 0; j < allMethodList.get(i).getMaintenanceSpecBeanList().size(); j++) {
                                    // Only specs in groups of type 0 are changed. The break leaves
                                    // only the inner loop, so the same specId in another type-0
                                    // group is set too. The new count is the clicked item's count
                                    // plus one, e.g. 2 becomes 3.
                                    if (cleanMethodResponse.getSpecId() == allMethodList.get(i).getMaintenanceSpecBeanList().get(j).getSpecId() && allMethodList.get(i).getType() == 0) {
                                        allMethodList.get(i).getMaintenanceSpecBeanList().get(j).setNum(cleanMethodResponse.getNum() + 1);
                                        break;
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onDel(CleanMethodResponse cleanMethodResponse) {
                            // A count never goes below zero: at 0 only a toast is shown. Otherwise
                            // the matching type-0 specs get the clicked count minus one, e.g. 1
                            // becomes 0.
                            if (cleanMethodResponse.getNum() == 0) {
                                showShortToast("数量不能小于0");
                            } else {
                                for (int i = 0; i < allMethodList.size(); i++) {
                                    for (int j = 0; j < allMethodList.get(i).getMaintenanceSpecBeanList().size(); j++) {
                                        if (cleanMethodResponse.getSpecId() == allMethodList.get(i).getMaintenanceSpecBeanList().get(j).getSpecId() && allMethodList.get(i).getType() == 0) {
                                            allMethodList.get(i).getMaintenanceSpecBeanList().get(j).setNum(cleanMethodResponse.getNum() - 1);
                                            break;
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    rv_repairMethod.setAdapter(adapter);
                    // The adapter supplies a position, and the list jumps there without animation.
                    adapter.setOnScrollListener(new CleanMethodSelectAdapter.OnScrollListener() {
                        @Override
                        public void scrollTo(int pos) {
                            rv_repairMethod.scrollToPosition(pos);
                        }
                    });
                } else {
                    showShortToast(resultBean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit: //提交
                // Until the method list has loaded there is nothing to rebuild the selection from.
                if (allMethodList == null) {
                    return;
                }
                /*
                * 1、从新组合方案数据，直接选择 分类方案0，不待与其中方案不为零的方案。
                * 2、将方案数据返回上一步
                * */
                //从新组合方案数据
                orderMethodList.clear();
                // The list is rebuilt from allMethodList. Only specs with a count above zero in
                // type-0 groups are kept, so a spec decremented to 0 drops out. For example,
                // counts {a:2, b:0} in a type-0 group yield just a.
                for (int i = 0; i<allMethodList.size();i++) {
                    for (int j = 0 ; j<allMethodList.get(i).getMaintenanceSpecBeanList().size();j++) {
                        if (allMethodList.get(i).getMaintenanceSpecBeanList().get(j).getNum()>0 && allMethodList.get(i).getType() == 0) {
                            orderMethodList.add(allMethodList.get(i).getMaintenanceSpecBeanList().get(j));
                        }
                    }
                }
                //将方案数据返回上一步
                Intent intent = new Intent();
                // The result goes back under the same "selectMethod" key it was read from, so the
                // caller can pass it in again next time.
                intent.putExtra("selectMethod", JSON.toJSONString(orderMethodList));
                // The result code is 0, the value of Activity.RESULT_CANCELED, so the caller must
                // read the data without requiring RESULT_OK.
                setResult(0, intent);
                finish();
                break;
        }
    }
}
