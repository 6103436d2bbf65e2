// Stand-in for Baidu push's PushManager: startWork/stopWork answer at once with a bind/unbind
// broadcast to the app's own receivers; notifyArrived/notifyClicked (stand-in only) deliver a
// notification the way the service would.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

public class PushManager {
    private static final String PREFS = "push_service_stand_in";

    /**
     * loginType is ignored, the key is not checked and the error code is always 0, while Baidu's
     * service binds over the network and can report a failure.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        // Ids are made once per install and kept, as the service keeps its channel.
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!sp.contains(PushConstants.EXTRA_CHANNEL_ID)) {
            Random random = new Random();
            sp.edit().putString(PushConstants.EXTRA_CHANNEL_ID, String.valueOf(Math.abs(random.nextLong())))
                    .putString(PushConstants.EXTRA_USER_ID, String.valueOf(Math.abs(random.nextLong())))
                    .commit();
        }
        Intent intent = newIntent(context, PushConstants.ACTION_RECEIVE);
        intent.putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_BIND);
        intent.putExtra(PushConstants.EXTRA_ERROR_CODE, 0);
        // The app id comes from the key's hash and the user and channel ids are random, where
        // Baidu's service assigns them when it binds.
        intent.putExtra(PushConstants.EXTRA_APP_ID, String.valueOf(Math.abs(String.valueOf(apiKey).hashCode())));
        intent.putExtra(PushConstants.EXTRA_USER_ID, sp.getString(PushConstants.EXTRA_USER_ID, null));
        intent.putExtra(PushConstants.EXTRA_CHANNEL_ID, sp.getString(PushConstants.EXTRA_CHANNEL_ID, null));
        context.sendBroadcast(intent);
    }

    public static void stopWork(Context context) {
        Intent intent = newIntent(context, PushConstants.ACTION_RECEIVE);
        intent.putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_UNBIND);
        intent.putExtra(PushConstants.EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }

    public static void notifyArrived(Context context, String title, String description, String customContentString) {
        context.sendBroadcast(newNotification(context, PushConstants.ACTION_NOTIFICATION_ARRIVED, title, description, customContentString));
    }

    public static void notifyClicked(Context context, String title, String description, String customContentString) {
        context.sendBroadcast(newNotification(context, PushConstants.ACTION_NOTIFICATION_CLICK, title, description, customContentString));
    }

    private static Intent newNotification(Context context, String action, String title, String description, String customContentString) {
        return newIntent(context, action)
                .putExtra(PushConstants.EXTRA_TITLE, title)
                .putExtra(PushConstants.EXTRA_DESCRIPTION, description)
                .putExtra(PushConstants.EXTRA_CUSTOM_CONTENT, customContentString);
    }

    private static Intent newIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushConstants.EXTRA_REQUEST_ID, String.valueOf(System.currentTimeMillis()));
        return intent;
    }
}
