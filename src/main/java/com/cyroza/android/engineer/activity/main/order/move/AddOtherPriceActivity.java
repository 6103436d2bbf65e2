/*
 * Loads the list of extra surcharge items and shows them for entry, then returns the priced ones
 * to the caller. loadData fetches the list into dataList and binds a new adapter to that same
 * list. Prices and a remark are entered through the adapter. On submit, every item that has a
 * non-empty price becomes an OrderMoveMethodResponse, and the list goes back as JSON.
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
import com.cyroza.android.engineer.adapter.move.OtherPriceSelectAdapter;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.MoveOtherPriceListResponse;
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

public class AddOtherPriceActivity extends BaseActivity {

    @BindView(R.id.rv_otherPriceMethod)
    RecyclerView rv_otherPriceMethod;

    /**
     * Created only after a successful load and bound to dataList itself. Submit reads the shared
     * remark from it.
     */
    private OtherPriceSelectAdapter adapter;
    private String orderId;//订单号
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_other_price);

    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("额外附加费");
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
        loadData();
    }

    //附加费列表
    private List<MoveOtherPriceListResponse> dataList = new ArrayList<>();

    /**
     * 获取数据
     */
    private void loadData() {
        // The cancel listener is empty, so cancelling the dialog does not stop the request or its
        // callbacks.
        dialog = GJLoadingDialog.show(AddOtherPriceActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        Map<String, String> params = new HashMap<>();
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_MOVE_OTHER_PRICE, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                if (BaseUtil.valLogin(AddOtherPriceActivity.this, response)) {
                    BaseResultBean<List<MoveOtherPriceListResponse>> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<List<MoveOtherPriceListResponse>>>() {
                    });
                    if (resultBean.getRpco() == 200) {
                        // Clearing first makes a reload replace the items instead of appending to
                        // them. A new adapter is then built over the same list.
                        dataList.clear();
                        dataList.addAll(resultBean.getBody());
                        rv_otherPriceMethod.setLayoutManager(new LinearLayoutManager(AddOtherPriceActivity.this, LinearLayoutManager.VERTICAL, false));
                        adapter = new OtherPriceSelectAdapter(AddOtherPriceActivity.this, dataList);
                        rv_otherPriceMethod.setAdapter(adapter);
                        adapter.setOnScrollListener(new OtherPriceSelectAdapter.OnScrollListener() {
                            @Override
                            public void scrollTo(int pos) {
                                rv_otherPriceMethod.scrollToPosition(pos);
                            }
                        });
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
            case R.id.btn_submit: {
                // If submit is pressed before any data has loaded, dataList is empty and the
                // caller receives "[]".
                List<OrderMoveMethodResponse> otherPriceMethods = new ArrayList<>();

                for (int i = 0; i < dataList.size(); i++) {
                    // Items whose price is null or empty are left out. The prices are whatever the
                    // list items hold at submit time.
                    if (dataList.get(i).getPrice() != null && !dataList.get(i).getPrice().equals("")) {
                        OrderMoveMethodResponse response = new OrderMoveMethodResponse();
                        // Each surcharge is sent as one unit with attributeType 1, which sets it
                        // apart from the attributeType 0 plan entries built by
                        // AddMoveMachineMethodActivity.
                        response.setType(1);
                        response.setAttributeType(1);
                        response.setNum(1);
                        // A null id becomes 0. Any other id is parsed as an integer, so a
                        // non-numeric id makes Integer.parseInt throw NumberFormatException.
                        response.setServiceId(dataList.get(i).getId() == null ? 0 : Integer.parseInt(dataList.get(i).getId()));
                        response.setServiceName(dataList.get(i).getName());
                        response.setPrice(dataList.get(i).getPrice());
                        // Every entry gets the same single remark from the adapter. There is no
                        // separate remark per item.
                        response.setAttributeDesc(adapter.getRemark());
                        otherPriceMethods.add(response);
                    }
                }
                Intent intent = new Intent();
                // The list goes back as JSON under the "otherPriceMethods" extra with result code
                // 1, and the screen closes.
                intent.putExtra("otherPriceMethods", JSON.toJSONString(otherPriceMethods));
                setResult(1, intent);
                finish();
            }
            break;
        }
    }

}
