/*
 * Robolectric tests of how MainActivity starts. Without a login it starts LoginActivity and
 * finishes itself. After login() it stays open, selects the order tab and fills the first order
 * list from the stub server.
 */
package com.cyroza.android.engineer;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.cyroza.android.engineer.activity.user.LoginActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ServerTestBase {

    @Test
    public void notLoggedInOpensLogin() {
        MainActivity main = start(MainActivity.class);
        // The shadow records each intent the activity started, so this one is the intent that
        // opened the next screen.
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
        // the first order tab (全部) refreshes 150 ms after it shows: its first page and the load-more row
        RecyclerView orders = main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_data);
        // Advances the main looper's clock by the 150 ms delay, so the postponed first refresh
        // actually runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // 11 items means ten order rows on the first page plus the load-more footer; the adapter
        // must exist first, because it is only set once the reply is in.
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 11);
    }
}
