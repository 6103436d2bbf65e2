/*
 * Lists the orders still awaiting payment, page by page, with pull-to-refresh. Each onResume
 * configures the layout and schedules an automatic refresh; the refresh handler resets pageNum to
 * 1 and calls loadData. Each successful reply replaces the list and adapter (page 1) or appends to
 * them and then advances pageNum, while the adapter's load-more callback asks for the next page
 * after a delay. This fragment installs no row click listener.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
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
import com.cyroza.android.engineer.common.jsonbean.response.OrderListResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NeedPayOrderListFragment extends BaseFragment {
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.rv_data)
    RecyclerView rv_orderList;
    /**
     * Next page to request; a refresh resets it to 1, and it grows only after a page is accepted.
     */
    private Integer pageNum = 1;//当前页数
    private List<OrderListResponse.OdlstBean> orderList = new ArrayList<>();//工单

    /**
     * Created on each page-1 reply; later pages append through it, so they rely on page 1 having
     * loaded first.
     */
    RecyclerAdapter_Order_LoadMore adapter;

    @Override
    protected View setLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_need_pay_order_list, null);
    }

    @Override
    protected void initView() {
        super.initView();
        rv_orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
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
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        // Posted after this method returns, so the handler below is set before autoRefresh
        // triggers onRefreshBegin.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNum = 1;
                loadData();
            }
        });
    }

    /**
     * Reuses the refresh handler, so it also starts over from page 1.
     */
    public void reLoadPage() {
        ptrClassicFrameLayout.autoRefresh();
    }

    private void loadData() {
        // The page this request asks for; its reply is dropped once a refresh has reset pageNum.
        final int page = pageNum;
        Map<String, String> params = new HashMap<>();
        // Uses the general order-list URL, narrowed to the need-pay status constant.
        params.put("orderStatus", Constants.OrderKey.OrderStatus_NeedPay + "");
        // The cast assumes the host activity is MainActivity; with no selected type, orderType is
        // not sent.
        if (((MainActivity) getActivity()).getSelectOrderType() != null) {
            params.put("orderType", ((MainActivity) getActivity()).getSelectOrderType() + "");
        }
        params.put("currentPage", pageNum + "");
        params.put("pageSize", GomeGJConfig.NORMAL_PAGE_SIZE + "");
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ORDER_LIST, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) { return; }
                // On failure only the spinner stops; pageNum keeps the page so it is requested
                // again next time.
                ptrClassicFrameLayout.refreshComplete();
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) { return; }
                // Drops a reply for an older page once a refresh has reset pageNum, e.g. page 2
                // arriving after a reset to 1.
                if (page != pageNum) { return; }
                ptrClassicFrameLayout.refreshComplete();
                // Nothing more happens unless BaseUtil.valLogin accepts the raw response.
                if (BaseUtil.valLogin(getContext(), response)) {

                    BaseResultBean<OrderListResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<OrderListResponse>>() {
                    });
                    if (resultBean.getRpco() == 200) {
                        if (pageNum == 1) {
                            orderList.clear();
                            orderList.addAll(resultBean.getBody().getOdlst());
                            // Two-argument constructor: no extra flag, and no evaluate listener is
                            // attached.
                            adapter = new RecyclerAdapter_Order_LoadMore(getActivity(), orderList);
                            rv_orderList.setAdapter(adapter);
                        } else {
                            orderList.addAll(resultBean.getBody().getOdlst());
                            adapter.notifyDataSetChanged();
                        }
                        // pageNum still holds the page just loaded here; with totalPages 2, page 2
                        // matches and calls setLoadNoMore.
                        if (pageNum.intValue() == resultBean.getBody().getTotalPages()) {//达到总页数，不再监听
                            adapter.setLoadNoMore();
                        } else {
                            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // Delays each next-page request by 1000 ms and skips it if the
                                    // fragment detached in the meantime.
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
}
