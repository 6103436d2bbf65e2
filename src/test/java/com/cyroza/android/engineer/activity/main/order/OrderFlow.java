package com.cyroza.android.engineer.activity.main.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static com.cyroza.android.engineer.ServerTestBase.login;
import static com.cyroza.android.engineer.ServerTestBase.start;
import static com.cyroza.android.engineer.ServerTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Walks the order screens the way the app opens them. */
public class OrderFlow {

    /** The first view under root showing text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View waitForView(final Activity activity, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(activity.getWindow().getDecorView(), text) != null;
            }
        });
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Logs in and opens the order's detail as the order list does. */
    public static OrderDetailActivity detail(String orderId, int orderType) {
        login();
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId).putExtra("orderType", orderType));
        waitForView(detail, orderId);
        return detail;
    }

    /** Clicks the view, then lets the click handlers' posts run (ButterKnife takes one click per pass). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and starts the screen it opened for a result. */
    public static <T extends Activity> T next(final Activity from, int id, Class<T> cls) {
        click(from, id);
        return started(from, cls);
    }

    /** Starts the screen that from asked for with startActivityForResult. */
    public static <T extends Activity> T started(final Activity from, Class<T> cls) {
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivityForResult();
                return started[0] != null;
            }
        });
        assertEquals(cls.getName(), started[0].intent.getComponent().getClassName());
        return start(cls, started[0].intent);
    }

    /** Waits until the screen finishes and hands its result back to the one that opened it. */
    public static void back(Activity from, Activity to) {
        waitFor(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
