/*
 * Tests the Me tab of MainActivity. openMeTab logs in, starts MainActivity and taps the tab, then
 * keeps the root view of the PersonFragment found in the fragment manager and waits until its
 * header shows the engineer's name. Every test but the last starts with it and then works through
 * the fields main and view. The last test builds its own MainActivity so that a header reply is
 * delivered after destroy.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.GomeEngineerWebViewActivity;
import com.cyroza.android.engineer.activity.WebViewActivity;
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonFragmentTest extends ServerTestBase {

    private MainActivity main;
    private View view;

    /** Logs in, opens the app and taps the 我的 tab. */
    private void openMeTab() {
        login();
        main = start(MainActivity.class);
        main.findViewById(R.id.tv_tabPerson).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                view = f.getView();
            }
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(view, R.id.tv_userName).equals("王建国");
            }
        });
    }

    /**
     * Returns the drawable resource a star's background was created from, so checked and unchecked
     * stars can be compared as resource ids.
     */
    private int star(int id) {
        return shadowOf(view.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Runs the main looper's queued work after the click so a dialog it posts is shown, then
     * returns the latest dialog Robolectric recorded. That may be an earlier dialog if this click
     * showed none.
     */
    private Dialog click(int id) {
        view.findViewById(id).performClick();
        shadowOf(main.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void headerShowsTheEngineer() {
        openMeTab();
        assertEquals("LV.3", text(view, R.id.tv_userLv));
        assertEquals("工号：E1001", text(view, R.id.tv_engineerId));
        assertEquals("工龄：6年", text(view, R.id.tv_userWorkYear));
        assertEquals("服务次数：326", text(view, R.id.tv_serviceTimes));
        assertEquals("完成率：98%", text(view, R.id.tv_completePercent));
        assertEquals("96%", text(view, R.id.tv_starPercent));
        assertEquals(R.drawable.gj_star_checked, star(R.id.iv_userStar4));
        assertEquals(R.drawable.gj_star_unchecked, star(R.id.iv_userStar5));
        assertEquals("1.0", text(view, R.id.tv_version));
    }

    @Test
    public void versionCheck() {
        openMeTab();
        view.findViewById(R.id.linear_update).performClick();
        waitForToast("当前已是最新版本");

        // A version with vid 2 is appended to the server's in-memory list. The check before it
        // reported the app as current, so the same tap must now show the update dialog with the
        // intro in its message.
        JSONObject newer = new JSONObject();
        newer.put("vid", "2");
        newer.put("type", "0");
        newer.put("intro", "新功能");
        Data.seed().getJSONArray("versions").add(newer);
        view.findViewById(R.id.linear_update).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本：新功能", text(dialog.getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void logoutEndsTheSession() {
        openMeTab();
        // Read before log-out so the test can confirm afterwards that this very session key was
        // removed from the server's sessions.
        String skey = SharedPreferencesUtil.getPrefString("skey", null);
        ((AlertDialog) click(R.id.linear_logout)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(SharedPreferencesUtil.getPrefBoolean("isLogin", true));
        assertFalse(Data.seed().getJSONObject("sessions").containsKey(skey));
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        openMeTab();
        // Each pair is a view id and the activity its click must start. The clicks run in order on
        // the same MainActivity, and each started intent is checked before the next click.
        Object[][] entries = {{R.id.linear_personInformation, PersonInformationActivity.class},
                {R.id.linear_engineerRead, WebViewActivity.class},
                {R.id.linear_myOrderList, MyOrderListActivity.class},
                {R.id.linear_myContactRecord, MyContactRecordActivity.class},
                {R.id.linear_myEvaluateList, MyEvaluateListActivity.class},
                {R.id.linear_modifyPwd, UpdatePwdActivity.class},
                {R.id.linear_bankCard, BankCardAddActivity.class},
                {R.id.ll_yb, GomeEngineerWebViewActivity.class},
                {R.id.ll_wallet, MyWalletActivity.class},
                {R.id.linear_setting, PersonMainActivity.class}};
        for (Object[] entry : entries) {
            click((Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), waitForStarted(main).getComponent().getClassName());
        }
    }

    /**
     * Taps the Me tab and destroys MainActivity straight away, while the header request may still
     * be pending. The test asserts nothing and passes as long as delivering the late reply throws
     * nothing.
     */
    @Test
    public void headerReplyAfterLeavingIsDropped() {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Callable<Boolean> idle = () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
        // Waiting here first lets the start-up calls finish, so the second wait covers the calls
        // started by the tab tap.
        waitFor(idle);
        controller.get().findViewById(R.id.tv_tabPerson).performClick();
        controller.pause().stop().destroy();
        waitFor(idle);
        shadowOf(controller.get().getMainLooper()).idle();
    }
}
