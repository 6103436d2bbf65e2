/*
 * Shows the user's wallet: the data setup fetches the summary amounts into the header text views,
 * then a delayed auto refresh of the pull-to-refresh frame loads the income detail list page by
 * page into a load-more adapter. Paging runs on the shared pageNum field. A refresh resets it to
 * 0, each successful page response raises it by one, and the adapter's load-more callback requests
 * the next page a second later. Tapping the withdrawable amount sends a withdrawal request with
 * the amount last read from the summary, and on success reruns the whole data setup.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.activity.BaseActivity;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_MyWallet_LoadMore;
import com.cyroza.android.engineer.adapter.loadmore.OnLoadMoreListener;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.GomeGJConfig;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;
import com.cyroza.android.engineer.common.jsonbean.response.MyMoneyListResponse;
import com.cyroza.android.engineer.common.jsonbean.response.MyWalletResponse;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;
import com.cyroza.android.engineer.utils.okhttp.GomeGJCallBack;
import com.cyroza.android.engineer.utils.okhttp.GomeGJOkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.tv_YearIn)
    TextView tv_YearIn;
    @BindView(R.id.tv_MonthIn)
    TextView tv_MonthIn;
    @BindView(R.id.tv_allIn)
    TextView tv_allIn;
    @BindView(R.id.tv_willIn)
    TextView tv_willIn;
    @BindView(R.id.tv_getMoney)
    TextView tv_getMoney;
    @BindView(R.id.tv_getMoneyOver)
    TextView tv_getMoneyOver;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    private Dialog dialog;
    private Dialog loadingDialog;
    /**
     * Raw withdrawable amount from the latest summary response; it stays null until that response
     * arrives and is sent unchanged by getMoney.
     */
    private String canTakeMoney;
    /**
     * Zero-based index of the next page to request; set to 0 on refresh and raised only after a
     * successful list response.
     */
    private Integer pageNum = 0;
    RecyclerAdapter_MyWallet_LoadMore adapter;
    /**
     * Backing list handed to the adapter; page 0 replaces its contents and later pages append to
     * it.
     */
    List<MyMoneyListResponse.AlistBean> dataList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    protected void initView() {
        super.initView();
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        tv_getMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMoney();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getWalletData();//获取钱包相关数据
        setRefAndLoad();//设置刷新以及加载更多
    }

    /**
     * Pulling alone doesn't refresh, since release is needed. Pulling 1.2 header heights triggers
     * it, and the frame's own load-more is off because the adapter handles paging.
     */
    private void setRefAndLoad() {
        ptrClassicFrameLayout.setResistance(1.7f);
        ptrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setDurationToCloseHeader(1000);
        ptrClassicFrameLayout.setPullToRefresh(false);
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrClassicFrameLayout.setLoadMoreEnable(false);
        // Posted rather than called directly, so the handler below is already set when autoRefresh
        // fires onRefreshBegin for the first list load.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 0, so the response handler replaces the list instead of
                // appending.
                pageNum=0;
                loadMoneyListData();
            }
        });
    }

    /**
     * 获取钱包相关数据
     */
    private void getWalletData() {
        // Cancelable loading dialog; the empty cancel listener only lets it be hidden and doesn't
        // stop the request.
        dialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_MY_WALLET, null, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();

            }

            @Override
            public void onResponse(String response, int id) {
                BaseResultBean<MyWalletResponse> resultBean = JSON
                        .parseObject(response, new TypeReference<BaseResultBean<MyWalletResponse>>() {
                        });
                //200 代表成功
                if (resultBean.getRpco() == 200) {

                    // Each amount falls back to "0.00" when the server field is null; the yearly
                    // and cumulative totals get a label and unit, the others show the bare value.
                    tv_YearIn.setText("年收入：" +(resultBean.getBody().getYearlyIncome() == null ? "0.00" :resultBean.getBody().getYearlyIncome()) + "元");
                    tv_MonthIn.setText((resultBean.getBody().getMonthIncome() == null ? "0.00" : resultBean.getBody().getMonthIncome()));
                    tv_allIn.setText("累计收入：" + (resultBean.getBody().getMonthTotalIncome() == null ? "0.00" : resultBean.getBody().getMonthTotalIncome()) + "元");
                    tv_willIn.setText(resultBean.getBody().getExpectedToBeBooked() == null ? "0.00" : resultBean.getBody().getExpectedToBeBooked());
                    // Kept raw, possibly null, for the withdrawal request, unlike the "0.00" shown
                    // on screen.
                    canTakeMoney=resultBean.getBody().getMayWithdrawalAmount();
                    tv_getMoney.setText(resultBean.getBody().getMayWithdrawalAmount() == null ? "0.00" : resultBean.getBody().getMayWithdrawalAmount());
                    tv_getMoneyOver.setText(resultBean.getBody().getAlreadyWithdrawAmount() == null ? "0.00" : resultBean.getBody().getAlreadyWithdrawAmount());
                }
                // Dismissed for any rpco, so a non-200 reply leaves the previous texts in place.
                dialog.dismiss();
            }
        });
    }

    /**
     * 加载收入明细
     */
    private void loadMoneyListData() {
        // Captures the page this request is for, so a stale response can be dropped: if a refresh
        // resets pageNum to 0 while page 2 is in flight, page 2 no longer matches and is ignored.
        final int page = pageNum;
        Map<String, String> params = new HashMap<String, String>();
        // Pages are zero-based here, so the first request sends currentPage=0 together with the
        // configured page size.
        params.put("currentPage", "" + pageNum);
        params.put("pageSize", "" + GomeGJConfig.NORMAL_PAGE_SIZE);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_MY_MONEY_LIST, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a first-page failure closes the refresh header here; pageNum is left
                // unchanged, so a later call asks for the same page again.
                if (pageNum==0) {
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (page != pageNum) { return; }
                BaseResultBean<MyMoneyListResponse> resultBean = JSON
                        .parseObject(response, new TypeReference<BaseResultBean<MyMoneyListResponse>>() {
                        });
                //200 代表成功
                if (resultBean.getRpco() == 200) {

                    // Page 0 gets a fresh adapter over the replaced list; load-more is hooked up
                    // only when more pages exist and this page wasn't empty.
                    if (pageNum==0) {
                        dataList.clear();
                        dataList.addAll(resultBean.getBody().getAlist());
                        adapter = new RecyclerAdapter_MyWallet_LoadMore(MyWalletActivity.this,dataList);
                        rv_data.setAdapter(adapter);
                        // With totalPage 3: page 0 gives 1 != 3 and sets the listener, page 1
                        // gives 2 != 3, and page 2 gives 3 == 3 in the else branch, which marks no
                        // more.
                        if (pageNum + 1 != resultBean.getBody().getTotalPage() && resultBean.getBody().getAlist().size() != 0) {
                            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    // Waits one second before loading; by then pageNum has already
                                    // been raised for the page just shown.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadMoneyListData();
                                        }
                                    }, 1000);
                                }
                            });
                        }
                    } else {
                        // Later pages append to the shared list and refresh the existing adapter;
                        // reaching the last page or getting an empty page switches the adapter to
                        // no-more.
                        dataList.addAll(resultBean.getBody().getAlist());
                        adapter.notifyDataSetChanged();
                        if (pageNum + 1 == resultBean.getBody().getTotalPage() || resultBean.getBody().getAlist().size() == 0) {
                            adapter.setLoadNoMore();
                        }else{
                            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadMoneyListData();
                                        }
                                    }, 1000);
                                }
                            });
                        }
                    }
                    // Raised only after a 200 response, so a rejected page is requested again
                    // under the same number.
                    pageNum++;
                }
            }
        });

        // Closes the refresh header after 2 s whether or not the response has arrived, covering
        // later-page failures and non-200 replies, which don't close it themselves.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.refreshComplete();
            }
        }, 2000);
    }

    /**
     *提现
     */
    private void getMoney() {
        loadingDialog = GJLoadingDialog.show(this, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        Map<String, String> params = new HashMap<>();
        // Sends the last summary amount, which is null if the summary hasn't loaded yet.
        params.put("canbePresented", canTakeMoney);
        GomeGJOkhttpUtils.gomeOkhttpUtils_Get(CommonURLPart.URL_GET_TAKE_MONEY, params, new GomeGJCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // Dismissed before parsing, so the dialog closes whatever the reply holds.
                loadingDialog.dismiss();
                BaseResultBean<String> resultBean = JSON
                        .parseObject(response, new TypeReference<BaseResultBean<String>>() {
                        });
                //200 代表成功
                if (resultBean.getRpco() == 200) {
                    showShortToast("提现成功");
                    initData(); // reloads the amounts and the lines as on opening
                } else {
                    // A non-200 reply shows the server's own message.
                    showShortToast(resultBean.getMsg());
                }
            }
        });

        // Closes any refresh in progress after 2 s, regardless of this request's outcome.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.refreshComplete();
            }
        }, 2000);
    }
}
