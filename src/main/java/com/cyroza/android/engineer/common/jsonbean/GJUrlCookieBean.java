package com.cyroza.android.engineer.common.jsonbean;

import java.util.List;

/**
 * Groups stored cookies under one key string: the url field holds the host and cookieList holds
 * that host's cookies.
 */
public class GJUrlCookieBean {
    private String url; //host
    private List<GJCookieBean> cookieList;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<GJCookieBean> getCookieList() {
        return cookieList;
    }

    public void setCookieList(List<GJCookieBean> cookieList) {
        this.cookieList = cookieList;
    }
}
