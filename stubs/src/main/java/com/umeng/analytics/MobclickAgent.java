// Stand-in for Umeng analytics' MobclickAgent: nothing is reported.
package com.umeng.analytics;

public class MobclickAgent {

    public static void onProfileSignIn(String id) {
    }

    public static void onProfileSignOff() {
    }
}
