/*
 * Pull-to-refresh, paged order list that requests only orders with the need-door status constant.
 * onResume configures the refresh layout and schedules an automatic refresh, whose handler resets
 * pageNum to 1 and calls loadData. An accepted reply rebuilds the adapter for page 1 or appends to
 * orderList for later pages. Paging then ends when pageNum equals the server's total page count;
 * otherwise a load-more listener fetches the next page. reLoadPage starts the same refresh from
 * outside.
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

public class NeedDoorOrderListFragment extends BaseFragment {


    @BindView(R.id.rv_data)
    RecyclerView rv_orderList;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    RecyclerAdapter_Order_LoadMore adapter;

    /**
     * One-based page cursor, shared by refresh, load-more and the stale-reply check.
     */
    private Integer pageNum = 1;
    /**
     * Backing list handed to each new adapter; cleared on page 1, appended to on later pages.
     */
    private List<OrderListResponse.OdlstBean> orderList = new ArrayList<>();


    @Override
    protected View setLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_need_door_order_list, null);
    }

    @Override
    protected void initView() {
        super.initView();
        rv_orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reconfigures the layout and triggers a fresh load from page 1.
        setRefAndLoad();
    }

    private void setRefAndLoad() {

        ptrClassicFrameLayout.setResistance(1.7f);
        ptrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setDurationToCloseHeader(1000);
        ptrClassicFrameLayout.setPullToRefresh(false);
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        // Delayed so the handler set below exists when the automatic refresh fires it.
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
     * Triggers the refresh handler, which resets pageNum to 1 and reloads.
     */
    public void reLoadPage() {
        ptrClassicFrameLayout.autoRefresh();
    }

    private void loadData() {
        // The page this request asks for; its reply is dropped once a refresh has reset pageNum.
        final int page = pageNum;
        Map<String, String> params = new HashMap<>();
        params.put("orderStatus", "" + Constants.OrderKey.OrderStatus_NeedDoor);

        // Reads the selected order type from the host, which must be MainActivity; orderType is
        // added only when that value is non-null.
        if (((MainActivity) getActivity()).getSelectOrderType() != null) {
            params.put("orderType", "" + ((MainActivity) getActivity()).getSelectOrderType());
        }

        params.put("currentPage", "" + pageNum);
        params.put("pageSize", "" + GomeGJConfig.NORMAL_PAGE_SIZE);

        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ORDER_LIST, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) { return; }
                // Closes the header so the refresh indicator ends after a network failure.
                ptrClassicFrameLayout.refreshComplete();
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) { return; }
                // Ignores a reply whose page is no longer current, e.g. a page-2 reply that
                // arrives after a refresh set pageNum back to 1.
                if (page != pageNum) { return; }
                // The header closes before parsing, so it is dismissed even when the reply fails
                // the login check or carries an error code.
                ptrClassicFrameLayout.refreshComplete();

                if (BaseUtil.valLogin(getContext(), response)) {
                    BaseResultBean<OrderListResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<OrderListResponse>>() {
                    });
                    if (resultBean.getRpco() == 200) {

                        if (pageNum == 1) {
                            orderList.clear();

                            orderList.addAll(resultBean.getBody().getOdlst());

                            // Building a new adapter here restarts its load-more state for the
                            // refreshed list.
                            rv_orderList.setAdapter(adapter = new RecyclerAdapter_Order_LoadMore(getActivity(), orderList));
                        } else {
                            orderList.addAll(resultBean.getBody().getOdlst());
                            adapter.notifyDataSetChanged();
                        }

                        // When pageNum equals the total page count, this was the last page. For
                        // example, with 2 pages, page 1 installs the listener and page 2 calls
                        // setLoadNoMore.
                        if (pageNum == resultBean.getBody().getTotalPages()) {
                            adapter.setLoadNoMore();
                        } else {
                            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // Waits one second, then loads only if the fragment still has
                                    // an activity.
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

                        // Advances only after an accepted page, so a rejected reply leaves pageNum
                        // on the same page for the next load-more.
                        pageNum++;

                    } else {
                        // Non-200 replies show the server's message and leave orderList and
                        // pageNum unchanged.
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
    }

}
