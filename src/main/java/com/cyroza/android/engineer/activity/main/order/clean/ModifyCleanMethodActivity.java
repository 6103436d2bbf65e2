/*
 * Lets the user review and save the cleaning plans attached to one order. loadData fetches the
 * plans for the orderId from the intent, builds the adapter and shows it in the list. The add
 * button opens AddCleanMethodActivity, and the list it returns replaces the current one in
 * onActivityResult. The Save button posts the whole list back. The plan list, the adapter,
 * payStatus and the loading dialog are fields shared by these paths, and payStatus chooses between
 * two delete behaviours: at 0 a delete removes the whole plan, and at any other value it lowers
 * the plan's quantity by one.
 */
package com.cyroza.android.engineer.activity.main.order.clean;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Clean_Modify;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.CleanMethodResponse;
import com.cyroza.android.engineer.common.jsonbean.response.LoginResponse;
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

/**   商品清洗方案
 *
 */
public class ModifyCleanMethodActivity extends BaseActivity{

    /**
     * Bound to the layout by ButterKnife, so it is usable only after binding, which the initView
     * and initData hooks rely on.
     */
    @BindView(R.id.rv_repairMethod)
    RecyclerView rv_repairMethod;

    @BindView(R.id.btn_addMethod)
    Button btn_addMethod;

    private String orderId;

    private RecyclerAdapter_Clean_Modify adapter;

