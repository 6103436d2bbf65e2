/*
 * Tests the profile and settings screens: the profile fields filled from the server after log-in,
 * the masked phone number on the settings screen and the three screens its entries open. It also
 * checks that replies arriving after either screen is destroyed cause no failure.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.app.Activity;
import android.os.Looper;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PersonMainActivityTest extends ServerTestBase {

    /**
     * Waits until the view with this id in the activity's window shows the expected text. Calling
     * equals on the expected value means a null text never matches instead of throwing.
     */
    private static void waitForText(final Activity activity, final int id, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(activity.getWindow().getDecorView(), id));
            }
        });
    }

    @Test
    public void profileShowsTheEngineer() {
        login();
        PersonInformationActivity activity = start(PersonInformationActivity.class);
        waitForText(activity, R.id.tv_userMobile, "13812345678");
        assertEquals("王建国", text(activity.getWindow().getDecorView(), R.id.tv_userRealName));
        assertEquals("男", text(activity.getWindow().getDecorView(), R.id.tv_userGender));
        assertEquals("北京市", text(activity.getWindow().getDecorView(), R.id.tv_userCity));
        assertEquals("北京朝阳服务中心", text(activity.getWindow().getDecorView(), R.id.tv_userCenter));
        assertEquals("2015-01-01", text(activity.getWindow().getDecorView(), R.id.tv_userStarTime));
    }

    @Test
    public void settingsShowMaskedPhoneAndOpenScreens() {
        login();
        PersonMainActivity activity = openFromMeTab(R.id.linear_setting, PersonMainActivity.class);
        // 13812345678 is shown with its middle four digits, 1234, replaced by asterisks.
        waitForText(activity, R.id.tv_phoneNumber, "138****5678");
        int[] ids = {R.id.linear_password, R.id.linear_personInformation, R.id.linear_bankInfo};
        Class<?>[] screens = {UpdatePwdActivity.class, PersonInformationActivity.class, BankCardAddActivity.class};
        // ids and screens are parallel arrays: the view at index i must start the activity at
        // index i.
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), waitForStarted(activity).getComponent().getClassName());
        }
    }

    /** Leaving the profile or the settings screen before the reply: the reply is dropped. */
    @Test
    public void replyAfterLeavingIsDropped() {
        login();
        // not setup(): its idling would let the reply in before the screen is left
        Robolectric.buildActivity(PersonInformationActivity.class).create().start().resume().pause().stop().destroy();
        Robolectric.buildActivity(PersonMainActivity.class).create().start().resume().pause().stop().destroy();
        // Waiting until OkHttp has no running calls and then idling the main looper delivers both
        // replies to the already destroyed screens; the test passes if nothing throws.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
