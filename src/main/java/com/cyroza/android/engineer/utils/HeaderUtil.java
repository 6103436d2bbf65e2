/*
 * Builds a new mutable map of request headers on each call, from the stored session key, the app
 * version and the device details.
 */
package com.cyroza.android.engineer.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页请求的默认请求头：与接口请求相同的登录标识和设备信息
 */
public class HeaderUtil {
    public static Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("skey", SharedPreferencesUtil.getPrefString("skey", ""));
        // String.valueOf turns a null version name into the text "null" rather than leaving the
        // header out.
        headers.put("vid", String.valueOf(BaseUtil.getAppVersionName()));
        headers.put("model", String.valueOf(EnvironmentUtil.getModel()));
        headers.put("os", "Android");
        headers.put("osv", String.valueOf(EnvironmentUtil.getReleaseVersion()));
        return headers;
    }
}
