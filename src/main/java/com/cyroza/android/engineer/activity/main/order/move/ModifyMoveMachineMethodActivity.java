/*
 * Lets an engineer edit the service plans of a move order. loadData fetches the current plans into
 * orderMethodList and attaches a freshly built adapter. The add button and the adapter's
 * other-price row open child screens, whose results onActivityResult merges or appends into that
 * same list. The delete listener removes rows from it. The save button calls submitMoveMethod,
 * which flattens the list into request rows and posts them. orderMethodList and adapter are the
 * shared state, and both are replaced once the load succeeds.
 */
package com.cyroza.android.engineer.activity.main.order.move;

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
import com.cyroza.android.engineer.adapter.move.RecyclerAdapter_Move_Machine_Modify;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.request.SubmitMoveMethodRequest;
import com.cyroza.android.engineer.common.jsonbean.response.OrderMoveMethodResponse;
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

public class ModifyMoveMachineMethodActivity extends BaseActivity {
    @BindView(R.id.rv_moveMethod)
    RecyclerView rv_moveMethod;
    @BindView(R.id.btn_addMethod)
    Button btn_addMethod;

    /**
     * Shared working list for loading, merging, deleting and saving. Entries with type 0 are the
     * user's own ordered plans: merging skips them, deleting refuses them, and saving leaves them
     * out. attributeType 1 marks other-price entries.
     */
    List<OrderMoveMethodResponse> orderMethodList = new ArrayList<>();
    private RecyclerAdapter_Move_Machine_Modify adapter;
    private Dialog dialog;
    private String orderId;
    /**
     * Sent with the load request; the save request reads the same extra again from the intent
     * instead of this field.
     */
    private String orderIdSub;
    private Integer payStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_move_machine_method);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by result code, not request code. 0 brings one plan under
        // "addMethod", and 1 brings a list under "otherPriceMethods". Because 0 is also the value
        // of RESULT_CANCELED, backing out of a child arrives here too, and the null check on data
        // filters that out.
        if (resultCode==0){
            if (data!=null){
                OrderMoveMethodResponse addMethod = JSON.parseObject(data.getStringExtra("addMethod"),OrderMoveMethodResponse.class);
                //判断当没有其他价格添加或者其他价格没有被下单时，添加的是否存在在集合中，若存在则只增加数量
                boolean isAddCount = false;
                // Finds the first non-user, non-other-price entry for the same service and size,
                // and bumps its count instead of adding a row. Example: the list holds service 5
                // with size 12 and num 1, and the added plan is service 5 with size 12. The
                // entry's num becomes 2 and the list size stays the same.
                for (int i=0;i<orderMethodList.size();i++){
                    if (orderMethodList.get(i).getType()==0){
                        //是用户下单方案
                        continue;
                    }
                    // With no freezing id on the added method, a match ignores the existing
                    // entry's freezing id. With one, the freezing id must also be equal. Size ids
                    // are compared as text, so an existing entry without a size id never matches
                    // an added one that has a size.
                    if(addMethod.getFreezingId()==null){
                        if (orderMethodList.get(i).getAttributeType()!=1&&orderMethodList.get(i).getServiceId().equals(addMethod.getServiceId())&&(orderMethodList.get(i).getSizeId()+"").equals(addMethod.getSizeId()+"")){
                            orderMethodList.get(i).setNum(orderMethodList.get(i).getNum()+1);
                            isAddCount = true;
                            break;
                        }
                    }else {
                        if(orderMethodList.get(i).getAttributeType()!=1&&orderMethodList.get(i).getServiceId().equals(addMethod.getServiceId())&&(orderMethodList.get(i).getSizeId()+"").equals(addMethod.getSizeId()+"")&&addMethod.getFreezingId().equals(orderMethodList.get(i).getFreezingId())){
                            orderMethodList.get(i).setNum(orderMethodList.get(i).getNum()+1);
                            isAddCount = true;
                            break;
                        }
                    }
                }
                // With no matching entry, the added plan becomes a new row with whatever num it
                // came with.
                if (!isAddCount){
                    orderMethodList.add(addMethod);
                }
                adapter.notifyDataSetChanged();
            }
        }else if (resultCode==1){
            if (data!=null){
                List<OrderMoveMethodResponse> otherPriceMethods = JSON.parseArray(data.getStringExtra("otherPriceMethods"),OrderMoveMethodResponse.class);
                // Other-price entries are appended as they are, with no merging, so adding the
                // same price twice gives two rows.
                orderMethodList.addAll(otherPriceMethods);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initView() {
        // Wires the title bar: the left button acts like back, and the right button saves the
        // whole list to the server.
        super.initView();
        setBarTitle("服务方案");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setBarRightBtnText("保存");
        setBarRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitMoveMethod();
            }
        });
        rv_moveMethod.setLayoutManager(new LinearLayoutManager(ModifyMoveMachineMethodActivity.this));
        // This first adapter wraps the initial empty list and is not attached to the RecyclerView.
        // Only the adapter built after a successful load is shown.
        adapter = new RecyclerAdapter_Move_Machine_Modify(ModifyMoveMachineMethodActivity.this,orderMethodList);
    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("orderId");
        orderIdSub = getIntent().getStringExtra("orderIdSub");
        // payStatus falls back to -1 when the caller passes no such extra.
        payStatus = getIntent().getIntExtra("payStatus",-1);
        btn_addMethod.setVisibility(View.VISIBLE);
        loadData();
    }

    private void loadData(){
        // The loading dialog is cancelable, but its cancel listener is empty, so nothing here
        // stops the request.
        dialog = GJLoadingDialog.show(ModifyMoveMachineMethodActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        Map<String,String> param = new HashMap<>();
        param.put("orderId",orderId);
        param.put("orderIdSub", orderIdSub);
        // GET with orderId and orderIdSub. On failure the list and the view stay as they were.
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ORDER_MOVE_METHOD, param, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int i) {
                dialog.dismiss();
                // The body is parsed only when BaseUtil.valLogin accepts the response. A rpco
                // other than 200 shows the server's message instead.
                if (BaseUtil.valLogin(ModifyMoveMachineMethodActivity.this,response)) {
                    BaseResultBean<List<OrderMoveMethodResponse>> result = JSON.parseObject(response, new TypeReference<BaseResultBean<List<OrderMoveMethodResponse>>>() {
                    });
                    if (result.getRpco() == 200) {
                        // The field now points to the server's list, so a new adapter over that
                        // list must be built. The listeners are set on it before it is attached.
                        orderMethodList = result.getBody();
                        adapter = new RecyclerAdapter_Move_Machine_Modify(ModifyMoveMachineMethodActivity.this, orderMethodList);
                        adapter.setOnDelListener(new RecyclerAdapter_Move_Machine_Modify.OnDelListener() {
                            @Override
                            public void onDel(final OrderMoveMethodResponse data) {

                                // Rows with type 0 are the user's ordered plans and can never be
                                // deleted from this screen.
                                if (data.getType()==0){
                                    //用户下单方案不能删除
                                    showShortToast("用户下单方案不可删除");
                                }else {
                                    //删除操作
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ModifyMoveMachineMethodActivity.this);
                                    builder.setMessage("确认删除该方案？");
                                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Removes the first row whose identity matches the
                                            // tapped one, whatever its num. A row with num 3 goes
                                            // away entirely. Other-price rows are matched by
                                            // service id and price. Other rows are matched by
                                            // service id and size id text, plus freezing id when
                                            // the row has one. Every branch also requires equal
                                            // attributeType and type. The break stops after one
                                            // removal, so the shifted indexes are never reused.
                                            for (int i=0;i<orderMethodList.size();i++){
                                                if (orderMethodList.get(i).getAttributeType()==1){
                                                    //其他类型的数据
                                                    if(orderMethodList.get(i).getServiceId().equals(data.getServiceId())&&data.getPrice().equals(orderMethodList.get(i).getPrice())&&orderMethodList.get(i).getAttributeType()==data.getAttributeType()&&orderMethodList.get(i).getType()==data.getType()){
                                                        orderMethodList.remove(i);
                                                        break;
                                                    }
                                                }else if (orderMethodList.get(i).getFreezingId()==null) {
                                                    if(orderMethodList.get(i).getServiceId().equals(data.getServiceId())&&(orderMethodList.get(i).getSizeId()+"").equals(data.getSizeId()+"")&&orderMethodList.get(i).getAttributeType()==data.getAttributeType()&&orderMethodList.get(i).getType()==data.getType()){
                                                        orderMethodList.remove(i);
                                                        break;
                                                    }
                                                }else {
                                                    if (orderMethodList.get(i).getServiceId().equals(data.getServiceId()) && (orderMethodList.get(i).getSizeId() + "").equals(data.getSizeId() + "") && orderMethodList.get(i).getFreezingId().equals(data.getFreezingId())&&orderMethodList.get(i).getAttributeType()==data.getAttributeType()&&orderMethodList.get(i).getType()==data.getType()) {
                                                        orderMethodList.remove(i);
                                                        break;
                                                    }
                                                }
                                            }
                                            // Refreshes the attached adapter, which shares this
                                            // list, so the removed row disappears.
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                    builder.setNegativeButton("取消", null);
                                    builder.show();
                                }
                            }
                        });
                        // Opens the other-price screen with request code 1. Its list comes back
                        // through onActivityResult with result code 1.
                        adapter.setOnOtherPriceClickListener(new RecyclerAdapter_Move_Machine_Modify.OnOtherPriceClickListener() {
                            @Override
                            public void onClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", orderId);
                                openActivityForResult(AddOtherPriceActivity.class, bundle, 1);
                            }
                        });
                        // Attaching happens only on success, so a failed load leaves the
                        // RecyclerView without an adapter.
                        rv_moveMethod.setAdapter(adapter);
                    } else {
                        showShortToast(result.getMsg());
                    }
                }
            }
        });

    }

    @OnClick({R.id.btn_addMethod})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_addMethod:
                Intent intent = new Intent(ModifyMoveMachineMethodActivity.this,AddMoveMachineMethodActivity.class);
                intent.putExtra("orderId",orderId);
                intent.putExtra("selectMethod",JSON.toJSONString(orderMethodList));
                startActivityForResult(intent,0);
                break;
        }
    }

    /**
     * Flattens every non-user entry into request rows. A service entry (attributeType 0) gives a
     * service row of type 0. It adds a size row of type 3 when it has a size, and a freezing row
     * of type 4 when it has a freezing id. Pids chain the rows: the size row points to the service
     * id and the freezing row to the size id. An other-price entry gives one row with goodsId "0".
     * Each price is sent in cents: 12.50 times 100 gives 1250.00, and setScale(0) makes it 1250. A
     * value whose cent amount still has a fraction makes setScale(0) throw ArithmeticException.
     */
    private void submitMoveMethod(){
        List<SubmitMoveMethodRequest> submitMoveMethodRequests = new ArrayList<>();
        for (int i=0;i<orderMethodList.size();i++){
            // User-ordered plans are never resubmitted.
            if (orderMethodList.get(i).getType()==0){
                continue;
            }
            if (orderMethodList.get(i).getAttributeType()==0) {
                //生成服务商品请求实体
                SubmitMoveMethodRequest submitMoveMethodRequest = new SubmitMoveMethodRequest();
                submitMoveMethodRequest.setOrderId(orderId);
                submitMoveMethodRequest.setType(orderMethodList.get(i).getType());
                submitMoveMethodRequest.setAttributeType(0);
                submitMoveMethodRequest.setAttributeId(orderMethodList.get(i).getServiceId()+"");
                submitMoveMethodRequest.setAttributeName(orderMethodList.get(i).getServiceName());
                submitMoveMethodRequest.setAttributeNum(orderMethodList.get(i).getNum());
                submitMoveMethodRequest.setAttributePrice(new BigDecimal(orderMethodList.get(i).getPrice()).multiply(new BigDecimal("100")).setScale(0) + "");
                submitMoveMethodRequests.add(submitMoveMethodRequest);
                if (orderMethodList.get(i).getSizeId() != null) {
                    //有服务大小的时候
                    SubmitMoveMethodRequest submitMoveMethodRequest_size = new SubmitMoveMethodRequest();
                    submitMoveMethodRequest_size.setOrderId(orderId);
                    submitMoveMethodRequest_size.setType(orderMethodList.get(i).getType());
                    submitMoveMethodRequest_size.setAttributeType(3);
                    submitMoveMethodRequest_size.setAttributeId(orderMethodList.get(i).getSizeId() + "");
                    submitMoveMethodRequest_size.setAttributeName(orderMethodList.get(i).getSize());
                    submitMoveMethodRequest_size.setAttributePid(orderMethodList.get(i).getServiceId());
                    submitMoveMethodRequest_size.setGoodsId(orderMethodList.get(i).getServiceId()+"");
                    // When a freezing row follows, the size row carries no num or price; the
                    // freezing row carries them instead.
                    if (orderMethodList.get(i).getFreezingId() == null) {
                        //没有是否冷冻选项得时候
                        submitMoveMethodRequest_size.setAttributeNum(orderMethodList.get(i).getNum());
                        submitMoveMethodRequest_size.setAttributePrice(new BigDecimal(orderMethodList.get(i).getPrice()).multiply(new BigDecimal("100")).setScale(0) + "");
                    }
                    submitMoveMethodRequests.add(submitMoveMethodRequest_size);
                }
                if (orderMethodList.get(i).getFreezingId() != null) {
                    //有是否冷冻
                    SubmitMoveMethodRequest submitMoveMethodRequest_freeze = new SubmitMoveMethodRequest();
                    submitMoveMethodRequest_freeze.setOrderId(orderId);
                    submitMoveMethodRequest_freeze.setType(orderMethodList.get(i).getType());
                    submitMoveMethodRequest_freeze.setAttributeType(4);
                    submitMoveMethodRequest_freeze.setAttributeId(orderMethodList.get(i).getFreezingId() + "");
                    submitMoveMethodRequest_freeze.setAttributeName(orderMethodList.get(i).getFreezing());
                    submitMoveMethodRequest_freeze.setAttributePid(orderMethodList.get(i).getSizeId());
                    submitMoveMethodRequest_freeze.setGoodsId(orderMethodList.get(i).getServiceId()+"");
                    submitMoveMethodRequest_freeze.setAttributeNum(orderMethodList.get(i).getNum());
                    submitMoveMethodRequest_freeze.setAttributePrice(new BigDecimal(orderMethodList.get(i).getPrice()).multiply(new BigDecimal("100")).setScale(0) + "");
                    // With a freezing option, fittings are not sent as rows of their own. They are
                    // serialized as a JSON array into the freezing row's attributeDigest, and each
                    // has its pid set to the service id.
                    if (orderMethodList.get(i).getFittList() != null) {
                        //有其他配件
                        List<SubmitMoveMethodRequest> jsonArr_part = new ArrayList<>();
                        for (int j = 0; j < orderMethodList.get(i).getFittList().size(); j++) {
                            SubmitMoveMethodRequest submitMoveMethodRequest_part = new SubmitMoveMethodRequest();
                            submitMoveMethodRequest_part.setOrderId(orderId);
                            // Fitting rows always use type 1, whatever the type of their parent
                            // entry.
                            submitMoveMethodRequest_part.setType(1);
                            submitMoveMethodRequest_part.setAttributePid(orderMethodList.get(i).getServiceId());
                            submitMoveMethodRequest_part.setGoodsId(orderMethodList.get(i).getServiceId()+"");
                            submitMoveMethodRequest_part.setAttributeType(2);
                            submitMoveMethodRequest_part.setAttributeId(orderMethodList.get(i).getFittList().get(j).getFittingId());
                            submitMoveMethodRequest_part.setAttributeName(orderMethodList.get(i).getFittList().get(j).getFittingName());
                            submitMoveMethodRequest_part.setAttributeDesc(orderMethodList.get(i).getFittList().get(j).getSize());
                            submitMoveMethodRequest_part.setAttributeNum(orderMethodList.get(i).getFittList().get(j).getNum());
                            submitMoveMethodRequest_part.setAttributePrice(new BigDecimal(orderMethodList.get(i).getFittList().get(j).getPrice()).multiply(new BigDecimal("100")).setScale(0) + "");
                            jsonArr_part.add(submitMoveMethodRequest_part);
                        }
                        submitMoveMethodRequest_freeze.setAttributeDigest(JSON.toJSONString(jsonArr_part));
                    }
                    submitMoveMethodRequests.add(submitMoveMethodRequest_freeze);
                }
            }else if (orderMethodList.get(i).getAttributeType()==1){
                //其他类型
                SubmitMoveMethodRequest submitMoveMethodRequest = new SubmitMoveMethodRequest();
                submitMoveMethodRequest.setOrderId(orderId);
                submitMoveMethodRequest.setType(orderMethodList.get(i).getType());
                submitMoveMethodRequest.setAttributeType(1);
                submitMoveMethodRequest.setGoodsId("0");
                submitMoveMethodRequest.setAttributeId(orderMethodList.get(i).getServiceId()+"");
                submitMoveMethodRequest.setAttributeName(orderMethodList.get(i).getServiceName());
                submitMoveMethodRequest.setAttributeNum(orderMethodList.get(i).getNum());
                submitMoveMethodRequest.setAttributePrice(new BigDecimal(orderMethodList.get(i).getPrice()).multiply(new BigDecimal("100")).setScale(0) + "");
                submitMoveMethodRequest.setAttributeDesc(orderMethodList.get(i).getAttributeDesc());
                submitMoveMethodRequests.add(submitMoveMethodRequest);
            }
            // This check sits outside the attributeType branches. Any entry without a freezing id,
            // other-price entries included, therefore sends its fittings as separate rows. Each
            // such row has its pid set to the entry's size id, which can be null.
            if (orderMethodList.get(i).getFittList() != null&&orderMethodList.get(i).getFreezingId() == null) {
                for (int j=0;j<orderMethodList.get(i).getFittList().size();j++){
                    SubmitMoveMethodRequest submitMoveMethodRequest = new SubmitMoveMethodRequest();
                    submitMoveMethodRequest.setOrderId(orderId);
                    submitMoveMethodRequest.setType(1);
                    submitMoveMethodRequest.setAttributePid(orderMethodList.get(i).getSizeId());
                    submitMoveMethodRequest.setGoodsId(orderMethodList.get(i).getServiceId()+"");
                    submitMoveMethodRequest.setAttributeType(2);
                    submitMoveMethodRequest.setAttributeId(orderMethodList.get(i).getFittList().get(j).getFittingId());
                    submitMoveMethodRequest.setAttributeName(orderMethodList.get(i).getFittList().get(j).getFittingName());
                    submitMoveMethodRequest.setAttributeDesc(orderMethodList.get(i).getFittList().get(j).getSize());
                    submitMoveMethodRequest.setAttributeNum(orderMethodList.get(i).getFittList().get(j).getNum());
                    submitMoveMethodRequest.setAttributePrice(new BigDecimal(orderMethodList.get(i).getFittList().get(j).getPrice()).multiply(new BigDecimal("100")).setScale(0) + "");
                    submitMoveMethodRequests.add(submitMoveMethodRequest);
                }
            }
        }
        // Same cancelable loading dialog with an empty cancel listener as in loadData.
        dialog = GJLoadingDialog.show(ModifyMoveMachineMethodActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        Map<String,String> param = new HashMap<>();
        param.put("orderId",orderId);
        param.put("orderIdSub", getIntent().getStringExtra("orderIdSub"));
        // All rows go as a single JSON string in the "items" form field, together with orderId and
        // orderIdSub.
        param.put("items", JSON.toJSONString(submitMoveMethodRequests));
        GomeGJOkhttpUtils.gomeOkhttpUtils_Post(CommonURLPart.URL_SUBMIT_MOVE_METHOD, param, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int i) {
                dialog.dismiss();
                // The raw response is logged before any check, including responses that valLogin
                // will reject.
                GomeGJLog.e(LoginActivity.class,response);
                if (BaseUtil.valLogin(ModifyMoveMachineMethodActivity.this,response)) {
                    BaseResultBean<String> result = JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {
                    });
                    if (result.getRpco() == 200) {
                        // On success, result code 0 with no data is handed back to the caller, and
                        // the screen closes. A failure keeps the screen open with the edited list
                        // intact, so the user can retry the save.
                        setResult(0);
                        finish();
                    } else {
                        showShortToast(result.getMsg());
                    }
                };
            }
        });
    }
}
