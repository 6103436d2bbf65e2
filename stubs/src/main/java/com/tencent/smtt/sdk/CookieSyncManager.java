// Stand-in for the X5 CookieSyncManager: sync() flushes android.webkit's cookies.
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {
    private static final CookieSyncManager sInstance = new CookieSyncManager();

    /**
     * The context is ignored; every call returns the one instance, which exists before any call.
     */
    public static CookieSyncManager createInstance(Context context) {
        return sInstance;
    }

    public static CookieSyncManager getInstance() {
        return sInstance;
    }

    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
