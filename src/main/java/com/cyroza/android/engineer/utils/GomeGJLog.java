/*
 * Wraps android.util.Log so every message uses one tag and is prefixed with the caller's class
 * name and "---".
 */
package com.cyroza.android.engineer.utils;

import android.util.Log;

/**
 * Log封装
 */
public class GomeGJLog {
    /**
     * Public and mutable; while false, which is its starting value, e, i and w write nothing.
     */
    public static boolean isDebug = false;

    private static String TAG = "GomeGJLog";

    public static void e(Class<?> classInstance, String msg) {
        if (isDebug) {
            Log.e(TAG, classInstance.getName() + "---" + msg);
        }
    }

    public static void i(Class<?> classInstance, String msg) {
        if (isDebug) {
            Log.i(TAG, classInstance.getName() + "---" + msg);
        }
    }

    public static void w(Class<?> classInstance, String msg) {
        if (isDebug) {
            Log.w(TAG, classInstance.getName() + "---" + msg);
        }
    }
}
