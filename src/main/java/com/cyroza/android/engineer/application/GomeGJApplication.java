/*
 * Sets up process-wide state when the app starts. It keeps the application context in a static
 * that getContext returns, and getContext returns null until onCreate has run. It then installs
 * one OkHttp client for OkHttpUtils that keeps cookies through GJCookieStore_SP and uses
 * GomeGJConfig.TIMEOUT, in milliseconds, for connect, read and write.
 */
package com.cyroza.android.engineer.application;

import android.app.Application;
import android.content.Context;

import com.cyroza.android.engineer.common.GomeGJConfig;
import com.cyroza.android.engineer.utils.okhttp.cookie.GJCookieStore_SP;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class GomeGJApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 网络请求：Cookie 保存在 SharedPreferences 中，供网页同步登录状态
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new GJCookieStore_SP()))
                .connectTimeout(GomeGJConfig.TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(GomeGJConfig.TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(GomeGJConfig.TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        // Later requests through OkHttpUtils use this client, so it must be installed before the
        // first request.
        OkHttpUtils.initClient(okHttpClient);
    }
}
