/*
 * Static helpers that send form GET and POST requests, multipart file POSTs and raw-JSON POSTs
 * through OkHttpUtils, handing each result to a GomeGJCallBack. Each method fills its builder with
 * the caller's data, then attaches the same header set: the stored skey, a device id, the app
 * version, the device model, "Android" and the OS release. The device id comes from
 * EnvironmentUtil, else from the "imie" preference, else from a new UUID that is saved there so
 * later requests reuse it.
 */
package com.cyroza.android.engineer.utils.okhttp;

import com.cyroza.android.engineer.common.GomeGJConfig;
import com.cyroza.android.engineer.utils.BaseUtil;
import com.cyroza.android.engineer.utils.EnvironmentUtil;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import okhttp3.MediaType;

public class GomeGJOkhttpUtils {
    /**
     * post 请求
     *
     * @param url
     * @param params 请求参数
     * @param callback 回调 GomeGJCallBack回调 用来处理完成、错误等
     */

    public static void gomeOkhttpUtils_Post(String url, Map<String, String> params, GomeGJCallBack callback) {

        // A null params map sends no form fields; otherwise each entry is added under its own key.
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(url);
        if (params != null) {
            for (String key : params.keySet()) {
                postFormBuilder.addParams(key, params.get(key));
            }
        }
        // Hashtable throws NullPointerException on null values, so every header below is put only
        // after a null check; the constant "os" needs none.
        Hashtable<String, String> headerMap = new Hashtable<>();

        // Read with an empty-string default, unlike the "imie" lookup below, which uses null so
        // that a missing value can be detected.
        String skey = SharedPreferencesUtil.getPrefString("skey", "");//登录标识
        String imei = EnvironmentUtil.getIMEI();//设备id
        // Fallback order for the device id is hardware id, then the cached "imie" preference, then
        // a freshly generated UUID. Saving the UUID keeps the id the same across requests and
        // launches when no hardware id is available.
        if (imei ==null) {
            imei = SharedPreferencesUtil.getPrefString("imie",null);//设备id
            if (imei == null) {
                imei = BaseUtil.getUUID();
                SharedPreferencesUtil.setPrefString("imie", imei);
            }
        }
        // vid, model and osv may each be null, and in that case their headers are left out rather
        // than sent empty.
        String vid = BaseUtil.getAppVersionName();
        String model = EnvironmentUtil.getModel();
        String os ="Android";
        String osv = EnvironmentUtil.getReleaseVersion();
        if (skey != null) {
            headerMap.put("skey", skey);
        }
        if (imei != null) {
            headerMap.put("imei", imei);
        }
        if (vid != null ) {
            headerMap.put("vid", vid);
        }

        if (model != null) {
            headerMap.put("model", model);
        }
        headerMap.put("os", os);

        if (osv != null) {
            headerMap.put("osv", osv);
        }
        postFormBuilder.headers(headerMap);
        // Connect, read and write timeouts all use GomeGJConfig.TIMEOUT, and the callback receives
        // the success or error outcome.
        postFormBuilder.build().connTimeOut(GomeGJConfig.TIMEOUT).readTimeOut(GomeGJConfig.TIMEOUT).writeTimeOut(GomeGJConfig.TIMEOUT).execute(callback);
    }


    /**
     * get 请求
     *
     * @param url
     * @param params 请求参数
     * @param callback 回调 GomeGJCallBack回调 用来处理完成、错误等
     */

    public static void gomeOkhttpUtils_Get(String url, Map<String, String> params, GomeGJCallBack callback) {

        // Parameters and headers are handled the same way as in the form POST, but GetBuilder
        // places the parameters in the URL query string.
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(url);
        if (params != null) {
            for (String key : params.keySet()) {
                getBuilder.addParams(key, params.get(key));
            }
        }
        Hashtable<String, String> headerMap = new Hashtable<>();
        String skey = SharedPreferencesUtil.getPrefString("skey", "");//登录标识

        String imei = EnvironmentUtil.getIMEI();//设备id
        if (imei ==null) {
            imei = SharedPreferencesUtil.getPrefString("imie",null);//设备id
            if (imei == null) {
                imei = BaseUtil.getUUID();
                SharedPreferencesUtil.setPrefString("imie", imei);
            }
        }
        String vid = BaseUtil.getAppVersionName();
        String model = EnvironmentUtil.getModel();
        String os ="Android";
        String osv = EnvironmentUtil.getReleaseVersion();
        if (skey != null) {
            headerMap.put("skey", skey);
        }
        if (imei != null) {
            headerMap.put("imei", imei);
        }
        if (vid != null ) {
            headerMap.put("vid", vid);
        }

        if (model != null) {
            headerMap.put("model", model);
        }
        headerMap.put("os", os);

        if (osv != null) {
            headerMap.put("osv", osv);
        }
        getBuilder.headers(headerMap);
        // Unlike the POST helpers, this call sets no per-call timeouts, so the client's defaults
        // apply.
        getBuilder.build().execute(callback);
    }

