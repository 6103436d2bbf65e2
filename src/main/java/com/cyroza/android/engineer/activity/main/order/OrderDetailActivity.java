/*
 * Shows one service order to a field engineer and drives the actions taken on it. initData reads
 * the order keys from the launching intent and calls loadData. loadData stores the GET response in
 * orderDetail and renders it with showDetail, which then chains getEngineerUploadImg for the
 * engineer's photos. Editing, repricing, failing, collecting payment and changing the door time
 * each open another screen for a result, and onActivityResult reloads the whole order when that
 * screen comes back with result code 0. Completion posts through orderSuccess, gated by state that
 * showDetail and the image request leave behind. Navigation geocodes the order address for an
 * installed map app, or with none installed locates the device and opens a Tencent web route.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.activity.main.order.clean.ModifyCleanMethodActivity;
import com.cyroza.android.engineer.activity.main.order.move.AddPartActivity;
import com.cyroza.android.engineer.activity.main.order.move.ModifyMoveMachineMethodActivity;
import com.cyroza.android.engineer.activity.main.order.recover.ResetRecoverActivity;
import com.cyroza.android.engineer.activity.main.order.repair.ModifyPriceActivity;
import com.cyroza.android.engineer.activity.main.order.repair.ModifyRepairMethodActivity;
import com.cyroza.android.engineer.activity.main.order.repair.RepairFailActivity;
import com.cyroza.android.engineer.adapter.BottomDialogListAdapter;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Clean_Group_Method;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Clean_Method;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_OrderDetail_Pic;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_OrderDetail_Upload_Pic;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Repair_Fault;
import com.cyroza.android.engineer.adapter.listener.ItemClickListener_Upload_Img;
import com.cyroza.android.engineer.adapter.move.RecyclerAdapter_Move_Machine;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.GomeGJConfig;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.BdGeoCoderResponse;
import com.cyroza.android.engineer.common.jsonbean.response.EngineerUploadImgResponse;
import com.cyroza.android.engineer.common.jsonbean.response.EvaluateDataResponse;
import com.cyroza.android.engineer.common.jsonbean.response.MoveMethodPartsResponse;
import com.cyroza.android.engineer.common.jsonbean.response.OrderDetailResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.BottomDialogUtil;
import com.cyroza.android.engineer.utils.MapUtils;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderDetailActivity extends BaseActivity {
    /**
     * In-page overlay rather than a popup: loadData shows it before each detail request and hides
     * it on a network error or once valLogin accepts the response.
     */
    @BindView(R.id.linear_loading_dialog)
    LinearLayout linear_loading_dialog;
    /**
     * Holds the recycle valuation text; it sits inside linear_clean_detail, which only the recycle
     * branch of showDetail makes visible.
     */
    @BindView(R.id.et_cleanProblem)
    EditText et_cleanProblem;
    @BindView(R.id.linear_clean_detail)
    LinearLayout linear_clean_detail;
    @BindView(R.id.tv_contactNameAndPhone)
    TextView tv_contactNameAndPhone;
    @BindView(R.id.tv_contactAddress)
    TextView tv_contactAddress;
    @BindView(R.id.tv_orderPrice2)
    TextView tv_orderPrice2;
    @BindView(R.id.tv_doorTime)
    TextView tv_doorTime;//上门时间
    /**
     * One button shared by the order types: showDetail rewrites its text, background and click
     * action per type, and the order-status switch then hides it outside the awaiting-visit state.
     */
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.btn_repairDoor)
    Button btn_repairDoor;
    @BindView(R.id.tv_orderPrice)
    TextView tv_orderPrice;
    @BindView(R.id.tv_orderType)
    TextView tv_orderType;
    @BindView(R.id.tv_orderStatus)
    TextView tv_orderStatus;
    @BindView(R.id.rv_orderData)
    RecyclerView rv_orderData;
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.tv_orderPro)
    TextView tv_orderPro;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rv_orderPic)
    RecyclerView rv_orderPic;
    @BindView(R.id.rv_uploadPic)
    RecyclerView rv_uploadPic;
    @BindView(R.id.btn_orderFail)
    Button btn_orderFail;
    @BindView(R.id.btn_orderSuccess)
    Button btn_orderSuccess;
    @BindView(R.id.btn_receivables)
    Button btn_receivables;
    /**
     * Shown only for repair orders that are awaiting a visit and still unpaid, and hidden for move
     * orders; the other types leave it as the layout or the previous load set it.
     */
    @BindView(R.id.tv_changePrice)
    TextView tv_changePrice;
    @BindView(R.id.tv_updateDoorTime)
    TextView tv_updateDoorTime;
    @BindView(R.id.linear_price)
    LinearLayout linear_price;
    /**
     * Move-order price block; showDetail shows it in place of linear_price only for move orders.
     */
    @BindView(R.id.linear_price_move)
    LinearLayout linear_price_move;
    @BindView(R.id.tv_movePrice)
    TextView tv_movePrice;
    @BindView(R.id.tv_needPay)
    TextView tv_needPay;
    @BindView(R.id.tv_noLinePay)
    TextView tv_noLinePay;
    @BindView(R.id.tv_movePre)
    TextView tv_movePre;
    @BindView(R.id.tv_prePrice)
    TextView tv_prePrice;//预支付

    @BindView(R.id.btn_evaluate)
    Button btn_evaluate;

    /**
     * Order keys taken from the launching intent. The detail, image, edit and finish requests send
     * these, not the ids in the response, so they must match the order on screen. orderIdSub may
     * be null and is then left out of most requests; the evaluation lookup uses the response's ids
     * instead.
     */
    String orderId;
    String orderIdSub;
    private OrderDetailResponse orderDetail;
    /**
     * Read with a default of -1, so a launch without the extra sends orderType=-1. showDetail
     * itself branches on the type in the response, not on this field.
     */
    private Integer orderType;
    /**
     * Copy of the response's orderAmount, taken by showDetail. It is passed to the price-change
     * and payment screens, and it is compared with the text 待检测 to block completion of an order
     * that still has no plan.
     */
    private String orderPrice;

    //百度地图定位
    public LocationClient mLocationClient=null;
    /**
     * A single listener instance, registered on each new LocationClient that
     * startBaiDuLocationToTencentMapWeb creates; it reads orderDetail when a fix arrives.
     */
    private MyLocationListener myListener=new MyLocationListener();

    private Dialog guideDialog;
    private DialogPlus dialog_evaluate;

    /**
     * Loading dialog of the contact-record request; the location listener's failure branch also
     * dismisses it when it is non-null.
     */
    private Dialog dialog;

    /**
     * Running totals for move orders, rebuilt from zero by showDetail unless the order is
     * complete. needPay outlives the render: the completion button and orderSuccess read it to
     * decide on the offline-payment prompt and on the payAmount field.
     */
    private BigDecimal allPrice = new BigDecimal("0.00");
    private BigDecimal needPay=new BigDecimal("0.00");
    /**
     * Null until the image request first succeeds; the completion button requires it to hold at
     * least one image.
     */
    EngineerUploadImgResponse uploadImgResponse=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_CANCELED is 0, so the reload runs when a child screen finishes without
        // setting RESULT_OK, a back press included. The request code is ignored, so the door-time
        // screen (code 1) triggers the reload in the same way.
        if (resultCode == 0) {
            loadData();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        //初始化百度地图SDK
        SDKInitializer.initialize(getApplicationContext());
        setBarTitle("订单详情");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Auto-measure lets each RecyclerView size itself to its content; the two photo grids
        // below lay out four thumbnails per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_orderData.setLayoutManager(linearLayoutManager);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setAutoMeasureEnabled(true);
        rv_orderPic.setLayoutManager(layoutManager);

        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 4);
        layoutManager2.setAutoMeasureEnabled(true);
        rv_uploadPic.setLayoutManager(layoutManager2);

    }

    @Override
    protected void initData() {
        super.initData();
        //从上个页面获取orderId
        orderId = getIntent().getStringExtra("orderId");
        orderIdSub = getIntent().getStringExtra("orderIdSub");
        orderType = getIntent().getIntExtra("orderType", -1);
        // This must run after the views are bound, since loadData immediately shows the overlay
        // and showDetail writes into the bound views.
        loadData();
    }

    //百度地图定位
    private void startBaiDuLocationToTencentMapWeb() {
        // A new client is built on each call and myListener is registered on it; the listener is
        // the only consumer of the result.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // gcj02 matches the gcj02ll destination that the listener requests from the geocoder, so
        // both ends of the Tencent web route share one coordinate system.
        option.setCoorType("gcj02");//返回的定位结果坐标系
        // A scan span of 0 asks for a single fix. The listener also stops the client once the
        // first result arrives, fix or not.
        option.setScanSpan(0);//0表示单次定位
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }


    //地理编码
    private void bdGeoCoder(final Integer mapType) {
        // mapType picks the app: 0 Baidu, 1 AMap, 2 Tencent, 3 Google, matching the labels handled
        // in onClick. Only the Baidu case leaves ret_coordtype unset and gets the service's
        // default coordinates; the other three ask for gcj02ll.
        Map<String, String> params = new HashMap<String, String>();
        params.put("address", orderDetail.getAddress());
        params.put("ak", "YOUR_BAIDU_AK");
        if (mapType != 0) {
            params.put("ret_coordtype", "gcj02ll");
        }
        params.put("output", "json");
        // The address comes from orderDetail, so this can run only after a successful loadData has
        // filled it.
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(GomeGJConfig.MAP_API_URL + "/geocoder/v2/", params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                BdGeoCoderResponse geoCoderResponse = JSON.parseObject(response, new TypeReference<BdGeoCoderResponse>() {
                });
                // The geocoder reports status 0 on success. A nonzero status shows a toast; a
                // mapType outside 0 to 3 silently opens no map.
                if (geoCoderResponse.getStatus() == 0)
                    switch (mapType) {
                        case 0://百度地图
                            MapUtils.openBdMap(OrderDetailActivity.this, geoCoderResponse.getResult().getLocation().getLat(), geoCoderResponse.getResult().getLocation().getLng(), orderDetail.getAddress());
                            break;
                        case 1://高德地图
                            MapUtils.openAMap(OrderDetailActivity.this, geoCoderResponse.getResult().getLocation().getLat(), geoCoderResponse.getResult().getLocation().getLng(), orderDetail.getAddress());
                            break;
                        case 2://腾讯地图
                            MapUtils.openTencentMap(OrderDetailActivity.this, geoCoderResponse.getResult().getLocation().getLat(), geoCoderResponse.getResult().getLocation().getLng(), orderDetail.getAddress());
                            break;
                        case 3://google地图
                            MapUtils.openGoogleMap(OrderDetailActivity.this, geoCoderResponse.getResult().getLocation().getLat(), geoCoderResponse.getResult().getLocation().getLng(), orderDetail.getAddress());
                            break;
                    }
                else
                    showShortToast("终点地址获取失败，清稍后再试");
            }
        });
    }

    //加载数据
    private void loadData() {
        // The overlay goes up first. Both callbacks take it down, except when valLogin rejects the
        // response, which leaves it showing.
        linear_loading_dialog.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        // Null ids are left out instead of being sent as the text null; orderType is always sent,
        // as -1 if the intent carried none.
        if (orderId != null)
            params.put("orderId", orderId);
        if (orderIdSub != null)
            params.put("orderIdSub", orderIdSub);
        params.put("orderType", orderType + "");
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ORDER_DETAIL, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
                linear_loading_dialog.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // valLogin decides whether the response may be processed; when it returns false
                // nothing below runs, the overlay included.
                if (BaseUtil.valLogin(OrderDetailActivity.this, response)) {
                    BaseResultBean<OrderDetailResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<OrderDetailResponse>>() {
                    });
                    // Only rpco 200 replaces orderDetail and re-renders; any other code keeps the
                    // previous detail on screen and shows the server message.
                    if (resultBean.getRpco() == 200) {
                        orderDetail = resultBean.getBody();
                        showDetail();//展示详情
                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                    linear_loading_dialog.setVisibility(View.GONE);
                }
            }
        });
    }

    //展示详情
    private void showDetail() {
        //订单类型
        switch (orderDetail.getOrderType()) {
            // The first switch sets the type badge, the plan list adapter and the edit button's
            // action. The second switch sets the status text and button visibility, and then the
            // fee and contact fields follow. The type switch must come first because the status
            // switch overrides tv_edit's visibility.
            case Constants.OrderKey.OrderType_Repair://维修
                tv_orderType.setBackgroundResource(R.color.gj_6FC5EE);
                tv_orderType.setText("维修");

                rv_orderData.setAdapter(new RecyclerAdapter_Repair_Fault(OrderDetailActivity.this, orderDetail.getSlist()));
                tv_edit.setText("编辑方案");
                tv_edit.setBackgroundResource(R.drawable.btn_shape_gray);
                // Repair plans can be edited only while payStatus is 0; a paid order keeps the
                // button, but a click only shows a toast.
                if (orderDetail.getPayStatus() == 0) {//未支付可以编辑
                    tv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            openActivityForResult(ModifyRepairMethodActivity.class, bundle, 0);
                        }
                    });
                } else {
                    tv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showShortToast("已支付订单不可编辑方案");
                        }
                    });
                }
                if (orderDetail.getOrderStatus() == Constants.OrderKey.OrderStatus_NeedDoor && orderDetail.getPayStatus() == 0)//待上门，未支付可变价
                    tv_changePrice.setVisibility(View.VISIBLE);
                else
                    tv_changePrice.setVisibility(View.GONE);
                break;

            case Constants.OrderKey.OrderType_Clean://清洗
                tv_orderType.setBackgroundResource(R.color.gj_66D8CA);
                tv_orderType.setText("清洗");

                // Clean, install and group-clean orders share ModifyCleanMethodActivity. Install
                // adds isInstall=true and never blocks, while clean and group clean block editing
                // when orderCategory is 2.
                rv_orderData.setAdapter(new RecyclerAdapter_Clean_Method(OrderDetailActivity.this, orderDetail.getMlist()));
                tv_edit.setText("编辑方案");
                tv_edit.setBackgroundResource(R.drawable.btn_shape_gray);
                tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Here the paid check uses orderCategory 2 rather than payStatus;
                        // payStatus is still passed on to the edit screen.
                        if (orderDetail.getOrderCategory() == 2)
                            showShortToast("已支付订单不可编辑方案");
                        else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            bundle.putInt("payStatus", orderDetail.getPayStatus());
                            openActivityForResult(ModifyCleanMethodActivity.class, bundle, 0);
                        }
                    }
                });

                break;

            case Constants.OrderKey.OrderType_Install://安装
                tv_orderType.setBackgroundResource(R.color.gj_61A0F1);
                tv_orderType.setText("安装");

                rv_orderData.setAdapter(new RecyclerAdapter_Clean_Method(OrderDetailActivity.this, orderDetail.getMlist()));
                tv_edit.setText("编辑方案");
                tv_edit.setBackgroundResource(R.drawable.btn_shape_gray);

                tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putInt("payStatus", orderDetail.getPayStatus());
                        bundle.putBoolean("isInstall", true);
                        openActivityForResult(ModifyCleanMethodActivity.class, bundle, 0);
                    }
                });

                break;

            case Constants.OrderKey.OrderType_Recover://回收
                tv_orderType.setBackgroundResource(R.color.gj_FFCE2D);
                tv_orderType.setText("回收");

                // Only the recycle type reveals the valuation panel. Its edit button becomes a
                // re-evaluation that sends the device id and device name along with the order id.
                linear_clean_detail.setVisibility(View.VISIBLE);

                et_cleanProblem.setText(orderDetail.getValuationDesc());
                tv_edit.setText("重新评估");
                tv_edit.setBackgroundResource(R.drawable.btn_shape_ffc501);
                tv_edit.setTextColor(getResources().getColor(R.color.gj_333333));
                tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("deviceId", orderDetail.getDeviceId());
                        bundle.putString("orderPro", orderDetail.getDevice());
                        openActivityForResult(ResetRecoverActivity.class, bundle, 0);
                    }
                });

                break;

            // Service orders get only the badge: no plan adapter and no edit action are set here.
            case Constants.OrderKey.OrderType_Service://服务

                tv_orderType.setBackgroundResource(R.color.gj_EC7777);
                tv_orderType.setText("服务");
                break;

            case Constants.OrderKey.OrderType_MOVE://移机加氟
                tv_orderType.setBackgroundResource(R.color.gj_8099EE);
                tv_orderType.setText("移机加氟");
                // The part list and its edit callback exist only when flist is present. Tapping a
                // part opens AddPartActivity with that Flist entry and its type, and a return with
                // result code 0 reloads the order.
                if (orderDetail.getFlist() != null) {
                    RecyclerAdapter_Move_Machine adapter_move_machine = new RecyclerAdapter_Move_Machine(OrderDetailActivity.this, orderDetail.getFlist(), orderDetail.getOrderStatus());
                    adapter_move_machine.setOnEditPartListener(new RecyclerAdapter_Move_Machine.OnEditPartListener() {
                        @Override
                        public void onEditPart(OrderDetailResponse.Flist data) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            bundle.putString("orderIdSub", orderIdSub);
                            bundle.putInt("type", data.getType());
                            bundle.putSerializable("fList", data);
                            openActivityForResult(AddPartActivity.class, bundle, 0);
                        }
                    });
                    rv_orderData.setAdapter(adapter_move_machine);
                }


                tv_edit.setText("编辑方案");
                tv_edit.setBackgroundResource(R.drawable.btn_shape_gray);

                //编辑方案
                tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderIdSub", orderIdSub);
                        bundle.putInt("payStatus", orderDetail.getPayStatus());
                        openActivityForResult(ModifyMoveMachineMethodActivity.class, bundle, 0);
                    }
                });

                tv_changePrice.setVisibility(View.GONE);

                //显示价格
                linear_price_move.setVisibility(View.VISIBLE);
                linear_price.setVisibility(View.GONE);

                //显示总额等信息
                if (orderDetail.getOrderStatus() == 3) {
                    tv_movePrice.setText("总额：￥" + orderDetail.getOrderAmount());
                    tv_movePre.setText("预付：￥" + orderDetail.getPrePayAmount());
                    if (orderDetail.getPayNeeded() != null && (orderDetail.getOrderStatus() == Constants.OrderKey.OrderStatus_NeedDoor || orderDetail.getOrderStatus() == Constants.OrderKey.OrderStatus_NeedPay)) {
                        tv_needPay.setVisibility(View.VISIBLE);
                        tv_needPay.setText("待收款：￥" + orderDetail.getPayNeeded());
                    } else
                        tv_needPay.setVisibility(View.GONE);

                    if (orderDetail.getCashAmount() != null && !orderDetail.getCashAmount().equals("0.00")) {
                        tv_noLinePay.setVisibility(View.VISIBLE);
                        tv_noLinePay.setText("线下支付：￥" + orderDetail.getCashAmount());
                    } else
                        tv_noLinePay.setVisibility(View.GONE);
                } else {
                    // Reset before summing, so that a reload does not add onto the previous
                    // totals.
                    allPrice = new BigDecimal("0.00");
                    needPay = new BigDecimal("0.00");
                    if (orderDetail.getFlist() != null) {
                        for (int i = 0; i < orderDetail.getFlist().size(); i++) {
                            // Type 0 entries count their own price only in the total, while their
                            // fittings count in both the total and the amount due; type 1 entries
                            // count entirely in both; other types are skipped. Example: a type 0
                            // entry of 100.00 × 1 with one fitting of 20.00 × 2 gives total 140.00
                            // and due 40.00.
                            if (orderDetail.getFlist().get(i).getType() == 0) {
                                // Price strings are parsed as BigDecimal and num is turned into
                                // text first, so amounts keep their decimal places (100.00 × 1
                                // stays 100.00); an unparsable price throws NumberFormatException.
                                allPrice = allPrice.add(new BigDecimal(orderDetail.getFlist().get(i).getPrice()).multiply(new BigDecimal(orderDetail.getFlist().get(i).getNum() + "")));
                                if (orderDetail.getFlist().get(i).getFittList() != null)
                                    for (int j = 0; j < orderDetail.getFlist().get(i).getFittList().size(); j++) {
                                        allPrice = allPrice.add(new BigDecimal(orderDetail.getFlist().get(i).getFittList().get(j).getPrice()).multiply(new BigDecimal(orderDetail.getFlist().get(i).getFittList().get(j).getNum() + "")));
                                        needPay = needPay.add(new BigDecimal(orderDetail.getFlist().get(i).getFittList().get(j).getPrice()).multiply(new BigDecimal(orderDetail.getFlist().get(i).getFittList().get(j).getNum() + "")));
                                    }
                            } else if (orderDetail.getFlist().get(i).getType() == 1) {
                                allPrice = allPrice.add(new BigDecimal(orderDetail.getFlist().get(i).getPrice()).multiply(new BigDecimal(orderDetail.getFlist().get(i).getNum() + "")));
                                needPay = needPay.add(new BigDecimal(orderDetail.getFlist().get(i).getPrice()).multiply(new BigDecimal(orderDetail.getFlist().get(i).getNum() + "")));
                                if (orderDetail.getFlist().get(i).getFittList() != null)
                                    for (int j = 0; j < orderDetail.getFlist().get(i).getFittList().size(); j++) {
                                        allPrice = allPrice.add(new BigDecimal(orderDetail.getFlist().get(i).getFittList().get(j).getPrice()).multiply(new BigDecimal(orderDetail.getFlist().get(i).getFittList().get(j).getNum() + "")));
                                        needPay = needPay.add(new BigDecimal(orderDetail.getFlist().get(i).getFittList().get(j).getPrice()).multiply(new BigDecimal(orderDetail.getFlist().get(i).getFittList().get(j).getNum() + "")));
                                    }
                            }

                        }
                    }
                    tv_movePrice.setText("总额：￥" + allPrice);
                    tv_movePre.setText("预付：￥" + orderDetail.getPrePayAmount());

                    //非关闭、无法完成、交易失败时显示待收款
                    if (orderDetail.getOrderStatus() != 4 && orderDetail.getOrderStatus() != 5 && orderDetail.getOrderStatus() != 6) {
                        tv_needPay.setVisibility(View.VISIBLE);
                        tv_noLinePay.setVisibility(View.GONE);
                        tv_needPay.setText("待收款：￥" + needPay);
                    }
                    //关闭、无法完成、交易失败时隐藏待收款和线下支付
                    else {
                        tv_needPay.setVisibility(View.GONE);
                        tv_noLinePay.setVisibility(View.GONE);
                    }
                }


                break;

            case Constants.OrderKey.OrderType_GroupClean://清洗套购
                tv_orderType.setBackgroundResource(R.color.gj_66D8CA);
                tv_orderType.setText("清洗套购");

                rv_orderData.setAdapter(new RecyclerAdapter_Clean_Group_Method(OrderDetailActivity.this, orderDetail.getMlist()));
                tv_edit.setText("编辑方案");
                tv_edit.setBackgroundResource(R.drawable.btn_shape_gray);
                tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (orderDetail.getOrderCategory() == 2)
                            showShortToast("已支付订单不可编辑方案");
                        else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            bundle.putInt("payStatus", orderDetail.getPayStatus());
                            openActivityForResult(ModifyCleanMethodActivity.class, bundle, 0);
                        }
                    }
                });

                break;

            default:
                tv_orderType.setBackgroundResource(R.color.gj_CECCD2);
                tv_orderType.setText("未知");
                break;
        }

        //订单状态
        tv_updateDoorTime.setVisibility(View.GONE);
        switch (orderDetail.getOrderStatus()) {
            case Constants.OrderKey.OrderStatus_NeedDoor://待上门
                tv_orderStatus.setText("待上门");
                tv_edit.setVisibility(View.VISIBLE);
                btn_repairDoor.setVisibility(View.GONE);
                btn_orderFail.setVisibility(View.VISIBLE);
                btn_orderSuccess.setVisibility(View.VISIBLE);
                btn_receivables.setVisibility(View.GONE);
                // Only status 1 shows the door-time control; it is hidden above for every other
                // status.
                tv_updateDoorTime.setVisibility(View.VISIBLE);
                break;

            // An order awaiting payment shows only the collect button, which opens the
            // payment-type screen with orderPrice.
            case Constants.OrderKey.OrderStatus_NeedPay://待支付
                tv_orderStatus.setText("待付款");
                tv_edit.setVisibility(View.GONE);
                btn_repairDoor.setVisibility(View.GONE);
                btn_orderFail.setVisibility(View.GONE);
                btn_orderSuccess.setVisibility(View.GONE);
                btn_receivables.setVisibility(View.VISIBLE);
                break;

            // Completed, closed, unfinished, failed and unknown statuses hide every action button.
            // The evaluation button is decided separately below.
            case 3://订单完成
                tv_orderStatus.setText("订单完成");
                tv_edit.setVisibility(View.GONE);
                btn_repairDoor.setVisibility(View.GONE);
                btn_orderFail.setVisibility(View.GONE);
                btn_orderSuccess.setVisibility(View.GONE);
                btn_receivables.setVisibility(View.GONE);
                break;

            case 4://订单关闭
                tv_orderStatus.setText("订单关闭");
                tv_edit.setVisibility(View.GONE);
                btn_repairDoor.setVisibility(View.GONE);
                btn_orderFail.setVisibility(View.GONE);
                btn_orderSuccess.setVisibility(View.GONE);
                btn_receivables.setVisibility(View.GONE);
                break;

            case 5://无法完成
                tv_orderStatus.setText("无法完成");
                tv_edit.setVisibility(View.GONE);
                btn_repairDoor.setVisibility(View.GONE);
                btn_orderFail.setVisibility(View.GONE);
                btn_orderSuccess.setVisibility(View.GONE);
                btn_receivables.setVisibility(View.GONE);
                break;

            case 6://交易失败
                tv_orderStatus.setText("交易失败");
                tv_edit.setVisibility(View.GONE);
                btn_repairDoor.setVisibility(View.GONE);
                btn_orderFail.setVisibility(View.GONE);
                btn_orderSuccess.setVisibility(View.GONE);
                btn_receivables.setVisibility(View.GONE);
                break;

            default:
                tv_orderStatus.setText("未知状态");
                tv_edit.setVisibility(View.GONE);
                btn_repairDoor.setVisibility(View.GONE);
                btn_orderFail.setVisibility(View.GONE);
                btn_orderSuccess.setVisibility(View.GONE);
                btn_receivables.setVisibility(View.GONE);
                break;
        }

        //费用信息
        if (orderDetail.getOrderType() == Constants.OrderKey.OrderType_MOVE) {//移机加氟
            // Move orders show the plain amount with no payment label; the move price block
            // carries their detailed split.
            tv_orderPrice.setText("费用：¥" + orderDetail.getOrderAmount());
            tv_prePrice.setVisibility(View.GONE);
        } else {//其他订单
            // Category 5 orders show the amount marked as prepaid, plus a separate prePrice line.
            // Other categories are labelled by payStatus, and a payStatus outside 0 to 3 leaves
            // tv_orderPrice with its previous text.
            if (orderDetail.getOrderCategory() == 5) {//其他渠道
                tv_orderPrice.setText("费用：¥" + orderDetail.getOrderAmount() + "【预支付】");
                tv_prePrice.setText("预支付：¥" + orderDetail.getPrePrice());
                tv_prePrice.setVisibility(View.VISIBLE);
            } else {//其他
                tv_prePrice.setVisibility(View.GONE);
                switch (orderDetail.getPayStatus()) {
                    case 0:
                        tv_orderPrice.setText("费用：¥" + orderDetail.getOrderAmount() + "【未支付】");
                        break;

                    case 1:
                        tv_orderPrice.setText("费用：¥" + orderDetail.getOrderAmount() + "【已支付】");
                        break;

                    case 2:
                        tv_orderPrice.setText("费用：¥" + orderDetail.getOrderAmount() + "【已退款】");
                        break;

                    case 3:
                        tv_orderPrice.setText("费用：¥" + orderDetail.getOrderAmount() + "【待结算】");
                        break;
                }
            }

        }


        // Only isServiceAppraised 1 shows the evaluation button, which fetches the evaluation
        // through loadEvaluateData.
        if (orderDetail.getIsServiceAppraised() == 1)//可评价
            btn_evaluate.setVisibility(View.VISIBLE);
        else
            btn_evaluate.setVisibility(View.GONE);

        orderPrice = orderDetail.getOrderAmount();//传给修改价格、收款页面
        tv_orderPrice2.setText("金额：¥" + orderPrice);

        tv_doorTime.setText("上门时间：" + orderDetail.getDoorTime());
        // Three digits, four digits and four digits become three digits, four stars and four
        // digits; for example, 13800001111 shows as 138****1111. A number without such a run shows
        // as given, and a null phone shows only the contact name.
        tv_contactNameAndPhone.setText(orderDetail.getLinkMan() + "    " + (orderDetail.getPhone() == null ? "" : (orderDetail.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"))));
        // City name and address are joined with no separator; a null part prints as the text null.
        tv_contactAddress.setText(orderDetail.getCityName() + orderDetail.getAddress());
        tv_orderNo.setText(orderDetail.getOrderId());
        tv_orderPro.setText(orderDetail.getDevice());
        tv_remark.setText(orderDetail.getRemark() == null ? "备注：" : ("备注：" + orderDetail.getRemark()));


        // Customer photos come with the detail response, whereas the engineer's own photos need
        // the separate request started below.
        rv_orderPic.setAdapter(new RecyclerAdapter_OrderDetail_Pic(OrderDetailActivity.this, orderDetail.getImgList()));


        // Chained here, so the image request starts only after a successful detail load and can
        // read the order status from orderDetail.
        getEngineerUploadImg();//获取工程师上传的图片
    }


    //获取工程师上传的图片
    private void getEngineerUploadImg() {
        // Sends the intent's orderType and orderId, not the response's; orderId is put even when
        // it is null.
        Map<String, String> params = new HashMap<>();
        params.put("orderType", orderType+"");
        params.put("orderId", orderId);
        if (orderIdSub != null)
            params.put("orderIdSub", orderIdSub);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ENGINEER_UPLOAD_IMG, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (BaseUtil.valLogin(OrderDetailActivity.this, response)) {
                    BaseResultBean<EngineerUploadImgResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<EngineerUploadImgResponse>>() {
                    });
                    // On rpco 200 the body is kept for the completion check and the grid is
                    // rebuilt. Any other code, or an error, leaves the previous uploadImgResponse
                    // and grid in place.
                    if (resultBean.getRpco() == 200) {
                        uploadImgResponse = resultBean.getBody();
                        RecyclerAdapter_OrderDetail_Upload_Pic orderDetail_upload_pic = new RecyclerAdapter_OrderDetail_Upload_Pic(OrderDetailActivity.this, resultBean.getBody().getList(), orderDetail.getOrderStatus());
                        orderDetail_upload_pic.setItemClickListener(new ItemClickListener_Upload_Img() {
                            @Override
                            public void onAddPic() {//添加图片
                                // The upload screen uses request code 0, so a return with result
                                // code 0 reloads the whole order, and this image list with it.
                                Intent intent = new Intent(OrderDetailActivity.this, UploadImageActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("orderType", orderType);
                                if (orderIdSub != null)
                                    intent.putExtra("orderIdSub", orderIdSub);
                                startActivityForResult(intent, 0);
                            }

                            @Override
                            public void onClick(Integer position, List<EngineerUploadImgResponse.ListBean> pathList) {//点击每张照片
                                Bundle bundle = new Bundle();
                                // The viewer receives the full list as a JSON string plus the
                                // tapped index, not just one path.
                                bundle.putString("pathList", JSON.toJSONString(pathList));
                                bundle.putInt("position", position);
                                openActivity(UploadPicShowActivity.class, bundle);

                            }
                        });
                        rv_uploadPic.setAdapter(orderDetail_upload_pic);
                    }
                }
            }
        });
    }



    //上传联系记录
    private void uploadContactRecord() {
        // The cancel listener is empty, so cancelling only closes the dialog; the request still
        // completes and may open the dialer afterwards.
        dialog = GJLoadingDialog.show(OrderDetailActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        Map<String, String> params = new HashMap<>();
        // The server records the contact before the dialer opens. The phone goes out unmasked,
        // both here and in the tel: URI.
        params.put("mob", orderDetail.getPhone());
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_UPLOAD_CONTACT_RECORD, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (BaseUtil.valLogin(OrderDetailActivity.this, response)) {
                    BaseResultBean<String> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {
                    });
                    if (resultBean.getRpco() == 200) {
                        //调用系统拨号
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only fills in the dialer and needs no call permission; the
                        // engineer still presses call.
                        intent.setData(Uri.parse("tel:" + orderDetail.getPhone()));
                        startActivity(intent);
                    } else
                        showShortToast(resultBean.getMsg());
                    // The dismiss happens only inside the valLogin branch; a rejected response
                    // leaves the dialog open.
                    dialog.dismiss();
                }
            }
        });

    }

    //点击多个控件
    @OnClick({R.id.linear_phone, R.id.tv_changePrice, R.id.tv_updateDoorTime, R.id.btn_orderFail, R.id.btn_orderSuccess, R.id.btn_receivables, R.id.linear_navi, R.id.btn_evaluate})
    public void onClick(View view) {
        // All eight bound controls come through this one handler. Every screen it opens for a
        // result reloads the order when it returns with result code 0.
        switch (view.getId()) {
            //联系客户
            case R.id.linear_phone:
                uploadContactRecord();
                break;

            //维修金额修正
            case R.id.tv_changePrice:
                Bundle bundle_changePrice = new Bundle();
                bundle_changePrice.putString("orderId", orderId);
                bundle_changePrice.putString("orderPrice", orderPrice);
                openActivityForResult(ModifyPriceActivity.class, bundle_changePrice, 0);
                break;

            //维修失败
            case R.id.btn_orderFail:
                // The failure screen gets the intent's orderType and orderIdSub, and the latter
                // may be null.
                Bundle bundle_repairFail = new Bundle();
                bundle_repairFail.putString("orderId", orderId);
                bundle_repairFail.putInt("orderType", orderType);
                bundle_repairFail.putString("orderIdSub", orderIdSub);
                openActivityForResult(RepairFailActivity.class, bundle_repairFail, 0);
                break;

            //维修完成
            case R.id.btn_orderSuccess:
                // Checks run in this order. A price still reading 待检测 blocks first, then a missing
                // or empty photo list. Move orders with a nonzero amount due get a prompt naming
                // that amount, and all other orders get a plain confirmation. Both confirmations
                // lead to orderSuccess.
                if (orderPrice.equals("待检测"))//待检测不可完成
                    showShortToast("待检测订单请先添加一个方案");
                else if (uploadImgResponse == null || uploadImgResponse.getList().size() <= 0)
                    showShortToast("服务完成前必须上传至少一张图片");
                else if (orderDetail.getOrderType() == Constants.OrderKey.OrderType_MOVE && needPay != null && !(needPay + "").equals("0.00")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("请确认已线下收款" + needPay + "元");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            orderSuccess();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确认服务已完成？");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            orderSuccess();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
                break;

            //收款
            case R.id.btn_receivables:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putString("orderPrice", orderPrice);
                openActivityForResult(SelectPayTypeActivity.class, bundle, 0);
                break;

            //修改上门时间
            case R.id.tv_updateDoorTime:
                Bundle bundle_doorTime = new Bundle();
                // Uses the response's order type, unlike the failure screen, which gets the
                // intent's orderType.
                bundle_doorTime.putInt("orderType", orderDetail.getOrderType());
                bundle_doorTime.putString("orderId", orderId);
                if (orderIdSub != null)
                    bundle_doorTime.putString("orderIdSub", orderIdSub);
                openActivityForResult(OrderDoorTimeActivity.class, bundle_doorTime, 1);
                break;

            //开启导航
            case R.id.linear_navi:
                // With no map app installed, the engineer may accept a web route, which first
                // needs the device position; otherwise the chooser lists only the installed apps.
                List<String> mapList = MapUtils.getInstalledMapAppList(OrderDetailActivity.this);
                if (mapList.size() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("手机未安装地图软件，如果想使用导航请下载相应地图软件(百度，高德，腾讯，google地图 均可)，当前只能进行网页路径规划，确认打开？");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //使用腾讯网页地图定位
                            startBaiDuLocationToTencentMapWeb();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    BottomDialogUtil.showCommonStringDialog(OrderDetailActivity.this, true, mapList, new BottomDialogListAdapter.OnDialogItemClickListener() {
                        @Override
                        public void onItemClick(String data) {
                            // Item labels map to bdGeoCoder's mapType codes. A label outside these
                            // four opens nothing, yet the sheet is dismissed either way.
                            switch (data) {
                                case "百度地图":
                                    bdGeoCoder(0);
                                    break;

                                case "高德地图":
                                    bdGeoCoder(1);
                                    break;

                                case "腾讯地图":
                                    bdGeoCoder(2);
                                    break;

                                case "google地图":
                                    bdGeoCoder(3);
                                    break;

                            }
                            BottomDialogUtil.dismissCommonStringDialog();
                        }
                    });
                }
                break;

            //查看订单评价
            case R.id.btn_evaluate:
                // Passes the current orderDetail; the evaluation request then uses the ids from
                // the response rather than the intent.
                loadEvaluateData(orderDetail);
                break;
        }
    }

    //订单完成
    private void orderSuccess() {
        // A loading dialog local to this request; its cancel listener is empty, so cancelling does
        // not stop the post.
        final Dialog SuccessDialog = GJLoadingDialog.show(OrderDetailActivity.this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        if (orderIdSub != null)
            params.put("orderIdSub", orderIdSub);
        if (orderDetail.getOrderType() == Constants.OrderKey.OrderType_MOVE && needPay != null && !(needPay + "").equals("0.00"))//移机加氟需要上传
            params.put("payAmount", needPay.multiply(new BigDecimal("100")).setScale(0) + "");
        params.put("orderType", orderType + "");
        params.put("remark", "");
        params.put("op", 1 + "");
        GomeGJOkhttpUtils.gomeOkhttpUtils_Post(CommonURLPart.URL_ORDER_FINISH, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast(e.getMessage());
                SuccessDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (BaseUtil.valLogin(OrderDetailActivity.this, response)) {
                    BaseResultBean<String> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<String>>() {
                    });
                    // After a successful finish, the order is always reloaded. Category 5 orders
                    // also get a notice to collect payment through their own channel, and that
                    // dialog's button only closes it.
                    if (resultBean.getRpco() == 200) {
                        if (orderDetail.getOrderCategory() == 5) {//其他渠道订单
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(OrderDetailActivity.this);
                            builder.setMessage("当前订单为其他渠道订单，请前往对应渠道收款");
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            });
                            builder.show();
                        }

                        loadData();
                    } else
                        showShortToast(resultBean.getMsg());
                    SuccessDialog.dismiss();
                }
            }
        });
    }

    //加载评价详情
    private void loadEvaluateData(OrderDetailResponse orderDetail) {
        // The parameter hides the field of the same name; orderIdSub is sent only for move orders.
        Map<String, String> params = new HashMap<>();
        params.put("orderType", orderDetail.getOrderType() + "");
        if (orderDetail.getOrderId() != null)
            params.put("orderId", orderDetail.getOrderId());
        if (orderDetail.getOrderType() == Constants.OrderKey.OrderType_MOVE && orderDetail.getOrderIdSub() != null) {
                params.put("orderIdSub", orderDetail.getOrderIdSub());
        }
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_EVALUATE_DATA, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (BaseUtil.valLogin(OrderDetailActivity.this, response)) {
                    BaseResultBean<EvaluateDataResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<EvaluateDataResponse>>() {
                    });
                    // A new DialogPlus is built on each successful lookup and stored in
                    // dialog_evaluate, and its cancel listener dismisses it when the user taps
                    // outside.
                    if (resultBean.getRpco() == 200) {

                        //评价展示dialog
                        dialog_evaluate = DialogPlus.newDialog(OrderDetailActivity.this)
                                .setContentHolder(new ViewHolder(R.layout.dialog_evaluate))
                                .setGravity(Gravity.CENTER)
                                .setExpanded(false)
                                .setOnCancelListener(new OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogPlus dialogPlus) {
                                        dialog_evaluate.dismiss();
                                    }
                                })
                                .create();

                        //订单详情
                        final TextView tv_device = (TextView) dialog_evaluate.findViewById(R.id.tv_device);
                        final TextView tv_price = (TextView) dialog_evaluate.findViewById(R.id.tv_price);
                        final TextView tv_fault = (TextView) dialog_evaluate.findViewById(R.id.tv_fault);
                        ImageView iv_qrCode = (ImageView) dialog_evaluate.findViewById(R.id.iv_qrCode);
                        ImageView iv_head = (ImageView) dialog_evaluate.findViewById(R.id.iv_head);
                        //订单类型
                        TextView tv_orderType = (TextView) dialog_evaluate.findViewById(R.id.tv_orderType);

                        // The badge reuses showDetail's colours and labels. The problem text is
                        // labelled as fault, valuation or service name depending on the type, and
                        // it is hidden for clean, install, service and unknown types. The unknown
                        // type leaves the badge as the dialog layout set it.
                        switch (orderDetail.getOrderType()) {
                            case Constants.OrderKey.OrderType_Repair://维修
                                tv_orderType.setBackgroundResource(R.color.gj_6FC5EE);
                                tv_orderType.setText("维修");
                                tv_fault.setVisibility(View.VISIBLE);
                                tv_fault.setText("故障：" + resultBean.getBody().getProblem());
                                break;

                            case Constants.OrderKey.OrderType_Clean://清洗
                                tv_orderType.setBackgroundResource(R.color.gj_66D8CA);
                                tv_orderType.setText("清洗");
                                tv_fault.setVisibility(View.GONE);
                                break;

                            case Constants.OrderKey.OrderType_Install://安装
                                tv_orderType.setBackgroundResource(R.color.gj_61A0F1);
                                tv_orderType.setText("安装");
                                tv_fault.setVisibility(View.GONE);
                                break;

                            case Constants.OrderKey.OrderType_Recover://回收
                                tv_orderType.setBackgroundResource(R.color.gj_FFCE2D);
                                tv_orderType.setText("回收");
                                tv_fault.setVisibility(View.VISIBLE);
                                tv_fault.setText("估价内容：" + resultBean.getBody().getProblem());
                                break;

                            case Constants.OrderKey.OrderType_Service://服务
                                tv_orderType.setBackgroundResource(R.color.gj_EC7777);
                                tv_orderType.setText("服务");
                                tv_fault.setVisibility(View.GONE);
                                break;

                            case Constants.OrderKey.OrderType_MOVE://移机加氟
                                tv_orderType.setBackgroundResource(R.color.gj_8099EE);
                                tv_orderType.setText("移机加氟");
                                tv_fault.setVisibility(View.VISIBLE);
                                tv_fault.setText("服务名称：" + resultBean.getBody().getProblem());
                                break;

                            default:
                                tv_fault.setVisibility(View.GONE);
                                break;
                        }

                        //头像
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.color.white);
                        options.error(R.drawable.gj_head_normal);
                        // The head image shows plain white while loading and falls back to the
                        // default head drawable if the load fails. The QR code below gets &ct=
                        // plus the current time appended, so each showing uses a distinct URL that
                        // Glide's cache cannot serve from an earlier load; the & expects the QR
                        // URL to already carry a query string.
                        Glide.with(OrderDetailActivity.this)
                                .load(resultBean.getBody().getHearUrl())
                                .apply(options)
                                .into(iv_head);

                        //二维码
                        Glide.with(OrderDetailActivity.this)
                                .load(resultBean.getBody().getQrCodeUrl() + "&ct=" + System.currentTimeMillis())
                                .into(iv_qrCode);
                        //设备名称
                        tv_device.setText(resultBean.getBody().getDeviceName());
                        //价格
                        tv_price.setText("费用：" + orderDetail.getOrderAmount() + "元");

                        dialog_evaluate.show();
                    } else {
                        showShortToast(resultBean.getMsg());
                    }

                }
            }
        });
    }


    /***
     * 定位结果回调
     */

    public class MyLocationListener implements BDLocationListener {

        /**
         * Only a network-type fix counts as success. Any other location type, a GPS fix included,
         * takes the failure branch, which stops the client and shows a toast.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location.getLocType() == BDLocation.TypeNetWorkLocation) {//网络定位成功
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                // Stopped as soon as the fix is read, before the geocoding request starts.
                mLocationClient.stop();

                //地理编码获取终点坐标，打开腾讯网页地图
                Map<String, String> params = new HashMap<String, String>();
                // The destination is geocoded in gcj02ll like the device fix, and the web map
                // receives both points: destination first, then the current position.
                params.put("address", orderDetail.getAddress());
                params.put("ak", "YOUR_BAIDU_AK");
                params.put("ret_coordtype", "gcj02ll");
                params.put("output", "json");
                GomeGJOkhttpUtils.gomeOkhttpUtils_Get(GomeGJConfig.MAP_API_URL + "/geocoder/v2/", params, new GomeGJCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BdGeoCoderResponse geoCoderResponse = JSON.parseObject(response, new TypeReference<BdGeoCoderResponse>() {
                        });
                        if (geoCoderResponse.getStatus() == 0)
                            MapUtils.openTencentWapMap(OrderDetailActivity.this, geoCoderResponse.getResult().getLocation().getLat(), geoCoderResponse.getResult().getLocation().getLng(), latitude, longitude, orderDetail.getAddress());
                        else
                            showShortToast("终点地址获取失败，清稍后再试");
                    }
                });
            } else {
                showShortToast("获取当前位置失败");
                mLocationClient.stop();
                // dialog is the contact-record loading dialog, so this closes something only if a
                // contact request has shown one.
                if (dialog != null)
                    dialog.dismiss();
            }
        }

    }

}
