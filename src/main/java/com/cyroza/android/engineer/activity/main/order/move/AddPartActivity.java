/*
 * Lets the user pick part quantities for one service entry of an order and save them. initData
 * reads the order id and a serialized "fList" entry from the intent, then loadData fetches the
 * available parts for that entry's service, size and freezing ids. Quantities already on the entry
 * are copied onto the fetched parts by fitting id, and the list is shown through
 * RecyclerAdapter_Add_Part. The submit button posts every part with a positive quantity as JSON
 * items, then sets result 0 and finishes on success. dataList is the state shared by the adapter
 * and submitParts, and methodData must be set before either request runs.
 */
package com.cyroza.android.engineer.activity.main.order.move;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.adapter.move.RecyclerAdapter_Add_Part;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.request.SubmitMoveMethodRequest;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMethodPartsResponse;
import com.cyroza.android.engineer.common.jsonbean.response.OrderDetailResponse;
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

public class AddPartActivity extends BaseActivity {

    /**
     * Holds whichever loading dialog is current; each request replaces it, and both callbacks of
     * that request dismiss it.
     */
    private Dialog dialog;

    @BindView(R.id.rv_parts)
    RecyclerView rv_parts;

    private RecyclerAdapter_Add_Part adapter;

    private String orderId;
    /**
     * Supplies the service, size, freezing and type values for both requests; loadData and
     * submitParts use it without a null check, so the "fList" extra must be present.
     */
    OrderDetailResponse.Flist methodData;

    /**
     * Filled from the server response; the same list instance is given to the adapter and later
     * read by submitParts, so quantities are taken from these entries at submit time.
     */
    List<MoveMethodPartsResponse> dataList = new ArrayList<>();

    /**
     * Starts empty so the quantity merge does nothing when the entry has no fitting list.
     */
    List<MoveMethodPartsResponse> orderPartList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_part);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("添加配件");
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
        methodData = (OrderDetailResponse.Flist) getIntent().getSerializableExtra("fList");
        if (methodData!=null&&methodData.getFittList()!=null){
            orderPartList=methodData.getFittList();
        }
        // Runs after orderId and methodData are read from the intent, because the request
        // parameters come from methodData.
        loadData();
    }

    private void loadData() {
        // The cancel listener is empty, so cancelling only hides the dialog and the request still
        // completes and reaches its callbacks.
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        Map<String, String> params = new HashMap<>();

        params.put("serviceId", methodData.getServiceId() + "");

        params.put("specId", methodData.getSizeId() + "");
        // A freezing id of -1 means none, so the parameter is left out; specId is always sent.
        if (methodData.getFreezingId() != -1) {
            params.put("freezingId", methodData.getFreezingId() + "");
        }
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_MOVE_PART_LIST, params, new GomeGJCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                // The response is parsed only when BaseUtil.valLogin accepts it.
                if (BaseUtil.valLogin(AddPartActivity.this, response)) {

                    BaseResultBean<List<MoveMethodPartsResponse>> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<List<MoveMethodPartsResponse>>>() {
                    });
                    if (resultBean.getRpco() == 200) {

                        // Clearing first keeps a repeated load from duplicating parts.
                        dataList.clear();

                        dataList.addAll(resultBean.getBody());
                        // Carry over quantities of parts already on the order
                        for (int i=0;i<dataList.size();i++){
                            // Each fetched part is checked against every order part; with
                            // duplicates the last match wins, e.g. order parts A:2 then A:5 leave
                            // fetched part A at 5.
                            for (int j=0;j<orderPartList.size();j++){
                                if (dataList.get(i).getFittingId().equals(orderPartList.get(j).getFittingId())){
                                    dataList.get(i).setNum(orderPartList.get(j).getNum());
                                }
                            }
                        }

                        // A new layout manager and adapter are set on each successful load.
                        rv_parts.setLayoutManager(new LinearLayoutManager(AddPartActivity.this));
                        adapter = new RecyclerAdapter_Add_Part(AddPartActivity.this, dataList);

                        rv_parts.setAdapter(adapter);

                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }

    private void submitParts() {
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        List<SubmitMoveMethodRequest> submitMoveMethodRequests = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            // Parts with a quantity of zero or less are left out of the submission.
            if (dataList.get(i).getNum() > 0) {

                SubmitMoveMethodRequest request = new SubmitMoveMethodRequest();
                request.setOrderId(orderId);
                request.setType(methodData.getType());
                request.setAttributePid(methodData.getSizeId());
                request.setAttributeType(2);
                request.setAttributeId(dataList.get(i).getFittingId());
                request.setAttributeName(dataList.get(i).getFittingName());
                request.setAttributeDesc(dataList.get(i).getSize());
                request.setAttributeNum(dataList.get(i).getNum());
                // Price is sent in cents
                request.setAttributePrice("" + new BigDecimal(dataList.get(i).getPrice()).multiply(new BigDecimal("100")).setScale(0));
                // The price conversion above turns 12.5 into 1250; a price with non-zero digits
                // past two decimal places makes setScale(0) without a rounding mode throw
                // ArithmeticException.
                submitMoveMethodRequests.add(request);
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // The type parameter comes from the intent extra, defaulting to -1, while each item's type
        // comes from methodData.
        params.put("type", getIntent().getIntExtra("type", -1) + "");
        params.put("serviceId", methodData.getServiceId());
        // Unlike loadData's specId, sizeId is left out when it is -1.
        if (methodData.getSizeId() != -1) {
            params.put("sizeId", methodData.getSizeId() + "");
        }
        if (methodData.getFreezingId() != -1) {
            params.put("freezingId", methodData.getFreezingId() + "");
        }

        params.put("orderIdSub", getIntent().getStringExtra("orderIdSub"));

        // With no positive quantities the items parameter is not sent at all.
        if (submitMoveMethodRequests.size() > 0) {
            params.put("items", JSON.toJSONString(submitMoveMethodRequests));
        }

        GomeGJOkhttpUtils.gomeOkhttpUtils_Post(CommonURLPart.URL_SUBMIT_MOVE_METHOD, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                GomeGJLog.e(LoginActivity.class, response);
                if (BaseUtil.valLogin(AddPartActivity.this, response)) {
                    BaseResultBean<String> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {
                    });
                    if (resultBean.getRpco() == 200) {
                        showShortToast("修改配件成功");
                        // Result code 0 is set before finishing so the calling activity can react
                        // to the change.
                        setResult(0);
                        finish();
                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        // Only the submit button is bound here; other ids fall through and do nothing.
        switch (view.getId()) {

            case R.id.btn_submit:
                submitParts();
                break;
        }
    }
}
