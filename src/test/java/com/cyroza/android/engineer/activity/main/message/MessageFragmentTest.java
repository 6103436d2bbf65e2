/*
 * Robolectric tests of the 消息 tab and its list adapter. One test lists the stub server's messages,
 * checks a row's texts and opens an order from a message. Another removes the fragment while its
 * first request is in flight, and passes if handling the late reply throws nothing. A third drives
 * RecyclerAdapter_Message_LoadMore's footer directly, covering retry and an empty final page.
 * openMessages is public so other tests can reuse it.
 */
package com.cyroza.android.engineer.activity.main.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.main.order.OrderDetailActivity;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Message_LoadMore;
import com.cyroza.android.engineer.adapter.loadmore.LoadMoreViewHolder;
import com.cyroza.android.engineer.common.jsonbean.response.MessageListResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageFragmentTest extends ServerTestBase {

    /** Opens the 消息 tab and waits until its list shows that many messages. */
    public static RecyclerView openMessages(MainActivity main, final int rows) {
        main.findViewById(R.id.tv_tabMessage).performClick();
        RecyclerView list = null;
        // Finds the MessageFragment among the activity's fragments; if there are several, the last
        // one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                list = f.getView().findViewById(R.id.rv_data);
            }
        }
        final RecyclerView rv = list;
        // the fragment starts its first load 150 ms after setRefAndLoad()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // rows + 1 counts the load-more footer, e.g. 8 messages give 9 items. Position 1 must also
        // be laid out so a caller can tap it.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows + 1
                && rv.findViewHolderForAdapterPosition(1) != null);
        return rv;
    }

    @Test
    public void listsTheMessagesAndOpensTheOrder() {
        login();
        MainActivity main = start(MainActivity.class);
        RecyclerView list = openMessages(main, 8);
        // The count view shows the number the stub data yields for these messages.
        assertEquals("4", text(main.getWindow().getDecorView(), R.id.tv_messageCount));

        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("派单通知", text(newest, R.id.tv_messageTitle));
        assertEquals("订单号：GJ2026120022", text(newest, R.id.tv_orderNo));
        assertEquals("设备：小天鹅 TG100 洗衣机", text(newest, R.id.tv_orderPro));
        assertEquals("上门时间：2026-12-21 14:00-17:00", text(newest, R.id.tv_doorTime));
        // a move-and-refill message carries "order|sub"
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a row opens the detail asynchronously, so the test waits for the started intent.
        Intent detail = waitForStarted(main);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The message's "order|sub" value is split into the order id and the sub order id; the
        // order type travels as an int extra.
        assertEquals("GJ2026120016", detail.getStringExtra("orderId"));
        assertEquals("GJ2026120016-01", detail.getStringExtra("orderIdSub"));
        assertEquals(19, detail.getIntExtra("orderType", 0));

        // Position 3 may be off screen, so the test scrolls and waits for it to be bound before
        // reading it.
        list.scrollToPosition(3);
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        assertEquals("催单通知", text(list.findViewHolderForAdapterPosition(3).itemView, R.id.tv_messageTitle));
    }

    @Test
    public void aReplyAfterTheFragmentIsGoneIsDropped() {
        login();
        final MainActivity main = start(MainActivity.class);
        // right after the first load goes out (150 ms), the fragment leaves, before its reply is in
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MessageFragment) {
                    main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
                }
            }
        }, 150);
        // Running the looper 200 ms past start fires the 150 ms load and then the removal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Once the dispatcher runs no calls, the reply has come back; idling the looper then runs
        // whatever it posted against the removed fragment.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The footer after a failed page is retried, and an empty first page that ends the list. */
    @Test
    public void retryGoesBackToLoadingAndAnEmptyListKeepsItsTip() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerAdapter_Message_LoadMore adapter = new RecyclerAdapter_Message_LoadMore(context,
                new ArrayList<>(Collections.singletonList(new MessageListResponse.DataBean())));
        // A one-element array, so the lambda can count the load-more requests.
        final int[] asked = {0};
        adapter.setOnLoadMoreListener(() -> asked[0]++);
        // Setting the error state before binding makes the footer show its retry view.
        adapter.setLoadError();
        LoadMoreViewHolder footer = (LoadMoreViewHolder) adapter.createViewHolder(new FrameLayout(context),
                RecyclerAdapter_Message_LoadMore.ITEM_TYPE_BOTTOM);
        // With one message, position 1 is the footer.
        adapter.bindViewHolder(footer, 1);
        footer.tv_loadmore_retry.performClick();
        assertEquals(1, asked[0]);
        adapter.bindViewHolder(footer, 1); // the retried page arrived and the list was told
        // Child 0 of the flipper is the loading view. Binding the footer while loading asks for
        // the next page again, so the count reaches 2.
        assertEquals(0, footer.vf_loadmore_flipper.getDisplayedChild());
        assertEquals(2, asked[0]);

        RecyclerAdapter_Message_LoadMore empty = new RecyclerAdapter_Message_LoadMore(context, new ArrayList<>());
        // Marking an empty list as ended still gives a header at 0, which carries the empty tip,
        // and the footer at 1.
        empty.setLoadNoMore();
        assertEquals(RecyclerAdapter_Message_LoadMore.ITEM_TYPE_HEADER, empty.getItemViewType(0));
        assertEquals(RecyclerAdapter_Message_LoadMore.ITEM_TYPE_BOTTOM, empty.getItemViewType(1));
    }
}
