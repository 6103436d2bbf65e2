/*
 * Robolectric tests of the web view screens against the stub server. WebViewActivity is checked
 * for its URL, skey header, title, progress bar and back button. JKXWebViewActivity is checked for
 * its session cookie, user agent and AndroidJs bridge. GomeEngineerWebViewActivity is checked
 * through its gomeEngineerAndroidJs bridge: string cache, camera upload, logout, the thread
 * replies run on, new-page links and close-all. GJCookieStore_SP is checked for how it scopes,
 * replaces and removes cookies. Every test logs in before the screen starts, so the skey and
 * session cookie are already stored when the activity reads them.
 */
package com.cyroza.android.engineer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.SP;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;
import com.cyroza.android.engineer.utils.okhttp.cookie.GJCookieStore_SP;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends ServerTestBase {

    /**
     * wv_detail wraps the real WebView as its first child; tests need that child to reach its
     * ShadowWebView.
     */
    private static WebView inner(WebViewActivity activity) {
        return (WebView) activity.wv_detail.getChildAt(0);
    }

    /**
     * Logs in before starting, so the activity finds the session in preferences; the page address
     * goes in the "url" extra the activity loads.
     */
    private static <T extends WebViewActivity> T open(Class<T> cls, String url) {
        login();
        return start(cls, new Intent().putExtra("url", url));
    }

    @Test
    public void loadsTheUrlWithHeadersShowsTitleAndGoesBackThenCloses() {
        String url = "https://app.engineer.example/eg/engreading.html";
        WebViewActivity activity = open(WebViewActivity.class, url);
        ShadowWebView web = shadowOf(inner(activity));
        assertEquals(url, web.getLastLoadedUrl());
        // The request carries the stored skey as an extra HTTP header, and it matches the
        // preference exactly.
        assertEquals(SharedPreferencesUtil.getPrefString("skey", null), web.getLastAdditionalHttpHeaders().get("skey"));
        // The shadow web view loads no real page, so the test calls the chrome client's callbacks
        // itself, as a loaded page would.
        web.getWebChromeClient().onReceivedTitle(inner(activity), "工程师学堂");
        assertEquals("工程师学堂", text(activity.getWindow().getDecorView(), R.id.tv_barTitle));
        // Progress 100 means the page is done, which hides the number progress bar.
        web.getWebChromeClient().onProgressChanged(inner(activity), 100);
        assertEquals(View.GONE, activity.number_pb.getVisibility());

        // Two history entries make a back step possible. The first back click therefore calls
        // goBack once instead of closing. With nothing left behind, the second click closes the
        // activity.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(url + "#next");
        activity.findViewById(R.id.btn_barLeft).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_barLeft).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpPayPageGetsSessionCookiesAndUserAgent() {
        JKXWebViewActivity activity = open(JKXWebViewActivity.class, CommonURLPart.URL_HELP_PAY + "&orderId=1");
        // The session cookie must be set for the server's path URL before the page loads. The
        // assert message prints the whole cookie string if JSESSIONID is missing.
        String cookies = CookieManager.getInstance().getCookie(CommonURLPart.getPathUrl());
        assertTrue(cookies, cookies.contains("JSESSIONID=" + SharedPreferencesUtil.getPrefString("skey", null)));
        // The user agent is the fixed prefix followed by the app's version name.
        assertEquals("GomeEngineer_Android_" + BaseUtil.getAppVersionName(), inner(activity).getSettings().getUserAgentString());
        ((JKXWebViewActivity) shadowOf(inner(activity)).getJavascriptInterface("AndroidJs")).finish();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bridgeCachesUploadsCameraPhotoAndLogsOut() throws Exception {
        GomeEngineerWebViewActivity activity = open(GomeEngineerWebViewActivity.class, "https://app.engineer.example/eg/orderyball.html");
        final ShadowWebView web = shadowOf(inner(activity));
        assertTrue(CookieManager.getInstance().getCookie(CommonURLPart.getPathUrl()).contains("JSESSIONID="));
        GomeEngineerWebViewActivity js = (GomeEngineerWebViewActivity) web.getJavascriptInterface("gomeEngineerAndroidJs");
        // Storing then reading a value answers through a javascript: URL that calls
        // returnStringCache with the stored text.
        js.setStringCache("city", "北京");
        js.getStringCache("city");
        assertEquals("javascript:returnStringCache('北京')", web.getLastLoadedUrl());

        // toCamera starts an activity for a result. The test writes a 20×20 PNG into the cache
        // directory and returns its file URI as that result, standing in for a camera app.
        js.toCamera();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload reply arrives asynchronously, so the test waits until the page is handed the
        // getUrl callback.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return web.getLastLoadedUrl().startsWith("javascript:getUrl('");
            }
        });
        String url = web.getLastLoadedUrl().replaceAll("^javascript:getUrl\\('(.*)'\\)$", "$1");
        // Fetches the uploaded file back from the server to prove it was stored and is not empty.
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, file.code());
            assertTrue(file.body().bytes().length > 0);
        }

        // toLogin opens LoginActivity and clears the login. The defaults true and null make the
        // asserts fail if the flag or the saved cookies were left untouched.
        js.toLogin();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPreferencesUtil.getPrefBoolean("isLogin", true));
        assertNull(SharedPreferencesUtil.getPrefString(SP.COOKIES, null));
    }

    @Test
    public void bridgeCacheKeepsToItsOwnStoreAndAnswersOnTheUiThread() throws Exception {
        String page = "https://app.engineer.example/eg/orderyball.html";
        GomeEngineerWebViewActivity activity = open(GomeEngineerWebViewActivity.class, page);
        ShadowWebView web = shadowOf(inner(activity));
        final GomeEngineerWebViewActivity js = (GomeEngineerWebViewActivity) web.getJavascriptInterface("gomeEngineerAndroidJs");
        String engineerId = SharedPreferencesUtil.getPrefString("engineerId", null);
        // A page writing "engineerId" into the bridge cache must not overwrite the app's own
        // engineerId preference.
        js.setStringCache("engineerId", "0");
        assertEquals(engineerId, SharedPreferencesUtil.getPrefString("engineerId", null));
        // the page's calls come in on the bridge's own thread; the web view is reached on the UI thread
        Thread bridge = new Thread(() -> js.getStringCache("skey"));
        bridge.start();
        bridge.join();
        // The bridge thread has finished, but the page is still the one loaded, because the reply
        // is only queued on the main looper.
        assertEquals(page, web.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the main looper runs, the reply is loaded; skey is not in the bridge's own store,
        // so the answer is null.
        assertEquals("javascript:returnStringCache(null)", web.getLastLoadedUrl());
    }

    @Test
    public void linkOpensNewPageAndCloseClosesThemAll() {
        GomeEngineerWebViewActivity first = open(GomeEngineerWebViewActivity.class, "https://app.engineer.example/eg/orderselect.html?channel=5");
        String link = "https://app.engineer.example/eg/orderdetail.html";
        // A link the page follows is not loaded in place. It starts a new
        // GomeEngineerWebViewActivity that carries the link.
        shadowOf(inner(first)).getWebViewClient().shouldOverrideUrlLoading(inner(first), link);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(GomeEngineerWebViewActivity.class.getName(), next.getComponent().getClassName());
        GomeEngineerWebViewActivity second = start(GomeEngineerWebViewActivity.class, next);
        assertEquals(link, shadowOf(inner(second)).getLastLoadedUrl());
        second.findViewById(R.id.tv_barRight).performClick();
        // Idling the main looper lets the close tap reach the earlier page as well, so both
        // activities finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    /**
     * Renders each cookie as name=value, then host or domain scope and an httponly mark, ending
     * with a comma. One string comparison then checks order, scope and flags. An empty list gives
     * "".
     */
    private static String scopes(List<Cookie> cookies) {
        StringBuilder out = new StringBuilder();
        for (Cookie c : cookies) {
            out.append(c.name()).append('=').append(c.value()).append(c.hostOnly() ? " host" : " domain")
                    .append(c.httpOnly() ? " httponly, " : ", ");
        }
        return out.toString();
    }

    @Test
    public void cookieStoreKeepsScopesReplacesARefreshedCookieAndRemovesTheHost() {
        login();
        HttpUrl url = HttpUrl.get(CommonURLPart.getPathUrl());
        GJCookieStore_SP store = new GJCookieStore_SP();
        store.add(url, Collections.singletonList(Cookie.parse(url, "SCN=old; Path=/")));
        // The second add carries SCN again with a new value, plus a domain-scoped HttpOnly cookie
        // CSLCH.
        store.add(url, Arrays.asList(Cookie.parse(url, "SCN=new; Path=/"),
                Cookie.parse(url, "CSLCH=1; Domain=" + url.host() + "; Path=/; HttpOnly")));
        // The expected list opens with the session cookie holding the skey, then only the
        // refreshed SCN. The old SCN value is gone.
        String expected = "JSESSIONID=" + SharedPreferencesUtil.getPrefString("skey", null)
                + " host, SCN=new host, CSLCH=1 domain httponly, ";
        assertEquals(expected, scopes(store.get(url)));
        // getCookies over the whole store returns the same three cookies in the same order.
        assertEquals(expected, scopes(store.getCookies()));

        // Removing just the first cookie returns true and empties the URL's list, so all cookies
        // for that host go together.
        assertTrue(store.remove(url, store.get(url).get(0)));
        assertEquals("", scopes(store.get(url)));
    }
}
