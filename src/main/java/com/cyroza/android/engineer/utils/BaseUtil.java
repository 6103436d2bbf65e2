/*
 * Static helpers for toasts, random ids, screen width, the installed app's version and the
 * expired-login check. The two version getters share one private package-info lookup through the
 * application context, and they fall back to null or 0 when that lookup throws. valLogin parses a
 * server reply. Only on the not-logged-in code does it clear the session values held through
 * SharedPreferencesUtil, show the server's message and restart on the login screen.
 */
package com.cyroza.android.engineer.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.application.GomeGJApplication;
import com.cyroza.android.engineer.common.jsonbean.BaseResultBean;

import java.util.UUID;

/**
 * 常用工具
 */
public class BaseUtil {
    // 服务器返回的未登录（登录已失效）状态码
    public static final int RPCO_NOT_LOGIN = 401;

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static PackageInfo getPackageInfo() {
        Context context = GomeGJApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? null : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 判断返回结果是否为登录失效：失效时清除登录状态并跳转登录页，返回false
     */
    public static boolean valLogin(Context context, String response) {
        BaseResultBean resultBean = JSON.parseObject(response, BaseResultBean.class);
        if (resultBean.getRpco() != RPCO_NOT_LOGIN) {
            return true;
        }
        // Both values are cleared before the toast and the navigation, so any screen started next
        // already sees the logged-out state.
        SharedPreferencesUtil.setPrefString("skey", "");
        SharedPreferencesUtil.setPrefBoolean("isLogin", false);
        showToast(context, resultBean.getMsg());
        // 清空任务栈后打开登录页
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK removes the
        // existing back stack so Back cannot return to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        return false;
    }
}
