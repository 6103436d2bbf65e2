/*
 * Hosts a web page with the back button hidden, carrying the app's session. Setup clears all web
 * view cookies and re-applies three saved session cookies to one base URL. It exposes the activity
 * to page script as AndroidJs, where only finish is callable. Pressing back closes the activity
 * instead of stepping back through page history.
 */
package com.cyroza.android.engineer.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.SP;
import com.cyroza.android.engineer.common.jsonbean.GJCookieBean;
import com.cyroza.android.engineer.common.jsonbean.GJUrlCookieBean;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.util.List;

public class JKXWebViewActivity extends WebViewActivity {


    @Override
    protected void initView() {
        super.initView();

        // Hides the left bar button, so the page is left by system back, the close button or
        // script.
        setBarLeftBtnInVisibile();
        // Only finish is annotated here, so page script can call AndroidJs.finish().
        wv_detail.addJavascriptInterface(this, "AndroidJs");
        webSettings.setUserAgentString("GomeEngineer_Android_" + BaseUtil.getAppVersionName());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();

        String cookies = SharedPreferencesUtil.getPrefString(SP.COOKIES, null);
        if (cookies != null) {

            List<GJUrlCookieBean> gjUrlCookieBeen = JSON.parseArray(cookies, GJUrlCookieBean.class);
            for (int i = 0; i < gjUrlCookieBeen.size(); i++) {
                List<GJCookieBean> gjCookieBeen = gjUrlCookieBeen.get(i).getCookieList();

                for (int j = 0; j < gjCookieBeen.size(); j++) {
                    // Only these three names are copied, case-insensitively, all to the single
                    // getPathUrl address.
                    if (gjCookieBeen.get(j).getName().equalsIgnoreCase("JSESSIONID") || gjCookieBeen.get(j).getName().equalsIgnoreCase("CSLCH") || gjCookieBeen.get(j).getName().equalsIgnoreCase("SCN")) {
                        synCookies(this, CommonURLPart.getPathUrl(), gjCookieBeen.get(j).getName() + "=" + gjCookieBeen.get(j).getValue());
                    }
                }

            }
        }

    }

    public void synCookies(Context context, String url, String cookie) {

        // createInstance must run before getInstance().sync() below.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @JavascriptInterface
    public void finish() {
        super.finish();

    }

}
