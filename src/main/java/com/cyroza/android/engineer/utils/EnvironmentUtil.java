/*
 * Static helpers that report device and storage facts: whether external storage is mounted and its
 * path, Build model and version fields, and SIM and phone identifiers. The phone values come from
 * a TelephonyManager obtained through the application context, and each of those getters returns
 * null when the service cannot be obtained.
 */
package com.cyroza.android.engineer.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cyroza.android.engineer.application.GomeGJApplication;

import java.io.File;

public class EnvironmentUtil {

    /**
     * 判断外部存储是否可用
     *
     * @return true:可用；false:不可用
     */
    public static boolean isExternalStorageExist() {
        // Only the fully mounted state counts, so storage mounted read-only is reported as
        // unavailable.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取外部存储路径
     *
     * @return dir
     */
    public static String getExternalStoragePath() {
        String dir;
        if (isExternalStorageExist()) {
            dir = Environment.getExternalStorageDirectory().getPath();
        } else {
            // Callers must handle null here when storage is not mounted.
            return null;
        }
        // A trailing separator is added so callers can append file names, e.g.
        // "/storage/emulated/0" becomes "/storage/emulated/0/".
        if (!TextUtils.isEmpty(dir) && !dir.endsWith(File.separator)) {
            dir += File.separator;
        }
        return dir;
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取设备唯一识别码，若是电话机，则是IMEI
     *
     * @return IMEI
     */
    public static String getIMEI() {
        // On the platform these TelephonyManager reads need the phone-state permission and throw
        // SecurityException without it.
        TelephonyManager tm = getTelephonyManager();
        return tm == null ? null : tm.getDeviceId();
    }

    /**
     * 获取本机号码
     *
     * @return 本机号码
     */
    public static String getLine1Number() {
        TelephonyManager tm = getTelephonyManager();
        return tm == null ? null : tm.getLine1Number();
    }

    /**
     * 获取SIM卡的唯一ID号，若是GSM手机，此号就是IC卡上的ICCID号
     *
     * @return 唯一ID号
     */
    public static String getSimSerialNumber() {
        TelephonyManager tm = getTelephonyManager();
        return tm == null ? null : tm.getSimSerialNumber();
    }

    /**
     * 获取SIM卡用户ID, 若值是GSM手机，此号就是IC卡上的IMSI号
     *
     * @return 用户ID
     */
    public static String getSubscriberId() {
        TelephonyManager tm = getTelephonyManager();
        return tm == null ? null : tm.getSubscriberId();
    }

    public String getDeviceSoftwareVersion() {
        TelephonyManager manager = getTelephonyManager();
        return manager == null ? null : manager.getDeviceSoftwareVersion();
    }

    /**
     * 获取TelephonyManager
     *
     * @return TelephonyManager
     */
    private static TelephonyManager getTelephonyManager() {
        // The application context is used so these helpers work without an Activity, as long as
        // GomeGJApplication has supplied its context.
        Context context = GomeGJApplication.getContext();
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取SDK版本号
     *
     * @return sdkInt
     */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取Android系统版本
     *
     * @return release
     */
    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }
}
