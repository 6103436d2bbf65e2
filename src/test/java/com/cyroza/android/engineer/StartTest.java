package com.cyroza.android.engineer;

import android.content.Intent;

import com.cyroza.android.engineer.activity.user.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTestBase {

    @Test
    public void notLoggedInOpensLogin() {
        MainActivity main = start(MainActivity.class);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedInShowsTheTabs() {
        login();
        MainActivity main = start(MainActivity.class);
        assertFalse(main.isFinishing());
        assertTrue(main.findViewById(R.id.tv_tabOrder).isSelected());
        assertEquals("我的", text(main.getWindow().getDecorView(), R.id.tv_tabPerson));
    }
}
