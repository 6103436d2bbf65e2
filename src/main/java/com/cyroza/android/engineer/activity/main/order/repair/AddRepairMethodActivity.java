/*
 * Lets the user choose repair methods for an order and hands the chosen list back to the caller as
 * JSON under "selectMethod" with result code 0. initData reads the order id and the current
 * selection from the intent, then loadRepairMethodList fetches all method groups for that order
 * and builds the adapter. orderMethodList is the one shared selection: the adapter's child-click
 * callback adds or removes entries in it, and both the submit button and a returned custom method
 * serialize it. A custom method comes from CustomRepairMethodActivity, is appended to the list,
 * and immediately ends this screen.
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.adapter.RepairMethodSelectAdapter;
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_Custom_RepairMethod;
import com.cyroza.android.engineer.adapter.listener.RepairMethodSelectChildrenItemClickListener;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.OrderMethodResponse;
import com.cyroza.android.engineer.common.jsonbean.response.RepairMethodListResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddRepairMethodActivity extends BaseActivity{

    @BindView(R.id.rv_repairMethod)
    RecyclerView rv_repairMethod;

    /**
     * Read once in initData and sent as the only query parameter of the method-list request.
     */
    private String orderId;
    /**
     * Selection shared with the adapter, which gets this same reference; it is changed in place by
     * the child-click callback and onActivityResult, and serialized on exit.
     */
    private List<OrderMethodResponse> orderMethodList;
    private RepairMethodSelectAdapter adapter;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_repair_method);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // CustomRepairMethodActivity answers with code 0 and a "customMethod" extra; the null
        // check skips any return that brings no intent, so nothing is parsed or added then.
        if(resultCode == 0 && data != null){
            orderMethodList.add(JSON.parseObject(data.getStringExtra("customMethod"),OrderMethodResponse.class));
            Intent intent = new Intent();
            // Returning here means adding one custom method also submits every other current
            // selection, in the same format as the submit button.
            intent.putExtra("selectMethod", JSON.toJSONString(orderMethodList));
            setResult(0,intent);
            finish();
        }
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
        // Parses the caller's JSON array of OrderMethodResponse; this list must be ready before
        // loadRepairMethodList, because the adapter is given it.
        orderMethodList = JSON.parseArray(getIntent().getStringExtra("selectMethod"),OrderMethodResponse.class);
        loadRepairMethodList();
    }

    private void loadRepairMethodList(){
        // The cancel listener is empty, so dismissing the dialog by hand does not stop the
        // request; the callbacks still run and dismiss it again.
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) { }
        });
        Map<String,String> params = new HashMap<>();
        params.put("orderId",orderId);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ALL_REPAIR_METHOD,params,new GomeGJCallBack(){
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows a toast and leaves the list without an adapter.
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // The loading dialog closes first, so it also closes when valLogin rejects the
                // response.
                dialog.dismiss();
                // When valLogin rejects the response, nothing is parsed and the list stays empty.
                if(!BaseUtil.valLogin(AddRepairMethodActivity.this, response)) return;
                BaseResultBean<List<RepairMethodListResponse>> resultBean = JSON.parseObject(response,new TypeReference<BaseResultBean<List<RepairMethodListResponse>>>(){});
                // Only rpco 200 builds the list; any other code shows the server's message.
                if(resultBean.getRpco()==200){
                    for(int i = 0;i<resultBean.getBody().size();i++){
                        if(resultBean.getBody().get(i).getChild() != null){
                            for(int j = 0;j<resultBean.getBody().get(i).getChild().size();j++){
                                // Each child's string id becomes its int refId, which is the key
                                // used later to find it in the selection; for example id "15"
                                // gives refId 15, and a non-numeric id throws
                                // NumberFormatException here.
                                resultBean.getBody().get(i).getChild().get(j).setRefId(Integer.parseInt(resultBean.getBody().get(i).getChild().get(j).getId()));
                            }
                        }
                    }

                    // An extra entry of type 2, with no other fields set, is added after all
                    // server groups, so it is always the adapter's last item.
                    RepairMethodListResponse repairMethodListResponse = new RepairMethodListResponse();
                    repairMethodListResponse.setType(2);
                    resultBean.getBody().add(repairMethodListResponse);

                    rv_repairMethod.setLayoutManager(new LinearLayoutManager(AddRepairMethodActivity.this,LinearLayoutManager.VERTICAL,false));

                    adapter = new RepairMethodSelectAdapter(AddRepairMethodActivity.this, resultBean.getBody(), orderMethodList, new RepairMethodSelectChildrenItemClickListener() {
                        @Override
                        public void onClick(OrderMethodResponse childBean, boolean isChecked) {
                            // isChecked is the state before the click: a checked child is removed,
                            // an unchecked one is added. Removal matches on refId and stops at the
                            // first match, so one click removes at most one entry.
                            if(isChecked){
                                for(int i = 0;i<orderMethodList.size();i++){
                                    if(orderMethodList.get(i).getRefId() == childBean.getRefId()){
                                        orderMethodList.remove(i);
                                        break;
                                    }
                                }
                            }else{
                                orderMethodList.add(childBean);
                            }
                            // The whole adapter is refreshed because the selection it reads was
                            // just changed in place.
                            adapter.notifyDataSetChanged();
                        }
                    });

                    adapter.setItemClickListener_custom_repairMethod(new ItemClickListener_Custom_RepairMethod() {
                        @Override
                        public void onClick() {
                            // Request code 0; the answer is handled in onActivityResult.
                            openActivityForResult(CustomRepairMethodActivity.class,null,0);
                        }
                    });
                    rv_repairMethod.setAdapter(adapter);
                    // Lets the adapter ask the RecyclerView to scroll to a given adapter position.
                    adapter.setOnScrollListener(new RepairMethodSelectAdapter.OnScrollListener() {
                        @Override
                        public void scrollTo(int pos) {
                            rv_repairMethod.scrollToPosition(pos);
                        }
                    });

                }else{
                    showShortToast(resultBean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view){
        switch (view.getId()){
            //提交
            case R.id.btn_submit:
                Intent intent = new Intent();
                // Submits the current selection unchanged, in the same key and format
                // onActivityResult uses, so the caller reads both exits the same way.
                intent.putExtra("selectMethod", JSON.toJSONString(orderMethodList));
                setResult(0,intent);
                finish();
                break;
            default:
                break;
        }
    }
}
