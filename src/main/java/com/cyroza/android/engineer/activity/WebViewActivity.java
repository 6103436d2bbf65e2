/*
 * Shows the URL from the "url" intent extra in an X5 web view, with a progress bar and a title
 * bar. initView sets up the bar buttons and web settings, and initData reads the extra and loads
 * it. Loading installs clients that keep links inside the view, drive the progress bar and copy
 * the page title into the bar. Subclasses call super.initView first so that webSettings is set
 * before they change it.
 */
package com.cyroza.android.engineer.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.utils.GomeGJLog;
import com.cyroza.android.engineer.utils.HeaderUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseActivity {

    /**
     * Package-private so subclasses can use it directly.
     */
    @BindView(R.id.wv_detail)
    WebView wv_detail;
    @BindView(R.id.number_pb)
    NumberProgressBar number_pb;

    private String url;
    /**
     * Set in initView; null before that.
     */
    WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a view that was never bound.
        if (wv_detail != null)
            wv_detail.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first and leaves only when there is nothing to go back
        // to.
        if (wv_detail != null && wv_detail.canGoBack())
            wv_detail.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void initView() {
        super.initView();


        // Placeholder until onReceivedTitle supplies the page title.
        setBarTitle("加载中...");
        setBarLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Closes only this page; subclasses may replace this handler.
        setBarRightBtnText("关闭");
        setBarRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webSettings = wv_detail.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Null if the extra is missing.
        url = getIntent().getStringExtra("url");
        loadUrl(url);

    }

    private void loadUrl(String url) {
        // Only this first load sends HeaderUtil's default headers; links followed below use plain
        // loadUrl without them.
        wv_detail.loadUrl(url, HeaderUtil.getDefaultHeaders());

        wv_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Loads the link in this view instead of an outside browser; true marks it as
                // handled.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                GomeGJLog.e(WebViewActivity.class, "网页加载失败");
            }
        });

        wv_detail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                number_pb.setProgress(newProgress);
                // At 100 the bar is hidden and nothing shows it again, so later pages in this view
                // load without it.
                if (newProgress == 100) {
                    GomeGJLog.e(WebViewActivity.class, "加载完成");
                    number_pb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Replaces the "加载中..." placeholder with the page's title.
                setBarTitle(s);
            }

        });


    }

}