    /**
     * Read from the intent in initData, with -1 when the extra is absent. Only 0 counts as the
     * whole-plan mode, so -1 behaves like any other non-zero value.
     */
    private Integer payStatus;
    /**
     * Current plans; shown by the adapter and serialized for both the add screen and the save
     * request. Reassigned wholesale by loadData and onActivityResult, so each rebuilds the adapter
     * to keep them in step.
     */
    List<CleanMethodResponse> orderMethodList = new ArrayList<>();
    /**
     * One field serves both requests; each callback path dismisses whichever dialog was last
     * shown.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_repair_method);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 0 with data present. The returned "selectMethod" JSON becomes
        // the new list, and a new adapter is built because the old one still holds the old list
        // reference.
        if (resultCode==0){
            if (data!=null){
                orderMethodList= JSON.parseArray(data.getStringExtra("selectMethod"),
                        CleanMethodResponse.class);

                adapter = new RecyclerAdapter_Clean_Modify(ModifyCleanMethodActivity.this, orderMethodList,
                        payStatus);
                adapter.setOnDelListener(new RecyclerAdapter_Clean_Modify.OnDelListener() {
                    @Override
                    public void onDel(final String id) {
                        // Non-zero payStatus lowers a quantity instead of removing. For example,
                        // num 3 becomes 2, while num 1 stays 1 and shows the minimum-quantity
                        // toast. In this path the change is applied at once, with no confirmation.
                        if (payStatus != 0) {
                            for (int i = 0; i < orderMethodList.size(); i++) {
                                if (orderMethodList.get(i).getId().equals(id)) {
                                    if (orderMethodList.get(i).getNum()<=1){
                                        showShortToast("方案数量最小为1");
                                    }else {
                                        orderMethodList.get(i).setNum(orderMethodList.get(i).getNum() - 1);
                                    }
                                    // Stops at the first entry whose id matches, so duplicate ids
                                    // affect only the earliest one.
                                    break;
                                }
                            }
                            // Runs even when nothing changed, so the list redraws after the toast
                            // too.
                            adapter.notifyDataSetChanged();
                        } else {
                            // In remove mode the last plan can't be deleted. With a size of 1 the
                            // user only sees a toast.
                            if (orderMethodList.size() <= 1) {
                                showShortToast("无法删除，服务方案至少需要一项");
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ModifyCleanMethodActivity.this);
                                builder.setMessage("确认删除该方案？");
                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The id is searched again when the user confirms rather
                                        // than when the dialog opens, so the removal uses the list
                                        // as it is at confirmation time.
                                        for (int i = 0; i < orderMethodList.size(); i++) {
                                            if (orderMethodList.get(i).getId().equals(id)) {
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
                    }
                });
                rv_repairMethod.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("服务方案");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setBarRightBtnText("保存");
        setBarRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitCleanMethod();
            }
        });

        // The layout manager is set here, and the adapter is attached only once data arrives from
        // loadData or onActivityResult.
        rv_repairMethod.setLayoutManager(new LinearLayoutManager(ModifyCleanMethodActivity.this));
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        payStatus = intent.getIntExtra("payStatus",-1);
        // New plans can be added only in payStatus 0 mode; otherwise the add button is hidden.
        if (payStatus==0){
            btn_addMethod.setVisibility(View.VISIBLE);
        }else{
            btn_addMethod.setVisibility(View.GONE);
        }
        // Runs after orderId and payStatus are read, since both the request and the adapter need
        // them.
        loadData();
    }

    private void loadData() {
        dialog = GJLoadingDialog.show(ModifyCleanMethodActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("orderId",orderId);
        // GET with orderId. A network error shows a toast and closes the dialog, and the list
        // stays empty.
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ORDER_CLEAN_METHOD, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                // The body is parsed only when BaseUtil.valLogin accepts the response. An rpco of
                // 200 means success, and any other code shows the server's msg.
                if (BaseUtil.valLogin(ModifyCleanMethodActivity.this,response)) {
                    BaseResultBean<List<CleanMethodResponse>> resultBean = JSON.parseObject(response,
                            new TypeReference<BaseResultBean<List<CleanMethodResponse>>>() {
                            });
                    if (resultBean.getRpco() == 200) {
                        orderMethodList = resultBean.getBody();
                        for (int i = 0; i < orderMethodList.size(); i++) {
                            // Copies specId into id as a string, for example specId 12 gives id
                            // "12". The delete listener matches rows by this id.
                            orderMethodList.get(i).setId(""+orderMethodList.get(i).getSpecId());
                        }

                        adapter=new RecyclerAdapter_Clean_Modify(ModifyCleanMethodActivity.this, orderMethodList, payStatus);
                        adapter.setOnDelListener(new RecyclerAdapter_Clean_Modify.OnDelListener() {
                            @Override
                            public void onDel(final String id) {
                                // Unlike the listener in onActivityResult, this path asks for
                                // confirmation before lowering the quantity. At num 1 it only
                                // shows the toast and refreshes.
                                if (payStatus != 0) {
                                    for (int i = 0; i < orderMethodList.size(); i++) {
                                        if (orderMethodList.get(i).getId().equals(id)) {
                                            if (orderMethodList.get(i).getNum()<=1){
                                                showShortToast("方案数量最小为1");
                                                adapter.notifyDataSetChanged();
                                                break;
                                            }else{
                                                AlertDialog.Builder builder = new AlertDialog.Builder(ModifyCleanMethodActivity.this);
                                                builder.setMessage("确认删除该方案？");
                                                // The matching index is captured in a final local so
                                                // the dialog callback can use it. The dialog's own
                                                // int parameter shadows i, so it can't be used
                                                // there.
                                                final int finalI = i;
                                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        // Lowers the stored quantity by one, for example
                                                        // from 2 to 1, then redraws.
                                                        orderMethodList.get(finalI).setNum(orderMethodList.get(finalI).getNum() - 1);
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                });
                                                builder.setNegativeButton("取消", null);
                                                builder.show();
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // Same whole-plan removal rule as in onActivityResult: at
                                    // least one plan must remain, and the removal happens only on
                                    // confirm.
                                    if (orderMethodList.size() <= 1) {
                                        showShortToast("服务方案不可少于一项");
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(ModifyCleanMethodActivity.this);
                                        builder.setMessage("确认删除该方案？");
                                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                for (int i = 0; i < orderMethodList.size(); i++) {
                                                    if (orderMethodList.get(i).getId().equals(id)) {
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
                            }
                        });
                        rv_repairMethod.setAdapter(adapter);
                    }else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Sends the current list as it stands, including any quantity changes or removals not yet
     * sent.
     */
    private void submitCleanMethod() {
        dialog = GJLoadingDialog.show(ModifyCleanMethodActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("orderId",orderId);
        // The whole list, each entry with its id and num, is sent as one JSON string in the
        // jsonStr form field along with orderId.
        params.put("jsonStr", JSON.toJSONString(orderMethodList));
        GomeGJOkhttpUtils.gomeOkhttpUtils_Post(CommonURLPart.URL_SUBMIT_CLEAN_METHOD, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                GomeGJLog.e(LoginActivity.class,response);
                if (BaseUtil.valLogin(ModifyCleanMethodActivity.this,response)) {
                    // The body type is not used here; only rpco and msg are read.
                    BaseResultBean<LoginResponse> resultBean = JSON.parseObject(response,
                            new TypeReference<BaseResultBean<LoginResponse>>() {
                            });
                    if (resultBean.getRpco() == 200) {
                        // Result code 0 tells the caller that the save succeeded, and then the
                        // screen closes. A failure keeps the screen open and shows the server
                        // message.
                        setResult(0);
                        finish();
                    }else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_addMethod})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.btn_addMethod:
                intent=new Intent(ModifyCleanMethodActivity.this,AddCleanMethodActivity.class);
                intent.putExtra("orderId",orderId);
                // Sends the current selection as JSON so the add screen starts from it. The list
                // it returns in "selectMethod" replaces this one completely.
                intent.putExtra("selectMethod",JSON.toJSONString(orderMethodList));
                // Forwards this activity's own isInstall flag, which defaults to false when
                // absent.
                intent.putExtra("isInstall",getIntent().getBooleanExtra("isInstall",false));
                // Request code 0. onActivityResult checks only the result code, not this value.
                startActivityForResult(intent,0);
                break;
        }
    }

}
