/*
 * Tests password recovery along the whole path from the log-in screen through FindPwdActivity's
 * SMS code and SetPwdActivity, back to logging in with the new password. It also checks that a
 * ten-digit mobile is refused and that a wrong code gets the server's message. SetPwdActivity must
 * refuse mismatched passwords and an unverified mobile.
 */
package com.cyroza.android.engineer.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;

import org.junit.Test;

import stubserver.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindPwdActivityTest extends ServerTestBase {
    private static final String MOBILE = "13812345678";
    private static final String NEW_PASSWORD = "New12345";

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Starts a fresh FindPwdActivity, types the mobile and taps send without waiting, so each
     * caller waits for the toast it expects.
     */
    private static FindPwdActivity sendCode(String mobile) {
        FindPwdActivity find = start(FindPwdActivity.class);
        type(find, R.id.et_phoneNumber, mobile);
        find.findViewById(R.id.tv_sendSmsCode).performClick();
        return find;
    }

    @Test
    public void recoversPasswordFromLogin() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_findPwd).performClick();
        // FindPwdActivity is started with the intent the log-in screen launched, not an empty one.
        FindPwdActivity find = start(FindPwdActivity.class, waitForStarted(login));
        type(find, R.id.et_phoneNumber, MOBILE);
        find.findViewById(R.id.tv_sendSmsCode).performClick();
        waitForToast("验证码已发送");
        TextView send = (TextView) find.findViewById(R.id.tv_sendSmsCode);
        // Once the code is sent, the send view is disabled and counts down.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后重试"));

        // The code is taken from the server's in-memory SMS record for this mobile.
        type(find, R.id.et_smsCode, AccountApi.lastCode(MOBILE));
        find.findViewById(R.id.btnNext).performClick();
        Intent next = waitForStarted(find);
        SetPwdActivity set = start(SetPwdActivity.class, next);
        type(set, R.id.et_pwd, NEW_PASSWORD);
        type(set, R.id.et_valPwd, NEW_PASSWORD);
        set.findViewById(R.id.btnSubmit).performClick();
        waitForToast("恭喜您，新密码设置成功，请重新登录！");
        assertTrue(set.isFinishing());
        // The result code SetPwdActivity set is handed to FindPwdActivity by hand. Receiving it
        // must finish FindPwdActivity while the log-in screen stays open for the next step.
        shadowOf(find).receiveResult(next, shadowOf(set).getResultCode(), null);
        assertTrue(find.isFinishing());
        assertFalse(login.isFinishing());

        type(login, R.id.et_userName, USER);
        type(login, R.id.et_userPwd, PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        waitForToast("用户名或密码错误");
        type(login, R.id.et_userPwd, NEW_PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
    }

    @Test
    public void shortMobileIsRefused() {
        sendCode("1381234567");
        waitForToast("请输入正确的手机号");
        assertNull(AccountApi.lastCode("1381234567"));
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        FindPwdActivity find = sendCode(MOBILE);
        waitForToast("验证码已发送");
        // Seven digits cannot equal the six-digit code that was issued, so the check fails and no
        // next screen may start.
        type(find, R.id.et_smsCode, "1234567");
        find.findViewById(R.id.btnNext).performClick();
        waitForToast("验证码错误，请重新输入");
        assertNull(shadowOf(find).getNextStartedActivity());
    }

    @Test
    public void differentPasswordsAndUnverifiedMobileAreRefused() {
        // Started directly with only a mobile extra, so no code was ever verified for it. Once the
        // passwords match, the submit is refused and the screen stays open.
        SetPwdActivity set = start(SetPwdActivity.class, new Intent().putExtra("mobile", MOBILE));
        type(set, R.id.et_pwd, NEW_PASSWORD);
        type(set, R.id.et_valPwd, "Other123");
        set.findViewById(R.id.btnSubmit).performClick();
        waitForToast("两次输入密码不一致，请重新输入！");
        type(set, R.id.et_valPwd, NEW_PASSWORD);
        set.findViewById(R.id.btnSubmit).performClick();
        waitForToast("请先验证手机号");
        assertFalse(set.isFinishing());
    }
}
