/*
 * Lists the orders still awaiting a customer evaluation, page by page, and on a tap fetches that
 * order's evaluation data and shows it in a dialog with a QR code. Each onResume reconfigures the
 * pull-to-refresh layout and schedules an automatic refresh. The refresh handler resets pageNum to
 * 1 and calls loadData, whose reply either replaces the list and adapter (page 1) or appends to
 * them. The adapter's load-more callback calls loadData again after a delay, and pageNum, shared
 * by all these paths, advances only after a page parses successfully. The evaluate click on a row
 * goes through the adapter listener to loadEvaluateData.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseFragment;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Order_LoadMore;
import com.cyroza.android.engineer.adapter.loadmore.OnLoadMoreListener;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.GomeGJConfig;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.EvaluateDataResponse;
import com.cyroza.android.engineer.common.jsonbean.response.OrderListResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NeedEvaluateOrderListFragment extends BaseFragment {
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.rv_data)
    RecyclerView rv_orderList;
    /**
     * Rebuilt on every successful evaluate reply; the cancel listener dismisses whatever dialog
     * this field holds at that moment.
     */
    private DialogPlus dialog_evaluate;
    /**
     * Next page to request: set to 1 by a refresh and incremented only after a page parses with
     * rpco 200, so a failed request leaves it on the same page for the next attempt.
     */
    private Integer pageNum = 1;//当前页数
    /**
     * Rows gathered across pages: cleared and refilled on page 1, appended to on later pages, and
     * handed to each new adapter.
     */
    private List<OrderListResponse.OdlstBean> orderList = new ArrayList<>();//工单

    /**
     * Null until the first successful page-1 reply and replaced on every later one; the append and
     * end-of-list branches for later pages use it, so they rely on page 1 having loaded first.
     */
    RecyclerAdapter_Order_LoadMore adapter;

    @Override
    protected View setLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_need_evaluate_order_list, null);
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the layout manager is set here; an adapter is attached once the first page arrives.
        rv_orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this fragment always reloads from page 1 and
        // reinstalls the refresh handler.
        setRefAndLoad();
    }

    //每次显示时自动刷新
    private void setRefAndLoad() {
        ptrClassicFrameLayout.setResistance(1.7f);
        ptrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setDurationToCloseHeader(1000);
        ptrClassicFrameLayout.setPullToRefresh(false);
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        // Load-more is switched off on the layout itself; paging is driven by the adapter's
        // OnLoadMoreListener instead.
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        // The post runs after this method returns, so the PtrHandler set below is already in place
        // when autoRefresh fires onRefreshBegin.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting before loadData makes the request ask for page 1 and turns any
                // later-page reply still in flight into a stale one.
                pageNum = 1;
                loadData();
            }
        });
    }

    /**
     * Goes through the same refresh handler, so it also restarts from page 1.
     */
    public void reLoadPage() {
        ptrClassicFrameLayout.autoRefresh();
    }

    private void loadData() {
        // The page this request asks for; its reply is dropped once a refresh has reset pageNum.
        final int page = pageNum;
        Map<String, String> params = new HashMap<>();
        // Assumes the host activity is MainActivity, since the cast throws otherwise; with no
        // selected type the orderType parameter is left out entirely.
        if (((MainActivity) getActivity()).getSelectOrderType() != null) {
            params.put("orderType", ((MainActivity) getActivity()).getSelectOrderType() + "");
        }
        params.put("currentPage", pageNum + "");
        params.put("pageSize", GomeGJConfig.NORMAL_PAGE_SIZE + "");
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_NEED_EVALUATE_ORDER_LIST, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A reply that arrives after the fragment has detached is ignored, so no view or
                // toast is touched.
                if (getActivity() == null) { return; }
                // Stops the spinner but leaves pageNum alone, so the next load asks for the same
                // page again.
                ptrClassicFrameLayout.refreshComplete();
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) { return; }
                // Example: a load-more for page 3 is in flight when the user refreshes, so pageNum
                // becomes 1; the page-3 reply compares 3 with 1 and returns before touching the
                // list or the spinner.
                if (page != pageNum) { return; }
                ptrClassicFrameLayout.refreshComplete();
                // Parsing goes on only when BaseUtil.valLogin accepts the raw response; otherwise
                // the reply ends here.
                if (BaseUtil.valLogin(getContext(), response)) {

                    BaseResultBean<OrderListResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<OrderListResponse>>() {
                    });
                    // Any other code shows the server's message and leaves pageNum and the list
                    // unchanged.
                    if (resultBean.getRpco() == 200) {
                        if (pageNum == 1) {
                            orderList.clear();
                            orderList.addAll(resultBean.getBody().getOdlst());
                            // A fresh adapter is built for each page-1 reply, with the extra true
                            // argument, and its evaluate click is wired to loadEvaluateData.
                            adapter = new RecyclerAdapter_Order_LoadMore(getActivity(), orderList,true);
                            rv_orderList.setAdapter(adapter);
                            adapter.setOnEvaluateClickListener(new RecyclerAdapter_Order_LoadMore.OnEvaluateClickListener() {
                                @Override
                                public void onClick(OrderListResponse.OdlstBean data) {
                                    loadEvaluateData(data);
                                }
                            });
                        } else {
                            orderList.addAll(resultBean.getBody().getOdlst());
                            adapter.notifyDataSetChanged();
                        }
                        // Compares the page just loaded, because pageNum++ comes afterwards. With
                        // totalPages 3, pages 1 and 2 install the load-more listener, page 3
                        // matches and calls setLoadNoMore, and pageNum ends at 4.
                        if (pageNum.intValue() == resultBean.getBody().getTotalPages()) {//达到总页数
                            adapter.setLoadNoMore();
                        } else {
                            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // Waits 1000 ms before each next-page request; the Handler
                                    // posts to the looper of the thread calling onLoadMore, and
                                    // the check inside covers a detach during the wait.
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            if (getActivity() == null) { return; }
                                            loadData();
                                        }
                                    }, 1000);
                                }
                            });
                        }
                        pageNum++;
                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }


    private void loadEvaluateData(final OrderListResponse.OdlstBean data) {
        Map<String, String> params = new HashMap<>();
        // orderType is always sent; orderId only when present, and orderIdSub only for move orders
        // that carry one.
        params.put("orderType", data.getOrderType() + "");
        if (data.getOrderId() != null) {
            params.put("orderId", data.getOrderId());
        }
        if (data.getOrderType() == Constants.OrderKey.OrderType_MOVE && data.getOrderIdSub() != null) {
            params.put("orderIdSub", data.getOrderIdSub());
        }
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_EVALUATE_DATA, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) { return; }
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) { return; }
                // Stops any refresh spinner that is still showing before the dialog opens.
                ptrClassicFrameLayout.refreshComplete();
                if (BaseUtil.valLogin(getContext(), response)) {

                    BaseResultBean<EvaluateDataResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<EvaluateDataResponse>>() {
                    });
                    if (resultBean.getRpco() == 200) {
                        // A new centred, non-expanded dialog is built on every successful reply,
                        // and cancelling it dismisses it.
                        dialog_evaluate = DialogPlus.newDialog(getActivity())
                                .setContentHolder(new ViewHolder(R.layout.dialog_evaluate))
                                .setGravity(Gravity.CENTER)
                                .setExpanded(false)
                                .setOnCancelListener(new OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogPlus dialog) {//取消时关闭dialog
                                        dialog_evaluate.dismiss();
                                    }
                                })
                                .create();
                        TextView tv_device = (TextView) dialog_evaluate.findViewById(R.id.tv_device);
                        TextView tv_price = (TextView) dialog_evaluate.findViewById(R.id.tv_price);
                        TextView tv_fault = (TextView) dialog_evaluate.findViewById(R.id.tv_fault);
                        ImageView iv_qrCode = (ImageView) dialog_evaluate.findViewById(R.id.iv_qrCode);
                        ImageView iv_head = (ImageView) dialog_evaluate.findViewById(R.id.iv_head);
                        TextView tv_orderType = (TextView) dialog_evaluate.findViewById(R.id.tv_orderType);

                        // Sets the type label's colour and text for each order type. Only repair,
                        // recover and move show tv_fault, each with its own prefix before the same
                        // problem field. An unknown type hides tv_fault and leaves the label as
                        // the layout defines it.
                        switch (data.getOrderType()) {
                            case Constants.OrderKey.OrderType_Repair:
                                tv_orderType.setBackgroundResource(R.color.gj_6FC5EE);
                                tv_orderType.setText("维修");
                                tv_fault.setVisibility(View.VISIBLE);
                                tv_fault.setText("故障：" + resultBean.getBody().getProblem());
                                break;
                            case Constants.OrderKey.OrderType_Clean:
                                tv_orderType.setBackgroundResource(R.color.gj_66D8CA);
                                tv_orderType.setText("清洗");
                                tv_fault.setVisibility(View.GONE);
                                break;
                            case Constants.OrderKey.OrderType_Install:
                                tv_orderType.setBackgroundResource(R.color.gj_61A0F1);
                                tv_orderType.setText("安装");
                                tv_fault.setVisibility(View.GONE);
                                break;
                            case Constants.OrderKey.OrderType_Recover:
                                tv_orderType.setBackgroundResource(R.color.gj_FFCE2D);
                                tv_orderType.setText("回收");
                                tv_fault.setVisibility(View.VISIBLE);
                                tv_fault.setText("估价内容：" + resultBean.getBody().getProblem());
                                break;
                            case Constants.OrderKey.OrderType_Service:
                                tv_orderType.setBackgroundResource(R.color.gj_EC7777);
                                tv_orderType.setText("服务");
                                tv_fault.setVisibility(View.GONE);
                                break;
                            case Constants.OrderKey.OrderType_MOVE:
                                tv_orderType.setBackgroundResource(R.color.gj_8099EE);
                                tv_orderType.setText("移机加氟");
                                tv_fault.setVisibility(View.VISIBLE);
                                tv_fault.setText("服务名称：" + resultBean.getBody().getProblem());
                                break;
                            default:
                                tv_fault.setVisibility(View.GONE);
                                break;

                        }

                        // Avatar shows white while loading and the default head drawable if its
                        // URL fails to load.
                        RequestOptions options = new RequestOptions();//头像占位图与加载失败图
                        options.placeholder(R.color.white);
                        options.error(R.drawable.gj_head_normal);
                        Glide.with(getActivity()).load(resultBean.getBody().getHearUrl()).apply(options).into(iv_head);
                        //附加时间戳，避免使用缓存的二维码
                        Glide.with(getActivity()).load(resultBean.getBody().getQrCodeUrl() + "&ct=" + System.currentTimeMillis()).into(iv_qrCode);
                        tv_device.setText(resultBean.getBody().getDeviceName());
                        // The fee comes from the tapped list row, not from the evaluate reply.
                        tv_price.setText("费用：" + data.getOrderAmount() + "元");
                        dialog_evaluate.show();
                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }
}
