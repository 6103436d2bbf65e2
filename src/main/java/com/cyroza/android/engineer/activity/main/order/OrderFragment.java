/*
 * Runs the engineer's order screen: a tabbed pager of four order-list fragments, plus a filtered
 * result list that replaces the pager after the filter screen returns. Tapping the title toggles a
 * drop-down of order types. Most entries store the chosen type on the hosting MainActivity,
 * restore the normal page and rebuild the pager; one opens a web page instead. The filter path
 * runs from onActivityResult to setRefAndLoad, whose refresh handler resets pageNum to 1 and calls
 * loadData. loadData fills or extends the shared orderList, and pageNum advances only after a
 * successful reply.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseFragment;
import com.cyroza.android.engineer.activity.GomeEngineerWebViewActivity;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Order_LoadMore;
import com.cyroza.android.engineer.adapter.loadmore.OnLoadMoreListener;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.common.GomeGJConfig;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.OrderListResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.DateUtil;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.linear_normal_page)
    LinearLayout linear_normal_page;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_data)
    RecyclerView rv_orderList;
    @BindView(R.id.linear_filter_result)
    LinearLayout linear_filter_result;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    /**
     * Next page to request for the filtered list. It is reset to 1 on each refresh and incremented
     * only after an accepted reply, so after the first page it holds 2.
     */
    private Integer pageNum = 1;
    /**
     * Replaced with a new instance each time page 1 arrives; later pages only notify it.
     */
    RecyclerAdapter_Order_LoadMore adapter;
    /**
     * Backing list shared with the adapter. It is cleared on page 1 and appended to on later
     * pages, so it must stay the same instance.
     */
    private List<OrderListResponse.OdlstBean> orderList = new ArrayList<>();

    /**
     * Filter values from the filter screen, sent by loadData. Null means the field is omitted from
     * the request, except selectOrderStatus, which is always set before any load.
     */
    private Integer selectOrderType = null;
    private Integer selectOrderStatus = null;
    private String selectStartTime = null;
    private String selectEndTime = null;

    @Override
    protected View setLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, null);
    }

    @Override
    protected void initView() {
        super.initView();
        // The list needs a layout manager before loadData attaches an adapter to it.
        rv_orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The popup is built here so it exists before the title click handler can call isShowing
        // on it.
        initOrderTypePopupWindows();
        initTabLayout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter screen signals a real selection with RESULT_FIRST_USER; cancel or back leaves
        // the current page untouched.
        if (resultCode == Activity.RESULT_FIRST_USER) {
            if (data != null) {
                // Hides the tabbed pager and shows the single filtered list in its place.
                linear_normal_page.setVisibility(View.INVISIBLE);
                linear_filter_result.setVisibility(View.VISIBLE);
                tv_title.setText("筛选结果");
                // A missing type extra (read as -1) keeps whatever type was selected before,
                // rather than clearing it to null.
                if (data.getIntExtra("selectOrderTypeId", -1) != -1) {
                    selectOrderType = data.getIntExtra("selectOrderTypeId", -1);
                }
                // With no status extra, the status falls back to the "all" constant, so loadData
                // never sends a null status.
                selectOrderStatus = data.getIntExtra("selectOrderStatusId", Constants.OrderKey.OrderStatus_ALL);
                selectStartTime = data.getStringExtra("selectStartTime");
                selectEndTime = data.getStringExtra("selectEndTime");
                setRefAndLoad();
            }
        }
    }

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    AllOrderListFragment allOrderListFragment;
    NeedDoorOrderListFragment needDoorOrderListFragment;
    NeedPayOrderListFragment needPayOrderListFragment;
    NeedEvaluateOrderListFragment needEvaluateOrderListFragment;

    private void initTabLayout() {
        // A fresh list and a fresh adapter are created on every call, so choosing a type from the
        // popup rebuilds all four tabs.
        fragmentList = new ArrayList<>();
        allOrderListFragment = new AllOrderListFragment();
        needDoorOrderListFragment = new NeedDoorOrderListFragment();
        needPayOrderListFragment = new NeedPayOrderListFragment();
        needEvaluateOrderListFragment = new NeedEvaluateOrderListFragment();
        fragmentList.add(allOrderListFragment);
        fragmentList.add(needDoorOrderListFragment);
        fragmentList.add(needPayOrderListFragment);
        fragmentList.add(needEvaluateOrderListFragment);
        // Child fragment manager, because the pages are nested inside this fragment.
        mAdapter = new OrderPagerAdapter(getChildFragmentManager());
        vp_order.setAdapter(mAdapter);
        // A limit of size minus one (3 for four tabs) keeps every page alive when switching tabs,
        // so none is recreated.
        vp_order.setOffscreenPageLimit(fragmentList.size()-1);
        // Binds the tab strip to the pager so it takes its tab count and titles from the adapter.
        stl_Order.setViewPager(vp_order);
    }

    PopupWindow popupWindow_orderType;
    private void initOrderTypePopupWindows() {
        popupWindow_orderType = new PopupWindow(getActivity());
        // Full screen width, with height fitted to the content.
        popupWindow_orderType.setWidth(BaseUtil.getScreenWidth(getActivity()));
        popupWindow_orderType.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_order_type, null);
        popupWindow_orderType.setContentView(view);
        // A background drawable (here fully transparent) is set so the popup window handles touch
        // and back-key dismissal.
        popupWindow_orderType.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow_orderType.setOutsideTouchable(false);
        popupWindow_orderType.setFocusable(true);//点击外部消失
        final TextView tv_allOrder = (TextView) view.findViewById(R.id.tv_allOrder);
        final TextView tv_repairOrder = (TextView) view.findViewById(R.id.tv_repairOrder);
        final TextView tv_recoverOrder = (TextView) view.findViewById(R.id.tv_recoverOrder);
        final TextView tv_cleanOrder = (TextView) view.findViewById(R.id.tv_cleanOrder);
        final TextView tv_YbOrder = (TextView) view.findViewById(R.id.tv_YbOrder);
        final TextView tv_serviceOrder = (TextView) view.findViewById(R.id.tv_serviceOrder);

        // Each type entry follows the same steps: close the popup, switch back to the tabbed page,
        // set the title, store the type on MainActivity, then rebuild the tabs.
        tv_allOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow_orderType.dismiss();
                linear_filter_result.setVisibility(View.INVISIBLE);
                linear_normal_page.setVisibility(View.VISIBLE);
                tv_title.setText("全部订单");
                ((MainActivity)getActivity()).setSelectOrderType(Constants.OrderKey.OrderType_ALL);
                initTabLayout();
            }
        });

        tv_repairOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow_orderType.dismiss();
                linear_filter_result.setVisibility(View.INVISIBLE);
                linear_normal_page.setVisibility(View.VISIBLE);
                tv_title.setText("维修订单");
                ((MainActivity)getActivity()).setSelectOrderType(Constants.OrderKey.OrderType_Repair);
                initTabLayout();
            }
        });

        tv_recoverOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow_orderType.dismiss();
                linear_filter_result.setVisibility(View.INVISIBLE);
                linear_normal_page.setVisibility(View.VISIBLE);
                tv_title.setText("回收订单");
                ((MainActivity)getActivity()).setSelectOrderType(Constants.OrderKey.OrderType_Recover);
                initTabLayout();
            }
        });

        tv_cleanOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow_orderType.dismiss();
                linear_filter_result.setVisibility(View.INVISIBLE);
                linear_normal_page.setVisibility(View.VISIBLE);
                tv_title.setText("清洗订单");
                ((MainActivity)getActivity()).setSelectOrderType(Constants.OrderKey.OrderType_Clean);
                initTabLayout();
            }
        });

        // This entry changes neither the stored type nor the list; it only opens a web view with a
        // fixed page.
        tv_YbOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow_orderType.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://eg.app.example/eg/orderyball.html");
                openActivity(GomeEngineerWebViewActivity.class, bundle);
            }
        });

        tv_serviceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow_orderType.dismiss();
                linear_filter_result.setVisibility(View.INVISIBLE);
                linear_normal_page.setVisibility(View.VISIBLE);
                tv_title.setText("移机加氟");
                ((MainActivity)getActivity()).setSelectOrderType(Constants.OrderKey.OrderType_MOVE);
                initTabLayout();
            }
        });
    }

    @OnClick({R.id.rel_btnRight,R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_btnRight:
                // Request code 1. onActivityResult checks only the result code, not this request
                // code.
                openActivityForResult(OrderFilterActivity.class, null,1);
                break;
            case R.id.tv_title:
                // The title acts as a toggle for the type drop-down, anchored below the title.
                if (popupWindow_orderType.isShowing()) {
                    popupWindow_orderType.dismiss();
                } else {
                    popupWindow_orderType.showAsDropDown(tv_title);
                }
                break;
        }
    }

    /**
     * Runs after each accepted filter. It configures the pull-to-refresh frame, schedules an
     * automatic refresh, and installs the handler that loads page 1.
     */
    private void setRefAndLoad() {
        ptrClassicFrameLayout.setResistance(1.7f);
        ptrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setDurationToCloseHeader(1000);
        // False means a refresh starts when the pull is released, not as soon as the threshold is
        // reached.
        ptrClassicFrameLayout.setPullToRefresh(false);
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        // The frame's own load-more is off, because paging is driven by the adapter's
        // OnLoadMoreListener.
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        // The auto-refresh runs 150 ms later on the UI thread, so the handler set just below is
        // already installed when it fires.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Any refresh restarts paging from the first page, and this makes replies still in
                // flight for older pages fail the page check in onResponse.
                pageNum = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // The page this request asks for; its reply is dropped once a refresh has reset pageNum.
        final int page = pageNum;
        Map<String,String> params = new HashMap<String, String>();
        // Always sent; every path into loadData runs after onActivityResult has set
        // selectOrderStatus.
        params.put("orderStatus",""+selectOrderStatus);
        if (selectOrderType!=null) {
            params.put("orderType",""+selectOrderType);
        }
        if (selectStartTime!=null) {
            // A plain date from the filter screen is extended to the start of that day and sent as
            // epoch milliseconds. The end date below gets 23:59:59, so the range covers both whole
            // days.
            params.put("stime",""+ DateUtil.fomatDateTime(selectStartTime+" 00:00:00").getTime());
        }
        if (selectEndTime!=null) {
            params.put("etime",""+DateUtil.fomatDateTime(selectEndTime+" 23:59:59").getTime());
        }
        // Read again here rather than using page. Both hold the same value at this point.
        params.put("currentPage",""+pageNum);
        params.put("pageSize",""+ GomeGJConfig.NORMAL_PAGE_SIZE);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_ORDER_LIST, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The fragment may have been detached while the request was pending; touching the
                // UI then would fail.
                if (getActivity() == null) { return; }
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) { return; }
                if (page != pageNum) { return; }
                // The reply is processed only when valLogin accepts it.
                if (BaseUtil.valLogin(getActivity(),response)) {
                    BaseResultBean<OrderListResponse> resultBean
                            = JSON.parseObject(response,new TypeReference<BaseResultBean<OrderListResponse>>(){});
                    if (resultBean.getRpco()==200) {
                        // First page: replace the list contents, attach a new adapter and register
                        // load-more on it.
                        if (pageNum==1) {
                            orderList.clear();
                            orderList.addAll(resultBean.getBody().getOdlst());
                            rv_orderList.setAdapter(adapter = new RecyclerAdapter_Order_LoadMore(getActivity(),orderList));
                            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // The next page loads after a one-second delay, and loadData
                                    // then uses the pageNum current at that moment.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadData();
                                        }
                                    }, 1000);
                                }
                            });
                            // After page 1, pageNum becomes 2, so the next load-more asks for page
                            // 2.
                            pageNum++;
                        }else {
                            // Later pages append to the same list the adapter holds, then redraw
                            // it.
                            orderList.addAll(resultBean.getBody().getOdlst());
                            adapter.notifyDataSetChanged();
                            pageNum++;
                            // a short page means the last page was reached
                            if (resultBean.getBody().getOdlst().size()!=GomeGJConfig.NORMAL_PAGE_SIZE) {
                                adapter.setLoadNoMore();
                            }
                        }
                    }else {
                        // A non-200 code shows the server's message and leaves the list and
                        // pageNum unchanged.
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });
        // Closes the refresh header 2 s after each request starts, whatever the reply and even on
        // error.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.refreshComplete();
            }
        }, 2000);
    }

    /**
     * Serves the pages from the shared fragmentList, so its count follows that list.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are matched to pages by position, so mTitles must keep the same order and
            // length as fragmentList.
            return mTitles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    @BindView(R.id.stl_Order)
    SlidingTabLayout stl_Order;
    private OrderPagerAdapter mAdapter;
    @BindView(R.id.vp_order)
    ViewPager vp_order;
    /**
     * One title per tab, in the order the fragments are added in initTabLayout.
     */
    private final String[] mTitles = {"全部", "待上门", "待收款", "待评价"};
}
