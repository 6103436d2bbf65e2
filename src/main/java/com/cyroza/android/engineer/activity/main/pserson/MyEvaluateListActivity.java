/*
 * Shows evaluations as a pull-to-refresh list that grows page by page. After setup, an automatic
 * refresh sets pageNum to 1 and calls loadData. loadData requests one page and, on success, either
 * replaces evaluateList and its adapter (page 1) or appends to them. The adapter's load-more
 * callback calls loadData again after a delay, so both paths share pageNum and evaluateList. The
 * response body is a plain list of items.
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
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Evaluate_LoadMore;
import com.cyroza.android.engineer.adapter.loadmore.OnLoadMoreListener;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.GomeGJConfig;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.UserCommentListResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyEvaluateListActivity extends BaseActivity {

    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;//下拉控件
    @BindView(R.id.rv_data)
    RecyclerView rv_evaluateList;//评价列表
    RecyclerAdapter_Evaluate_LoadMore adapter;

    /**
     * One-based index of the next page to request. Each refresh resets it to 1, and each
     * successful page increments it.
     */
    private Integer pageNum = 1;
    /**
     * Shared with every adapter created here, so appending to it and notifying the adapter updates
     * the view.
     */
    private List<UserCommentListResponse> evaluateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the ids ptrClassicFrameLayout and rv_data for the binding class
        // to find.
        setContentView(R.layout.activity_data_list);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("我的评价");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //设置recyclerView
        rv_evaluateList.setLayoutManager(new LinearLayoutManager(this));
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
        // The frame's own footer load-more is off; the adapter's listener, set in loadData, drives
        // paging.
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        // Triggers the first load 150 ms after setup through onRefreshBegin, the same path a
        // manual pull takes.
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
        // Captured so the response can tell whether a refresh has moved pageNum in the meantime.
        final int page = pageNum;
        Map<String, String> params = new HashMap<>();
        // Pages start at 1 here, so a refresh sends currentPage 1.
        params.put("currentPage", "" + pageNum);
        params.put("pageSize", "" + GomeGJConfig.NORMAL_PAGE_SIZE);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_USER_COMMENT_LIST, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only a message is shown; pageNum and the list stay as they
                // were.
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                // For example, a page-3 response that arrives after a refresh has set pageNum back
                // to 1 is dropped, so stale items are not appended.
                if (page != pageNum) { return; }
                if(BaseUtil.valLogin(MyEvaluateListActivity.this,response)) {
                    BaseResultBean<List<UserCommentListResponse>> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<List<UserCommentListResponse>>>() {
                    });
                    if (resultBean.getRpco() == 200) {
                        // Page 1 discards the old items and the old adapter, and it attaches the
                        // load-more listener to the new adapter.
                        if (pageNum == 1) {
                            evaluateList.clear();
                            evaluateList.addAll(resultBean.getBody());
                            rv_evaluateList.setAdapter(adapter = new RecyclerAdapter_Evaluate_LoadMore(MyEvaluateListActivity.this, evaluateList));
                            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // Each load-more requests the page that pageNum now points to,
                                    // one second later.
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
                            evaluateList.addAll(resultBean.getBody());
                            adapter.notifyDataSetChanged();
                            pageNum++;
                            // A short page ends loading. For example, with a page size of 10, a
                            // reply of 7 items calls setLoadNoMore, while a reply of 10 leaves
                            // load-more on.
                            if (resultBean.getBody().size() != GomeGJConfig.NORMAL_PAGE_SIZE) {
                                adapter.setLoadNoMore();
                            }
                        }
                    } else {
                        // A server-side failure only shows its message. The adapter is not put
                        // into an error state, and pageNum is unchanged.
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
