/*
 * Saves OkHttp cookies in shared preferences as one JSON array of per-host entries, each entry
 * holding a list of cookie beans. Each method reads the whole stored string and parses it with
 * fastjson. add and remove change the parsed list and write all of it back, so the stored string
 * is the only state kept between calls. allCookies is rebuilt from storage by get and getCookies
 * and serves only as a host-to-cookies index for that call. Cookies are filed and looked up by the
 * request host compared as an exact string, not by domain matching.
 */
package com.cyroza.android.engineer.utils.okhttp.cookie;

import com.alibaba.fastjson.JSON;
import com.cyroza.android.engineer.common.SP;
import com.cyroza.android.engineer.common.jsonbean.GJCookieBean;
import com.cyroza.android.engineer.common.jsonbean.GJUrlCookieBean;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.cookie.store.CookieStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class GJCookieStore_SP  implements CookieStore {

    /**
     * Cleared at the start of get and getCookies, so it only reflects the most recent read; get
     * also puts an empty list in it for a host it does not find.
     */
    private final HashMap<String, List<Cookie>> allCookies = new HashMap<>();

    @Override
    public void add(HttpUrl uri, List<Cookie> cookies) {
        // A missing key yields null, which selects the branch that builds a new one-entry list.
        String str = SharedPreferencesUtil.getPrefString(SP.COOKIES, null);
        if (str != null) {
            List<GJUrlCookieBean> urlCookieBeanList = JSON.parseArray(str, GJUrlCookieBean.class);
            boolean hasUrl = false;
            for (int i=0; i<urlCookieBeanList.size(); i++) {
                // Every entry whose host equals the request host is updated, and the list is
                // written back once for each such entry.
                if (urlCookieBeanList.get(i).getUrl().equals(uri.host())) {
                    List<GJCookieBean> gjCookieBeanList = urlCookieBeanList.get(i).getCookieList();

                    // For a host that is already stored, only the SCN and CSLCH cookies are added,
                    // each replacing a stored cookie with the same name, domain and path
                    for (int j=0; j<cookies.size(); j++) {
                        if (cookies.get(j).name().equals("SCN") || cookies.get(j).name().equals("CSLCH")) {
                            GJCookieBean bean = new GJCookieBean(cookies.get(j).name(),
                                    cookies.get(j).value(),
                                    cookies.get(j).expiresAt(),
                                    cookies.get(j).domain(),
                                    cookies.get(j).path(),
                                    cookies.get(j).secure(),
                                    cookies.get(j).httpOnly(),
                                    cookies.get(j).persistent(),
                                    cookies.get(j).hostOnly());
                            // Walks backwards so that removing index k does not shift the entries
                            // still to be checked; with [SCN, X, SCN] both SCN beans are removed.
                            for (int k=gjCookieBeanList.size()-1; k>=0; k--) {
                                GJCookieBean old = gjCookieBeanList.get(k);
                                // Only name, domain and path identify a cookie here, so a newer
                                // value or expiry replaces the old bean instead of sitting beside
                                // it.
                                if (old.getName().equals(bean.getName()) && old.getDomain().equals(bean.getDomain()) && old.getPath().equals(bean.getPath())) {
                                    gjCookieBeanList.remove(k);
                                }
                            }
                            // The replacement goes to the end of the list, so list order follows
                            // update order.
                            gjCookieBeanList.add(bean);
                        }
                    }
                    urlCookieBeanList.get(i).setCookieList(gjCookieBeanList);
                    SharedPreferencesUtil.setPrefString(SP.COOKIES, JSON.toJSONString(urlCookieBeanList));
                    hasUrl = true;
                }
            }

            // For a host with no stored entry, all incoming cookies are saved, not only SCN and
            // CSLCH, and none are de-duplicated.
            if (!hasUrl) {
                GJUrlCookieBean gjUrlCookieBean = new GJUrlCookieBean();
                gjUrlCookieBean.setUrl(uri.host());
                List<GJCookieBean> gjCookieBeanList = new ArrayList<>();
                for (int i=0; i<cookies.size(); i++) {
                    GJCookieBean bean = new GJCookieBean(cookies.get(i).name(),
                            cookies.get(i).value(),
                            cookies.get(i).expiresAt(),
                            cookies.get(i).domain(),
                            cookies.get(i).path(),
                            cookies.get(i).secure(),
                            cookies.get(i).httpOnly(),
                            cookies.get(i).persistent(),
                            cookies.get(i).hostOnly());
                    gjCookieBeanList.add(bean);
                }
                gjUrlCookieBean.setCookieList(gjCookieBeanList);
                urlCookieBeanList.add(gjUrlCookieBean);
                SharedPreferencesUtil.setPrefString(SP.COOKIES, JSON.toJSONString(urlCookieBeanList));
            }

        } else {
            // Nothing stored yet: the new list holds just this host and all of its incoming
            // cookies.
            List<GJUrlCookieBean> urlCookieBeanList = new ArrayList<>();
            GJUrlCookieBean gjUrlCookieBean = new GJUrlCookieBean();
            gjUrlCookieBean.setUrl(uri.host());
            List<GJCookieBean> gjCookieBeanList = new ArrayList<>();
            for (int i=0; i<cookies.size(); i++) {
                GJCookieBean bean = new GJCookieBean(cookies.get(i).name(),
                        cookies.get(i).value(),
                        cookies.get(i).expiresAt(),
                        cookies.get(i).domain(),
                        cookies.get(i).path(),
                        cookies.get(i).secure(),
                        cookies.get(i).httpOnly(),
                        cookies.get(i).persistent(),
                        cookies.get(i).hostOnly());
                gjCookieBeanList.add(bean);
            }
            gjUrlCookieBean.setCookieList(gjCookieBeanList);
            urlCookieBeanList.add(gjUrlCookieBean);
            SharedPreferencesUtil.setPrefString(SP.COOKIES, JSON.toJSONString(urlCookieBeanList));
        }
    }

    @Override
    public List<Cookie> get(HttpUrl uri) {
        String  str = SharedPreferencesUtil.getPrefString(SP.COOKIES, null);
        // Clearing first keeps hosts that are no longer in storage from being returned.
        allCookies.clear();
        // A null or empty string both mean nothing is stored, so parsing is skipped.
        if (str != null && !str.equals("")) {
            List<GJUrlCookieBean> urlCookieBeanList = JSON.parseArray(str, GJUrlCookieBean.class);
            for (int i=0; i<urlCookieBeanList.size(); i++) {
                List<GJCookieBean> gjCookieBeans = urlCookieBeanList.get(i).getCookieList();
                List<Cookie> cookieList = new ArrayList<>();
                for (int j=0; j<gjCookieBeans.size(); j++) {
                    Cookie.Builder builder = new Cookie.Builder();

                    builder = builder.name(gjCookieBeans.get(j).getName());
                    builder = builder.value(gjCookieBeans.get(j).getValue());
                    builder = builder.expiresAt(gjCookieBeans.get(j).getExpiresAt());
                    // The host-only flag picks hostOnlyDomain or domain, so a cookie first set as
                    // host-only still matches only that exact host when rebuilt.
                    if (gjCookieBeans.get(j).isHostOnly()) {
                        builder = builder.hostOnlyDomain(gjCookieBeans.get(j).getDomain());
                    } else {
                        builder = builder.domain(gjCookieBeans.get(j).getDomain());
                    }
                    builder = builder.path(gjCookieBeans.get(j).getPath());
                    if (gjCookieBeans.get(j).isSecure()) {
                        builder = builder.secure();
                    }
                    if (gjCookieBeans.get(j).isHttpOnly()) {
                        builder = builder.httpOnly();
                    }
                    cookieList.add(builder.build());
                }

                // If two stored entries share a host string, the later one replaces the earlier in
                // the map.
                allCookies.put(urlCookieBeanList.get(i).getUrl(), cookieList);
            }
        }

        // Lookup is by exact host: cookies stored under a.example.com are not returned for
        // b.example.com.
        List<Cookie> cookies = allCookies.get(uri.host());
        // An unknown host gets an empty list, which is also cached, so the result is never null.
        if (cookies == null) {
            cookies = new ArrayList<Cookie>();
            allCookies.put(uri.host(), cookies);
        }
        return cookies;
    }

    @Override
    public boolean removeAll() {
        // Writing null removes the stored value, and the method reports true in every case.
        SharedPreferencesUtil.setPrefString(SP.COOKIES, null);
        return true;
    }

    @Override
    public List<Cookie> getCookies() {
        String str = SharedPreferencesUtil.getPrefString(SP.COOKIES, null);
        allCookies.clear();
        // Unlike get, only null skips parsing here.
        if (str != null) {
            List<GJUrlCookieBean> urlCookieBeanList = JSON.parseArray(str, GJUrlCookieBean.class);
            for (int i=0; i<urlCookieBeanList.size(); i++) {
                List<GJCookieBean> gjCookieBeans = urlCookieBeanList.get(i).getCookieList();
                List<Cookie> cookieList = new ArrayList<>();
                for (int j=0; j<gjCookieBeans.size(); j++) {
                    Cookie.Builder builder = new Cookie.Builder();

                    builder = builder.name(gjCookieBeans.get(j).getName());
                    builder = builder.value(gjCookieBeans.get(j).getValue());
                    builder = builder.expiresAt(gjCookieBeans.get(j).getExpiresAt());
                    if (gjCookieBeans.get(j).isHostOnly()) {
                        builder = builder.hostOnlyDomain(gjCookieBeans.get(j).getDomain());
                    } else {
                        builder = builder.domain(gjCookieBeans.get(j).getDomain());
                    }
                    builder = builder.path(gjCookieBeans.get(j).getPath());
                    if (gjCookieBeans.get(j).isSecure()) {
                        builder = builder.secure();
                    }
                    if (gjCookieBeans.get(j).isHttpOnly()) {
                        builder = builder.httpOnly();
                    }
                    cookieList.add(builder.build());
                }

                allCookies.put(urlCookieBeanList.get(i).getUrl(), cookieList);
            }
        }
        // All hosts' cookies are joined in HashMap iteration order, so order across hosts is not
        // fixed.
        List<Cookie> cookies = new ArrayList<>();
        for (String url : allCookies.keySet()) {
            cookies.addAll(allCookies.get(url));
        }
        return cookies;
    }

    @Override
    public boolean remove(HttpUrl uri, Cookie cookie) {
        boolean isRemoved = false;
        String str = SharedPreferencesUtil.getPrefString(SP.COOKIES, null);
        if (str != null) {
            List<GJUrlCookieBean> urlCookieBeanList = JSON.parseArray(str, GJUrlCookieBean.class);
            for (int i=0 ;i<urlCookieBeanList.size(); i++) {
                // A match drops the whole host entry with all its cookies, whatever cookie was
                // passed.
                if (urlCookieBeanList.get(i).getUrl().equals(uri.host())) {
                    urlCookieBeanList.remove(i);
                    // Steps back one so the entry that moved into index i after the removal is
                    // checked next.
                    i--;
                    isRemoved = true;
                }
            }
            // The list is written back even when nothing matched.
            SharedPreferencesUtil.setPrefString(SP.COOKIES, JSON.toJSONString(urlCookieBeanList));
        }

        return isRemoved;
    }


}
