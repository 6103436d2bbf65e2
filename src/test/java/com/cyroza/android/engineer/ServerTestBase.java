package com.cyroza.android.engineer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.common.Constants;
import com.cyroza.android.engineer.utils.RsaUtils;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Data;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the replacement server started in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    public static final String USER = "gj1001";
    public static final String PASSWORD = "Gj123456";

    @BeforeClass
    public static void startServer() {
        StubServer.start(8089);
    }

    @Before
    public void resetServer() {
        Data.reset();
    }

    /** Lets this test's requests finish here: a reply landing in the next test (a 401 there) would log it out. */
    @After
    public void finishRequests() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock keeping pace with the wait (delayed posts fall due), until
     * the condition holds (replies arrive on OkHttp's threads).
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    public static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Waits until the activity has started another one, and returns that intent. */
    public static Intent waitForStarted(final Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Logs in on the server the way LoginActivity does (through the app's client, so its cookie
     *  store keeps the session cookie) and keeps the session in the app. */
    public static void login() {
        try {
            Map<String, Object> request = new HashMap<>();
            request.put("userName", USER);
            request.put("pwd", RsaUtils.encryptDataByPublicKey(PASSWORD.getBytes(),
                    RsaUtils.keyStrToPublicKey(Constants.RSA_PUBLIC_KEY)));
            String reply = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(CommonURLPart.URL_LOGIN)
                    .post(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(request)))
                    .build()).execute().body().string();
            JSONObject body = JSON.parseObject(reply).getJSONObject("body");
            SharedPreferencesUtil.setPrefString("skey", body.getString("skey"));
            SharedPreferencesUtil.setPrefString("engineerId", body.getString("engineerId"));
            SharedPreferencesUtil.setPrefBoolean("isLogin", true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** Opens the app on the 我的 tab, taps one of its rows and starts the screen that it opens. */
    public static <T extends Activity> T openFromMeTab(int entry, Class<T> screen) {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tv_tabPerson).performClick();
        main.findViewById(entry).performClick();
        Intent intent = waitForStarted(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
