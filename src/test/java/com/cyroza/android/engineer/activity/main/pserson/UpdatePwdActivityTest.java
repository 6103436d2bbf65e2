/*
 * Changes the logged-in engineer's password through the form and then logs in again. A
 * six-character password and a mismatched confirmation are refused with toasts, and a matching
 * password of eight or more characters succeeds and closes the screen. Afterwards the old password
 * is rejected while the new one opens MainActivity.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.app.Activity;
import android.widget.EditText;

import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.user.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UpdatePwdActivityTest extends ServerTestBase {

    /**
     * Sets each EditText in ids to the value at the same index, then clicks the button; values
     * needs at least as many entries as ids.
     */
    private static void submit(Activity activity, int button, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        activity.findViewById(button).performClick();
    }

    @Test
    public void newPasswordIsNeededForTheNextLogIn() {
        login();
        UpdatePwdActivity activity = start(UpdatePwdActivity.class);
        int[] fields = {R.id.et_oldPwd, R.id.et_newPwd, R.id.et_newPwd2};
        // Ab1234 has six characters, below the eight the form requires.
        submit(activity, R.id.btnSubmit, fields, PASSWORD, "Ab1234", "Ab1234");
        waitForToast("密码长度至少为8位");
        submit(activity, R.id.btnSubmit, fields, PASSWORD, "Newpass88", "Newpass89");
        waitForToast("两次输入密码不一致，请重新输入！");
        submit(activity, R.id.btnSubmit, fields, PASSWORD, "Newpass88", "Newpass88");
        waitForToast("修改成功");
        assertTrue(activity.isFinishing());

        LoginActivity login = start(LoginActivity.class);
        int[] loginFields = {R.id.et_userName, R.id.et_userPwd};
        submit(login, R.id.btnLogin, loginFields, USER, PASSWORD);
        waitForToast("用户名或密码错误");
        submit(login, R.id.btnLogin, loginFields, USER, "Newpass88");
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
    }
}
