/*
 * Lets the user build one moving service plan in three steps and return it to the calling screen.
 * The first step is a service item, the second a size spec and the third, only when needed, a
 * refrigerant. loadMoveMethodList fills dataList with the rows and attaches the adapter. The
 * adapter's click listener then drives the chain: picking a service calls getPartData, picking a
 * spec adds, updates or removes the refrigerant row, and once the choice is complete
 * getMethodPrice fetches the price. dataList, isSelectAll, adapter and dialog are shared by all of
 * these steps. Submit is accepted only after a price fetch has succeeded.
 */
package com.cyroza.android.engineer.activity.main.order.move;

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
import com.cyroza.android.engineer.adapter.move.MoveMachineMethodSelectAdapter;
import com.cyroza.android.engineer.adapter.viewholder.MoveMethodSelectChildViewHolder;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMachineMethodListResponseTest;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMethodPriceResponse;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMethodResponse;
import com.cyroza.android.engineer.common.jsonbean.response.MoveSpecListResponse;
import com.cyroza.android.engineer.common.jsonbean.response.OrderMoveMethodResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddMoveMachineMethodActivity extends BaseActivity {

    @BindView(R.id.rv_moveMethod)
    RecyclerView rv_moveMethod;

    /**
     * Becomes true only when getMethodPrice succeeds. It goes back to false when the list reloads,
     * when a new service's specs arrive, or when a spec that needs a refrigerant is picked. The
     * submit button checks it.
     */
    private boolean isSelectAll = false;

    //服务信息列表
    List<MoveMachineMethodListResponseTest> dataList = new ArrayList<>();
    /**
     * Created only in loadMoveMethodList's success branch. getPartData, getMethodPrice and the
     * click listener use it without a null check. That works because the listener is attached to
     * this same adapter, so those paths can only start once it exists.
     */
    private MoveMachineMethodSelectAdapter adapter;
    private String orderId;//订单号
    /**
     * Every request overwrites this single field with its own loading dialog. Each callback
     * dismisses whatever dialog the field holds when the callback runs.
     */
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_move_method);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        // Read from the "orderId" extra. It is null when the caller did not set that extra.
        orderId = getIntent().getStringExtra("orderId");
        loadMoveMethodList();
    }

    /**
     * 获取数据
     */
    private void loadMoveMethodList() {
        // The cancel listener is empty, so cancelling the dialog does nothing to the request and
        // its callbacks still run.
        dialog = GJLoadingDialog.show(AddMoveMachineMethodActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        // Sent with no parameters, so the whole service list is requested.
        Map<String, String> params = new HashMap<>();
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_MOVE_METHOD, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                if (BaseUtil.valLogin(AddMoveMachineMethodActivity.this, response)) {
                    BaseResultBean<List<MoveMethodResponse>> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<List<MoveMethodResponse>>>() {
                    });
                    // An rpco of 200 is the only success path. Any other code just shows the
                    // server's message and leaves the list as it was.
                    if (resultBean.getRpco() == 200) {
                        // Rebuilds the rows from scratch. Row "1" holds the service methods, row
                        // "2" is the spec header, and a third row has no id and type 2. Later code
                        // finds rows by these ids and types, so changing them breaks selection,
                        // pricing and submit.
                        dataList.clear();
                        isSelectAll = false;
                        MoveMachineMethodListResponseTest method = new MoveMachineMethodListResponseTest();
                        method.setId("1");
                        method.setName("服务项目");
                        method.setMethodList(resultBean.getBody());
                        dataList.add(method);
                        MoveMachineMethodListResponseTest spec = new MoveMachineMethodListResponseTest();
                        spec.setId("2");
                        spec.setName("规格");
                        // The spec header stays without specs until getPartData fills it after a
                        // service is picked.
                        spec.setSpecList(null);
                        dataList.add(spec);
                        // Because this row has no id, every id check in getMethodPrice, submit and
                        // the listener passes over it.
                        MoveMachineMethodListResponseTest typeItem = new MoveMachineMethodListResponseTest();
                        typeItem.setType(2);
                        dataList.add(typeItem);
                        rv_moveMethod.setLayoutManager(new LinearLayoutManager(AddMoveMachineMethodActivity.this, LinearLayoutManager.VERTICAL, false));
                        // The adapter is bound to dataList itself. Later inserts, removals and
                        // setter calls on dataList appear on screen after notifyDataSetChanged.
                        adapter = new MoveMachineMethodSelectAdapter(AddMoveMachineMethodActivity.this, dataList);
                        adapter.setOnItemClickListener(onItemClickListener);
                        rv_moveMethod.setAdapter(adapter);
                        // The adapter asks for scrolling through this callback, which moves the
                        // RecyclerView to the position it gives.
                        adapter.setOnScrollListener(new MoveMachineMethodSelectAdapter.OnScrollListener() {
                            @Override
                            public void scrollTo(int pos) {
                                rv_moveMethod.scrollToPosition(pos);
                            }
                        });
                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 根据方案名称id获取规格数据
     *
     * @param serviceId 服务项目id
     */
    private void getPartData(Integer serviceId) {
        dialog = GJLoadingDialog.show(AddMoveMachineMethodActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        Map<String, String> params = new HashMap<>();
        // The id is joined to an empty string, so a null serviceId is sent as the text "null".
        params.put("serviceId", "" + serviceId);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_GET_SPEC_BY_ID, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                if (BaseUtil.valLogin(AddMoveMachineMethodActivity.this, response)) {
                    BaseResultBean<List<MoveSpecListResponse.SpecBeansBean>> resultBean = JSON.parseObject(response, new
                            TypeReference<BaseResultBean<List<MoveSpecListResponse.SpecBeansBean>>>() {
                            });
                    if (resultBean.getRpco() == 200) {
                        // A null body leaves the rows and the current selection untouched.
                        if (resultBean.getBody() != null) {
                            // A new service makes the old price and refrigerant choice invalid.
                            // The price shows "0.00" and submit is blocked until a new price
                            // arrives.
                            isSelectAll = false;
                            adapter.setSinglePrice("0.00");
                            // The i-- keeps the index on the element that shifts into the removed
                            // slot. For example, with ids [1,2,3,3], removing index 2 sets i back
                            // to 1, the loop moves to 2 again and removes the second "3".
                            for (int i = 0; i < dataList.size(); i++) { // remove制冷剂
                                if ("3".equals(dataList.get(i).getId())) {
                                    dataList.remove(i);
                                    i--;
                                }
                            }
                            MoveMachineMethodListResponseTest spec = null;
                            for (int i = 0; i < dataList.size(); i++) { // 找到规格数据index，设置规格列表
                                // Requiring type 0 picks the spec header itself and not another
                                // row that also carries id "2".
                                if ("2".equals(dataList.get(i).getId()) && dataList.get(i).getType() == 0) {
                                    dataList.get(i).setSpecList(resultBean.getBody());
                                    spec = dataList.get(i);
                                    break;
                                }
                            }
                            // 先折叠再展开
                            if (spec != null && spec.isExpand()) {
                                adapter.getSelectItemClickListener().onHideChildren(spec);
                            }
                            adapter.notifyDataSetChanged();
                            if (spec != null) {
                                adapter.getSelectItemClickListener().onExpandChildren(spec);
                            }
                        }
                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }


    /**
     * 根据选项规格获取价格
     */
    private void getMethodPrice() {
        dialog = GJLoadingDialog.show(AddMoveMachineMethodActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        Map<String, String> params = new HashMap<>();
        // For each of rows "1", "2" and "3", only the first checked item's id is sent. A row with
        // nothing checked leaves its key out. When there is no refrigerant row, "refrigerantId" is
        // never sent.
        for (int i = 0; i < dataList.size(); i++) {
            if ("1".equals(dataList.get(i).getId())) { //选择服务方案，获取服务id
                for (int j = 0; j < dataList.get(i).getMethodList().size(); j++) {
                    if (dataList.get(i).getMethodList().get(j).isChecked()) {
                        params.put("serviceId", "" + dataList.get(i).getMethodList().get(j).getServiceId());
                        break;
                    }
                }
            }
            if ("2".equals(dataList.get(i).getId())) { //选择规格，获取规格id
                for (int j = 0; j < dataList.get(i).getSpecList().size(); j++) {
                    if (dataList.get(i).getSpecList().get(j).isChecked()) {
                        params.put("specId", "" + dataList.get(i).getSpecList().get(j).getId());
                        break;
                    }
                }
            }
            if ("3".equals(dataList.get(i).getId())) { //选择制冷剂，获取对应id
                for (int j = 0; j < dataList.get(i).getColdList().size(); j++) {
                    if (dataList.get(i).getColdList().get(j).isChecked()) {
                        params.put("refrigerantId", "" + dataList.get(i).getColdList().get(j).getId());
                        break;
                    }
                }
            }
        }

        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_GET_MOVE_METHOD_PRICE, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                if (BaseUtil.valLogin(AddMoveMachineMethodActivity.this, response)) {
                    BaseResultBean<MoveMethodPriceResponse> resultBean = JSON.parseObject(response, new
                            TypeReference<BaseResultBean<MoveMethodPriceResponse>>() {
                            });
                    if (resultBean.getRpco() == 200) {
                        // The price is the last step, so a successful reply completes the
                        // selection and lets submit proceed. The adapter then shows the returned
                        // price.
                        isSelectAll = true;
                        adapter.setSinglePrice(resultBean.getBody().getPrice());
                        adapter.notifyDataSetChanged();
                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }


    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submit is refused until a price has been fetched for the current selection.
                if (isSelectAll) {
                    OrderMoveMethodResponse response = new OrderMoveMethodResponse();
                    // Copies the name and id of the first checked item in each selection row into
                    // the result. When there is no refrigerant row, the freezing fields stay
                    // unset.
                    for (int i = 0; i < dataList.size(); i++) {
                        if ("1".equals(dataList.get(i).getId())) { //方案名称
                            for (int j = 0; j < dataList.get(i).getMethodList().size(); j++) {
                                if (dataList.get(i).getMethodList().get(j).isChecked()) {
                                    response.setServiceName(dataList.get(i).getMethodList().get(j).getServiceName());
                                    response.setServiceId(dataList.get(i).getMethodList().get(j).getServiceId());
                                    break;
                                }
                            }
                        }
                        if ("2".equals(dataList.get(i).getId())) { // 规格
                            for (int j = 0; j < dataList.get(i).getSpecList().size(); j++) {
                                if (dataList.get(i).getSpecList().get(j).isChecked()) {
                                    response.setSize(dataList.get(i).getSpecList().get(j).getName());
                                    response.setSizeId(dataList.get(i).getSpecList().get(j).getId());
                                    break;
                                }
                            }
                        }
                        if ("3".equals(dataList.get(i).getId())) { // 制冷剂
                            for (int j = 0; j < dataList.get(i).getColdList().size(); j++) {
                                if (dataList.get(i).getColdList().get(j).isChecked()) {
                                    response.setFreezing(dataList.get(i).getColdList().get(j).getName());
                                    response.setFreezingId(dataList.get(i).getColdList().get(j).getId());
                                    break;
                                }
                            }
                        }
                    }
                    // The price is the one getMethodPrice last stored in the adapter. The quantity
                    // comes from the adapter's method count.
                    response.setPrice(adapter.getSinglePrice());
                    response.setNum(adapter.getMethodCount());
                    response.setType(1);
                    // attributeType is 0 here, while the surcharge entries built by
                    // AddOtherPriceActivity use 1. Both use type 1.
                    response.setAttributeType(0);
                    Intent intent = new Intent();
                    // The plan goes back as a JSON string under the "addMethod" extra with result
                    // code 0, so the caller must read that key for that code.
                    intent.putExtra("addMethod", JSON.toJSONString(response));
                    setResult(0, intent);
                    finish();
                } else {
                    showShortToast("您的方案还未选择完整");
                }
                break;
        }
    }

    /**
     * Built as a field initializer, so it already exists when loadMoveMethodList attaches it. It
     * turns child-row clicks into the next step: service to getPartData, spec to refrigerant
     * handling or pricing, refrigerant to getMethodPrice.
     */
    MoveMethodSelectChildViewHolder.OnItemClickListener onItemClickListener = new MoveMethodSelectChildViewHolder.OnItemClickListener() {
        @Override
        public void onMethodClick(MoveMethodResponse bean) { // 点击方案名称
            getPartData(bean.getServiceId());
        }

        @Override
        public void onPartClick(MoveSpecListResponse.SpecBeansBean bean) { // 点击规格
            // A spec that lists refrigerants needs one more choice before it can be priced. The
            // price is reset and submit is blocked until a refrigerant click triggers
            // getMethodPrice.
            if (bean.getRefrigerantBeans() != null && bean.getRefrigerantBeans().size() != 0) { //  规格类型有制冷剂
                isSelectAll = false;
                adapter.setSinglePrice("0.00");
                boolean isHaveCold = false;
                for (int i = 0; i < dataList.size(); i++) { // 已有制冷剂数据时，更新制冷剂列表
                    // Type 0 marks the refrigerant header row. Other rows that share id "3" do not
                    // count as an existing refrigerant section.
                    if ("3".equals(dataList.get(i).getId()) && dataList.get(i).getType() == 0) {
                        isHaveCold = true;
                        // The existing refrigerant row always gets the new list. While it is
                        // expanded it is also collapsed, refreshed and expanded again so its child
                        // row shows the new list.
                        dataList.get(i).setColdList(bean.getRefrigerantBeans());
                        if (dataList.get(i).isExpand()) {
                            adapter.getSelectItemClickListener().onHideChildren(dataList.get(i));
                            adapter.notifyDataSetChanged();
                            adapter.getSelectItemClickListener().onExpandChildren(dataList.get(i));
                        }
                    }
                }
                if (!isHaveCold) { // 第一次添加制冷剂
                    // The new refrigerant row goes right after the row with id "2" and type 1.
                    // When no such row is present, nothing is inserted. After the refresh the new
                    // row is expanded at once so its choices are visible.
                    for (int i = 0; i < dataList.size(); i++) { // 添加制冷剂数据
                        if ("2".equals(dataList.get(i).getId()) && dataList.get(i).getType() == 1) {
                            MoveMachineMethodListResponseTest refrigerant = new MoveMachineMethodListResponseTest();
                            refrigerant.setId("3");
                            refrigerant.setName("制冷剂");
                            refrigerant.setColdList(bean.getRefrigerantBeans());
                            dataList.add(i + 1, refrigerant);
                            adapter.notifyDataSetChanged();
                            adapter.getSelectItemClickListener().onExpandChildren(refrigerant);
                        }
                    }
                }
            } else { // 如果该规格不需要选择制冷剂，移除制冷剂数据
                // A spec without refrigerants completes the selection. Any refrigerant rows are
                // removed with the same index step-back as in getPartData, and the price is
                // requested right away.
                for (int i = 0; i < dataList.size(); i++) { // 找到制冷剂数据index，移除
                    if ("3".equals(dataList.get(i).getId())) {
                        dataList.remove(i);
                        i--;
                    }
                }
                adapter.notifyDataSetChanged();
                getMethodPrice();
            }
        }

        @Override
        public void onColdClick(MoveSpecListResponse.SpecBeansBean.ColdBeansBean bean) { // 点击制冷剂
            // Picking a refrigerant is the last choice for specs that need one, so the price is
            // fetched immediately.
            getMethodPrice();
        }

    };

}
