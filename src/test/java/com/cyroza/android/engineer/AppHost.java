/*
 * Drives the app from its launcher activity under Robolectric and prints the visible text of each
 * screen it reaches. After opening MainActivity it follows the screen that MainActivity started,
 * if any. When the app.user system property is set, it fills the login form with that user and the
 * app.password property and taps login. It then waits for the login screen to finish, reopens
 * MainActivity and lets three seconds of looper time pass before printing it.
 */
package com.cyroza.android.engineer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the app in its host here: the launcher MainActivity under Robolectric, against the
 * replacement server (started in this JVM unless one already listens), and prints each screen it
 * reaches. Run by the README's start command; not one of the tests.
 */
public class AppHost extends ServerTestBase {

    /**
     * This static method hides the base class's one of the same name, so JUnit runs only this
     * version and a port already in use does not fail the run.
     */
    @BeforeClass
    public static void startServer() {
        try {
            StubServer.start(8089);
        } catch (IllegalStateException e) {
            System.out.println("using the replacement server already running on port 8089");
        }
    }

    @Test
    public void run() throws Exception {
        Activity activity = start(MainActivity.class);
        print(activity);
        // A null intent means MainActivity started no other screen during setup.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        String user = System.getProperty("app.user");
        // With no app.user set, the started screen is only built and printed, and no login is
        // attempted.
        if (next == null || user == null) {
            if (next != null) {
                print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            }
            return;
        }
        // The target class is loaded by name from the intent, so whichever screen MainActivity
        // chose is driven, as long as it has the login view ids used below.
        final Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        print(login);
        ((EditText) login.findViewById(R.id.et_userName)).setText(user);
        ((EditText) login.findViewById(R.id.et_userPwd)).setText(System.getProperty("app.password", ""));
        login.findViewById(R.id.btnLogin).performClick();
        // Login counts as done once the screen finishes itself; if it stays open, waitFor fails
        // after its 30 second limit.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        Activity main = start(MainActivity.class);
        // A fixed three-second window lets MainActivity's own requests answer and delayed posts
        // fall due before its text is printed.
        final long until = System.currentTimeMillis() + 3000;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > until;
            }
        });
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closing)" : ""));
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text is gathered depth first, so the printed order follows the view tree rather than
        // screen position; buttons are included, being TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
