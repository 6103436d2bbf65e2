/*
 * Shows contact records as a pull-to-refresh list that loads more pages as the user scrolls.
 * initView sets up the list and the refresh frame. Shortly after, an automatic refresh resets
 * pageNum to 0 and calls loadData. loadData fetches one page, and its response either rebuilds the
 * adapter for the first page or appends to contactRecordList. The adapter's load-more callback
 * calls loadData again, so the refresh path and the load-more path share pageNum and the list.
 * pageNum moves forward only when a page succeeds.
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
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Contact_Recpord_LoadMore;
import com.cyroza.android.engineer.adapter.loadmore.OnLoadMoreListener;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.GomeGJConfig;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.ContactRecordResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyContactRecordActivity extends BaseActivity {

    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;//下拉控件
    @BindView(R.id.rv_data)
    RecyclerView rv_contactRecordList;//线下数据View
    RecyclerAdapter_Contact_Recpord_LoadMore adapter;

    /**
     * Zero-based index of the next page to request. Each refresh resets it to 0, and each
     * successful page increments it.
     */
    private Integer pageNum = 0;//开始页
    /**
     * Each new adapter is given this list, so appending to it and notifying the adapter updates
     * the view without replacing the adapter.
     */
    private List<ContactRecordResponse.ListBean> contactRecordList = new ArrayList<>();//记录list

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the views with ids ptrClassicFrameLayout and rv_data, because
        // the binding class looks them up by those ids.
        setContentView(R.layout.activity_data_list);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarTitle("联系记录");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //设置recyclerView
        rv_contactRecordList.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新设置
        setRefAndLoad();
    }

    /**
     * 下拉刷新的设置
     */
    private void setRefAndLoad() {
        // The frame handles pull-to-refresh, but its own footer load-more is turned off. Paging is
        // driven instead by the adapter's load-more listener, which loadData sets.
        ptrClassicFrameLayout.setResistance(1.7f);
        ptrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setDurationToCloseHeader(1000);
        ptrClassicFrameLayout.setPullToRefresh(false);
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        // Starts the first load 150 ms after setup through onRefreshBegin, the same reset-and-load
        // path that a manual pull uses.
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
                pageNum = 0;
                //加载数据
                loadData();
            }
        });
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // Records which page this request is for, so the response can be checked against pageNum
        // when it arrives.
        final int page = pageNum;
        Map<String, String> params = new HashMap<>();
        // The first request after a refresh sends currentPage 0.
        params.put("currentPage", "" + pageNum);
        params.put("pageSize", "" + GomeGJConfig.NORMAL_PAGE_SIZE);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_USER_CONTACT_RECORD_LIST, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a message. pageNum, the list and the adapter are
                // left unchanged.
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                // Drops a response whose page is no longer current. For example, page 2 is in
                // flight, the user pulls to refresh and pageNum becomes 0, so the late page-2
                // response is ignored instead of being appended.
                if (page != pageNum) { return; }
                // The response is handled only when the login check on the raw text passes;
                // otherwise nothing here changes.
                if (BaseUtil.valLogin(MyContactRecordActivity.this,response)) {
                    BaseResultBean<ContactRecordResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<ContactRecordResponse>>() {
                    });
                    if (resultBean.getRpco() == 200) {
                        // Page 0 clears the list and installs a fresh adapter, so old items and
                        // the old load-more state are discarded on each refresh.
                        if (pageNum == 0) {
                            contactRecordList.clear();
                            contactRecordList.addAll(resultBean.getBody().getList());
                            rv_contactRecordList.setAdapter(adapter = new RecyclerAdapter_Contact_Recpord_LoadMore(MyContactRecordActivity.this, contactRecordList));
                            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // Each load-more requests the next page one second later. The
                                    // previous success has already advanced pageNum.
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
                            contactRecordList.addAll(resultBean.getBody().getList());
                            adapter.notifyDataSetChanged();
                            pageNum++;
                            // A page shorter than the page size is treated as the last one. For
                            // example, with a page size of 10, a reply of 4 items stops further
                            // loading. A full page of 10 keeps load-more on, and an empty next
                            // page then ends it.
                            if (resultBean.getBody().getList().size() != GomeGJConfig.NORMAL_PAGE_SIZE) {
                                adapter.setLoadNoMore();
                            }
                        }
                    } else {
                        showShortToast(resultBean.getMsg());
                        // If the first page fails, an adapter is still set over the current list
                        // so the view has one. On later pages the adapter shows its error state
                        // and pageNum stays put, so the next load-more asks for the same page
                        // again.
                        if (pageNum == 0) {
                            rv_contactRecordList.setAdapter(adapter = new RecyclerAdapter_Contact_Recpord_LoadMore(MyContactRecordActivity.this, contactRecordList));
                        } else {
                            adapter.setLoadError();
                        }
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
