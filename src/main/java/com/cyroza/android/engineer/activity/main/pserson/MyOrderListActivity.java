/*
 * Shows the user's orders as a pull-to-refresh list that loads further pages on scroll. An
 * automatic refresh shortly after setup sets pageNum to 1 and calls loadData. On success, page 1
 * replaces orderList and its adapter, and later pages are appended and the adapter is notified.
 * The adapter's load-more listener re-enters loadData after a delay, so refresh and load-more
 * share pageNum and orderList.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_MyOrder_LoadMore;
import com.cyroza.android.engineer.adapter.loadmore.OnLoadMoreListener;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.GomeGJConfig;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.UserOrderListResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;//下拉控件
    @BindView(R.id.rv_data)
    RecyclerView rv_orderList;//线下数据View
    RecyclerAdapter_MyOrder_LoadMore adapter;

    /**
     * One-based index of the next page to request. A refresh sets it back to 1, and each
     * successful page advances it by one.
     */
    private Integer pageNum = 1;//开始页
    /**
     * The same list object is handed to each new adapter, so in-place appends show up after
     * notifyDataSetChanged.
     */
    private List<UserOrderListResponse> orderList = new ArrayList<>();//记录list

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the ids ptrClassicFrameLayout and rv_data that the binding class
        // requires.
        setContentView(R.layout.activity_data_list);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("我的战绩");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //设置recyclerView
        rv_orderList.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新设置
        setRefAndLoad();
    }

    /**
     * 下拉刷新的设置
     */
    private void setRefAndLoad() {
        ptrClassicFrameLayout.setResistance(1.7f);
        ptrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setDurationToCloseHeader(1000);
        ptrClassicFrameLayout.setPullToRefresh(false);
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        // Footer load-more of the frame is off; paging comes from the adapter's own listener, set
        // in loadData.
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        // Starts the first load 150 ms after setup through onRefreshBegin, the same reset-and-load
        // path as a manual pull.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //pageNum初始化
                pageNum = 1;
                //加载数据
                loadData();
            }
        });
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // Lets the response tell whether pageNum changed while the request was in flight.
        final int page = pageNum;
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + pageNum);
        params.put("pageSize", GomeGJConfig.NORMAL_PAGE_SIZE+"");
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_USER_ORDER_LIST, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows a message and leaves pageNum unchanged.
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                // For example, when a page-2 request is overtaken by a refresh that sets pageNum
                // to 1, the late page-2 reply is ignored.
                if (page != pageNum) { return; }
                if(BaseUtil.valLogin(MyOrderListActivity.this,response)) {
                    BaseResultBean<List<UserOrderListResponse>> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<List<UserOrderListResponse>>>() {
                    });
                    if (resultBean.getRpco() == 200) {
                        // Page 1 rebuilds the list and the adapter, so each refresh drops the old
                        // items and the old load-more state.
                        if (pageNum == 1) {
                            orderList.clear();
                            orderList.addAll(resultBean.getBody());
                            rv_orderList.setAdapter(adapter = new RecyclerAdapter_MyOrder_LoadMore(MyOrderListActivity.this, orderList));
                            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // Load-more asks for the next page after one second; pageNum
                                    // was already advanced by the previous success.
                                    new Handler()
                                            .postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadData();
                                                }
                                            }, 1000);
                                }
                            });
                            pageNum++;
                        } else {
                            orderList.addAll(resultBean.getBody());
                            adapter.notifyDataSetChanged();
                            pageNum++;
                            // With a page size of 10, for example, 6 returned orders end further
                            // loading, while a full 10 keeps load-more on.
                            if (resultBean.getBody().size() != GomeGJConfig.NORMAL_PAGE_SIZE) {
                                adapter.setLoadNoMore();
                            }
                        }
                    } else {
                        // A server-side failure only shows its message; the list, the adapter and
                        // pageNum stay unchanged.
                        showShortToast(resultBean.getMsg());
                    }

                }
            }
        });

        //刷新的结束设置
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.refreshComplete();
            }
        }, 2000);
    }
}
