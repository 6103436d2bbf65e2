/*
 * Tests LoginActivity. A correct log-in opens MainActivity, saves the login flag, engineer id and
 * session key, and reaches the server's daily-login route. An empty password keeps the button
 * disabled, and a wrong password shows the server's message and leaves the screen open and logged
 * out. The loading dialog must show its message.
 */
package com.cyroza.android.engineer.activity.user;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;
import com.cyroza.android.engineer.utils.dialog.GJLoadingDialog;

import org.junit.Test;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends ServerTestBase {

    /**
     * Starts a fresh LoginActivity and fills both fields without submitting, so each test decides
     * whether to click.
     */
    private LoginActivity type(String user, String password) {
        LoginActivity activity = start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_userName)).setText(user);
        ((EditText) activity.findViewById(R.id.et_userPwd)).setText(password);
        return activity;
    }

    @Test
    public void logsInAndOpensMain() {
        LoginActivity activity = type(USER, PASSWORD);
        activity.findViewById(R.id.btnLogin).performClick();
        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SharedPreferencesUtil.getPrefBoolean("isLogin", false));
        assertEquals("E1001", SharedPreferencesUtil.getPrefString("engineerId", null));
        // Defaulting to an empty string makes a missing skey fail this check.
        assertNotEquals("", SharedPreferencesUtil.getPrefString("skey", ""));
        // sent before the skey is kept, under the session cookie alone
        waitFor(() -> Data.seed().getJSONObject("engineer").containsKey("lastDailyLogin"));
    }

    @Test
    public void buttonDisabledWhileAFieldIsEmpty() {
        Button button = (Button) type(USER, "").findViewById(R.id.btnLogin);
        assertFalse(button.isEnabled());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity activity = type(USER, "wrong-password");
        activity.findViewById(R.id.btnLogin).performClick();
        waitForToast("用户名或密码错误");
        assertFalse(activity.isFinishing());
        // Read with a default of false, so the flag must be absent or false.
        assertFalse(SharedPreferencesUtil.getPrefBoolean("isLogin", false));
    }

    @Test
    public void loadingDialogShowsItsMessage() {
        // LoginActivity only hosts the dialog here; nothing is typed or submitted.
        GJLoadingDialog dialog = GJLoadingDialog.show(start(LoginActivity.class), "登录中...", true, null);
        assertEquals("登录中...", text(dialog.getWindow().getDecorView(), R.id.common_loading_title));
    }
}
