/*
 * Shows a paged list of messages from the server in a pull-to-refresh RecyclerView. setRefAndLoad
 * configures the refresh layout and schedules one automatic refresh. Each refresh resets pageNum
 * to 0 and calls loadData, which requests one page. The reply either rebuilds the adapter for page
 * 0 or appends to messageList. The adapter's load-more listener calls loadData again, so pageNum
 * is the cursor shared by refresh, load-more and the check that drops stale replies. Each accepted
 * reply also passes the server's message count to the hosting MainActivity.
 */
package com.cyroza.android.engineer.activity.main.message;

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
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Message_LoadMore;
import com.cyroza.android.engineer.adapter.loadmore.OnLoadMoreListener;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.GomeGJConfig;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.MessageListResponse;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MessageFragment extends BaseFragment {


    @BindView(R.id.rv_data)
    RecyclerView rv_messageList;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;


    RecyclerAdapter_Message_LoadMore adapter;

    /**
     * Zero-based index of the next page to request. Each refresh resets it to 0 and each accepted
     * page advances it by one, so it also tells which replies are still current.
     */
    private Integer pageNum = 0;
    /**
     * Backing list shared with the adapter. Page 0 replaces its contents and later pages append to
     * it, so the adapter has to be notified after each change.
     */
    private List<MessageListResponse.DataBean> messageList = new ArrayList<>();

    @Override
    protected View setLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, null);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarLeftBtnInVisibile();
        setBarTitle("消息");
        rv_messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Needs the bound views, since it configures ptrClassicFrameLayout. It installs the refresh
     * handler and starts one automatic refresh.
     */
    public void setRefAndLoad() {
        ptrClassicFrameLayout.setResistance(1.7f);
        ptrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setDurationToCloseHeader(1000);
        // With false, the refresh starts when the finger is released past the threshold, not while
        // still pulling.
        ptrClassicFrameLayout.setPullToRefresh(false);
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        // The layout's own load-more stays off; paging is driven by the adapter's
        // OnLoadMoreListener set in loadData.
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        // The 150 ms delay lets setPtrHandler below install the handler before autoRefresh invokes
        // it.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNum = 0;
                loadData();
            }
        });
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // Snapshot of the requested page. The reply compares it to pageNum and is ignored if
        // pageNum has changed meanwhile, e.g. a page-2 reply that arrives after a refresh reset
        // pageNum to 0.
        final int page = pageNum;
        params.put("currentPage", "" + pageNum);
        params.put("pageSize", "" + GomeGJConfig.NORMAL_PAGE_SIZE);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_MESSAGE_LIST, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The callback can arrive after the fragment is detached; with no activity, the
                // toast and the view updates are skipped.
                if (getActivity() == null) { return; }
                showShortToast("服务器连接失败，请稍后再试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) { return; }
                if (page != pageNum) { return; }
                // The reply is processed only when BaseUtil.valLogin accepts it; otherwise the
                // list is left as it was.
                if (BaseUtil.valLogin(getContext(), response)) {
                    BaseResultBean<MessageListResponse> resultBean = JSON.parseObject(response, new TypeReference<BaseResultBean<MessageListResponse>>() {
                    });
                    // Only result code 200 updates the list. The cast just below requires the host
                    // to be MainActivity, which receives the body's message count.
                    if (resultBean.getRpco() == 200) {

                        ((MainActivity) getActivity()).setMessageCount(resultBean.getBody().getMsgNum());

                        if (pageNum == 0) {

                            messageList.clear();
                            messageList.addAll(resultBean.getBody().getData());

                            // A fresh adapter is created for every page 0, so the load-more
                            // listener has to be attached again each time.
                            rv_messageList.setAdapter(adapter = new RecyclerAdapter_Message_LoadMore(getActivity(), messageList));

                            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // Waits one second before fetching. loadData reads pageNum
                                    // when it runs, so it asks for the page the last accepted
                                    // reply advanced it to.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadData();
                                        }
                                    }, 1000);
                                }
                            });
                            // After page 0 is shown, pageNum becomes 1, so the next load-more asks
                            // for page 1.
                            pageNum++;
                        } else {
                            messageList.addAll(resultBean.getBody().getData());
                            adapter.notifyDataSetChanged();

                            pageNum++;

                            // A short page marks the end. With a page size of 10, a reply of 7
                            // items calls setLoadNoMore, while exactly 10 items leaves load-more
                            // active. Only pages after the first reach this check.
                            if (resultBean.getBody().getData().size() != GomeGJConfig.NORMAL_PAGE_SIZE) {
                                adapter.setLoadNoMore();
                            }
                        }
                    } else {
                        showShortToast(resultBean.getMsg());
                    }
                }
            }
        });

        // This timer is posted by every loadData call, load-more calls included, and closes the
        // header after 2 seconds whether or not the reply has arrived.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.refreshComplete();
            }
        }, 2000);      // 刷新完成
    }

}