    /**
     * 带文件和文本的post 请求
     *
     * @param url
     * @param params 请求参数
     * @param files  要上传的文件列表
     * @param callback 回调 GomeGJCallBack回调 用来处理完成、错误等
     */

    public static void gomeOkhttpUtils_FilePost(String url, Map<String, String> params, Map<String, File> files, GomeGJCallBack callback) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(url);
        if (params != null) {
            for (String key : params.keySet()) {
                postFormBuilder.addParams(key, params.get(key));
            }
        }
        // Each file goes out as a multipart part named by its map key, with "SL_" prefixed to the
        // file name; for example, key "img" with photo.jpg gives part "img" with filename
        // "SL_photo.jpg". A null map sends only the text fields.
        if (files != null) {
            for (String key : files.keySet()) {
                postFormBuilder.addFile(key, "SL_"+files.get(key).getName(), files.get(key));
            }
        }

        Hashtable<String, String> headerMap = new Hashtable<>();

        String skey = SharedPreferencesUtil.getPrefString("skey", "");//登录标识

        String imei = EnvironmentUtil.getIMEI();//设备id
        if (imei ==null) {
            imei = SharedPreferencesUtil.getPrefString("imie",null);//设备id
            if (imei == null) {
                imei = BaseUtil.getUUID();
                SharedPreferencesUtil.setPrefString("imie", imei);
            }
        }
        String vid = BaseUtil.getAppVersionName();
        String model = EnvironmentUtil.getModel();
        String os ="Android";
        String osv = EnvironmentUtil.getReleaseVersion();
        if (skey != null) {
            headerMap.put("skey", skey);
        }
        if (imei != null) {
            headerMap.put("imei", imei);
        }
        if (vid != null ) {
            headerMap.put("vid", vid);
        }

        if (model != null) {
            headerMap.put("model", model);
        }
        headerMap.put("os", os);

        if (osv != null) {
            headerMap.put("osv", osv);
        }
        postFormBuilder.headers(headerMap);
        postFormBuilder.build().connTimeOut(GomeGJConfig.TIMEOUT).readTimeOut(GomeGJConfig.TIMEOUT).writeTimeOut(GomeGJConfig.TIMEOUT).execute(callback);
    }


    /**
     * 发送原始的json代码进行post 请求
     *
     * @param url
     * @param json 原始的json数据
     * @param callback 回调 GomeGJCallBack回调 用来处理完成、错误等
     */

    public static void gomeOkhttpUtils_PostJson(String url, String json, GomeGJCallBack callback) {

        // Sends json as the raw request body with an application/json UTF-8 content type instead
        // of form fields; the header set built below is attached, and the timeouts match the other
        // POST helpers.
        PostStringBuilder postStringBuilder = OkHttpUtils.postString();

        postStringBuilder.url(url);
        Map<String, String> headerMap = new HashMap<>();
        postStringBuilder.headers(headerMap);
        postStringBuilder.content(json);
        postStringBuilder.mediaType(MediaType.parse("application/json; charset=utf-8"));

        Hashtable<String, String> headerMaps = new Hashtable<>();

        String skey = SharedPreferencesUtil.getPrefString("skey", "");//登录标识

        String imei = EnvironmentUtil.getIMEI();//设备id
        if (imei ==null) {
            imei = SharedPreferencesUtil.getPrefString("imie",null);//设备id
            if (imei == null) {
                imei = BaseUtil.getUUID();
                SharedPreferencesUtil.setPrefString("imie", imei);
            }
        }
        String vid = BaseUtil.getAppVersionName();
        String model = EnvironmentUtil.getModel();
        String os ="Android";
        String osv = EnvironmentUtil.getReleaseVersion();
        if (skey != null) {
            headerMaps.put("skey", skey);
        }
        if (imei != null) {
            headerMaps.put("imei", imei);
        }
        if (vid != null ) {
            headerMaps.put("vid", vid);
        }

        if (model != null) {
            headerMaps.put("model", model);
        }
        headerMaps.put("os", os);

        if (osv != null) {
            headerMaps.put("osv", osv);
        }
        postStringBuilder.headers(headerMaps);
        postStringBuilder.build().connTimeOut(GomeGJConfig.TIMEOUT).readTimeOut(GomeGJConfig.TIMEOUT).writeTimeOut(GomeGJConfig.TIMEOUT).execute(callback);

    }

}
