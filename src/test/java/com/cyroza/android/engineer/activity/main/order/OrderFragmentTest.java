/*
 * Robolectric tests for the order list inside MainActivity, its status tabs, paging, type popup
 * and filter screen, plus two adapter cases built without a server. The three screen tests log in
 * against the stub server, start MainActivity and take OrderFragment as the first fragment its
 * manager holds; each tab is then found among that fragment's child fragments. Lists refresh and
 * page through delayed posts, so waits go through await, which moves the main looper's clock
 * forward until a condition holds. rows reads the order numbers a list would show by binding every
 * content row into one holder, so the result does not depend on which rows happen to be laid out.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_OrderStatus_Select;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_OrderType_Select;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Order_LoadMore;
import com.cyroza.android.engineer.adapter.loadmore.LoadMoreViewHolder;
import com.cyroza.android.engineer.common.jsonbean.OrderStatusBean;
import com.cyroza.android.engineer.common.jsonbean.OrderTypeBean;
import com.cyroza.android.engineer.common.jsonbean.response.OrderListResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderFragmentTest extends ServerTestBase {

    /**
     * Set by open, or directly by the paging test, before any helper such as tab reads them.
     */
    private MainActivity main;
    private OrderFragment order;

    /**
     * login runs before the activity starts so that the screen's first list requests are made
     * logged in.
     */
    private void open() {
        login();
        main = start(MainActivity.class);
        // The cast assumes the order fragment is the first fragment in the activity's manager.
        order = (OrderFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** Like waitFor, but lets the clock run so that delayed posts (refresh, load more) fire. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time while idleFor moves the looper's virtual clock, so each
        // pass lets 100 ms of posted work run; a condition already true returns before any idling.
        for (long end = System.currentTimeMillis() + 30000; !condition.call(); ) {
            // Fails the test once 30 seconds of real time pass without the condition holding.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Returns the first child fragment of the order fragment that is an instance of cls, or null;
     * callers call getView on the result at once, so a missing tab throws there.
     */
    private Fragment tab(Class<?> cls) {
        for (Fragment f : order.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** The order numbers a list shows, bound row by row as the list binds them. */
    private static List<String> rows(View root) {
        RecyclerView rv = root.findViewById(R.id.rv_data);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        List<String> out = new ArrayList<>();
        RecyclerView.ViewHolder holder = null;
        // With no adapter yet the loop does not run and the list is empty; header and footer view
        // types are skipped.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == RecyclerAdapter_Order_LoadMore.ITEM_TYPE_CONTENT) {
                // One holder is created on the first content row and rebound for every later one,
                // so rows off screen are read as well.
                if (holder == null) {
                    holder = adapter.createViewHolder(rv, RecyclerAdapter_Order_LoadMore.ITEM_TYPE_CONTENT);
                }
                adapter.bindViewHolder(holder, i);
                // Strips the label and the fixed number prefix, so a row showing
                // "订单号：GJ2026120024" becomes "24" and expected lists can be written as short
                // suffixes.
                out.add(text(holder.itemView, R.id.tv_orderNo).replace("订单号：GJ20261200", ""));
            }
        }
        return out;
    }

    private static List<String> words(String words) {
        List<String> out = new ArrayList<>();
        // Splits on single spaces, so "24 10 03" gives three words in that order.
        for (String word : words.split(" ")) {
            out.add(word);
        }
        return out;
    }

    private void awaitRows(Class<?> tab, String expected) throws Exception {
        // Rows must equal the words exactly and in order; the tab and its view are looked up again
        // on every poll.
        await(() -> rows(tab(tab).getView()).equals(words(expected)));
    }

    @Test
    public void tabsListPagesAndTypes() throws Exception {
        open();
        ViewGroup tabs = main.findViewById(R.id.stl_Order);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The cast assumes every direct child of the tab strip is a TextView.
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(words("全部 待上门 待收款 待评价"), titles);
        // Ten rows at first: the All tab shows only its first page until it is scrolled.
        awaitRows(AllOrderListFragment.class, "24 23 22 21 20 19 18 17 16 15");
        awaitRows(NeedDoorOrderListFragment.class, "22 19 16 14 11 09 06 02 01");
        awaitRows(NeedPayOrderListFragment.class, "24 10 03");
        awaitRows(NeedEvaluateOrderListFragment.class, "20 17 12 07 04");

        RecyclerView all = tab(AllOrderListFragment.class).getView().findViewById(R.id.rv_data);
        all.getChildAt(0).performClick();
        // getNextStartedActivity returns the intent without starting the detail, so only the
        // extras it carries are checked.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GJ2026120024", detail.getStringExtra("orderId"));
        assertEquals("GJ2026120024-01", detail.getStringExtra("orderIdSub"));
        assertEquals(19, detail.getIntExtra("orderType", -1));

        // Scrolling to the last item makes the list ask for its next page; each round waits for n
        // content rows plus one more item, so the counts become 21 and then 25.
        for (int n : new int[]{20, 24}) {
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            await(() -> all.getAdapter().getItemCount() == n + 1);
        }

        // Tapping the title opens the type popup; choosing a type retitles the screen and reloads
        // all four tabs with only that type's orders.
        main.findViewById(R.id.tv_title).performClick();
        assertTrue(order.popupWindow_orderType.isShowing());
        order.popupWindow_orderType.getContentView().findViewById(R.id.tv_repairOrder).performClick();
        assertEquals("维修订单", text(order.getView(), R.id.tv_title));
        awaitRows(AllOrderListFragment.class, "23 21 05 04 03 02 01");
        awaitRows(NeedDoorOrderListFragment.class, "02 01");
        awaitRows(NeedPayOrderListFragment.class, "03");
        awaitRows(NeedEvaluateOrderListFragment.class, "04");

        // buy-back orders are never collected: the 待收款 tab shows only its no-order tip
        main.findViewById(R.id.tv_title).performClick();
        order.popupWindow_orderType.getContentView().findViewById(R.id.tv_recoverOrder).performClick();
        // With no orders the list holds a single header-type item, which carries the no-order tip;
        // binding it into a fresh holder reads the tip text.
        RecyclerView pay = tab(NeedPayOrderListFragment.class).getView().findViewById(R.id.rv_data);
        await(() -> pay.getAdapter() != null && pay.getAdapter().getItemCount() == 1
                && pay.getAdapter().getItemViewType(0) == RecyclerAdapter_Order_LoadMore.ITEM_TYPE_HEADER);
        RecyclerView.ViewHolder tip = pay.getAdapter().createViewHolder(pay, RecyclerAdapter_Order_LoadMore.ITEM_TYPE_HEADER);
        pay.getAdapter().bindViewHolder(tip, 0);
        assertEquals(main.getString(R.string.noOrder_tip), text(tip.itemView, R.id.tv_noData));
    }

    /** Adds three copies of every seeded order, so that each tab has more than one page. */
    static void moreOrders() {
        // Mutates the array held by Data.orders(), so the stub server serves the copies to the
        // lists that load afterwards.
        JSONArray orders = Data.orders().getJSONArray("orders");
        // Iterates over a snapshot, so the copies appended during the loop are not copied again
        // and the loop ends.
        for (Object o : new ArrayList<>(orders)) {
            for (int i = 1; i <= 3; i++) {
                JSONObject copy = (JSONObject) ((JSONObject) o).clone();
                // The suffix keeps each copy's orderId distinct: GJ2026120001 yields
                // GJ2026120001-1, -2 and -3.
                copy.put("orderId", copy.getString("orderId") + "-" + i);
                orders.add(copy);
            }
        }
    }

    @Test
    public void leavingBeforeTheNextPageLoadsIsQuiet() throws Exception {
        // The data grows before login and start so that the first pages already come from the
        // larger set.
        moreOrders();
        login();
        // Built through an ActivityController rather than start so the test can itself pause, stop
        // and destroy the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        order = (OrderFragment) main.getSupportFragmentManager().getFragments().get(0);
        List<Class<?>> tabs = Arrays.asList(AllOrderListFragment.class, NeedDoorOrderListFragment.class,
                NeedPayOrderListFragment.class, NeedEvaluateOrderListFragment.class);
        for (Class<?> tab : tabs) {
            RecyclerView list = tab(tab).getView().findViewById(R.id.rv_data);
            // Eleven items means a first page of ten rows plus one more item, so every tab has
            // loaded before it is scrolled.
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        }
        // each list asks for its next page a second after its last row shows; the app is left before that
        for (Class<?> tab : tabs) {
            ((RecyclerView) tab(tab).getView().findViewById(R.id.rv_data)).scrollToPosition(10);
        }
        // 100 ms lets the scrolls take effect but stays short of the one-second delay before the
        // next-page requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.pause().stop().destroy();
        // Two seconds of virtual time let the delayed requests fire after the activity is
        // destroyed; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void filterShowsTheMatchingOrders() throws Exception {
        open();
        main.findViewById(R.id.rel_btnRight).performClick();
        // The filter screen is started for a result; the request intent is kept so the result can
        // be handed back by hand.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        OrderFilterActivity filter = start(OrderFilterActivity.class, request);

        // A submit with nothing chosen is refused with a toast and the screen stays.
        filter.findViewById(R.id.btnSubmit).performClick();
        waitForToast("请先选择一项");
        // An end date alone is refused too, until a start date is set.
        pick(filter, R.id.linear_orderEndTime, 30);
        filter.findViewById(R.id.btnSubmit).performClick();
        waitForToast("请选择开始时间");
        pick(filter, R.id.linear_orderStartTime, 25);
        chooseFirst(filter, R.id.linear_orderType);
        chooseFirst(filter, R.id.linear_orderStatus);
        filter.findViewById(R.id.btnSubmit).performClick();
        // Finishing means the filter set its result; Robolectric does not deliver it, hence the
        // receiveResult that follows.
        assertTrue(filter.isFinishing());

        shadowOf(main).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertEquals("筛选结果", text(order.getView(), R.id.tv_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_filter_result).getVisibility());
        // GJ2026120001 is a repair order to visit too, but from 2026-11-24
        await(() -> rows(main.findViewById(R.id.linear_filter_result)).equals(words("02")));
    }

    /** Opens a date row's picker and sets 2026-11-day on it. */
    private static void pick(OrderFilterActivity filter, int row, int day) {
        filter.findViewById(row).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 10 is the eleventh month.
        dialog.updateDate(2026, 10, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posts the positive button's date-set handling leaves on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a choice row's drawer and taps its first item (维修订单, 待上门). */
    private static void chooseFirst(OrderFilterActivity filter, int row) {
        filter.findViewById(row).performClick();
        // Half a second of virtual time lets the drawer open and lay out its list; getChildAt(0)
        // needs the first row laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = filter.findViewById(R.id.rv_select);
        list.getChildAt(0).performClick();
    }

    /** A failed page's retry puts the footer back to loading, so the next page is asked for again. */
    @Test
    public void footerRetryGoesBackToLoading() {
        Context context = RuntimeEnvironment.getApplication();
        // One content row, so adapter position 1 is the footer.
        RecyclerAdapter_Order_LoadMore adapter = new RecyclerAdapter_Order_LoadMore(context,
                new ArrayList<>(Collections.singletonList(new OrderListResponse.OdlstBean())));
        final int[] asked = {0};
        adapter.setOnLoadMoreListener(() -> asked[0]++);
        // The footer is put in its error state before it is first bound.
        adapter.setLoadError();
        LoadMoreViewHolder footer = (LoadMoreViewHolder) adapter.createViewHolder(new FrameLayout(context),
                RecyclerAdapter_Order_LoadMore.ITEM_TYPE_BOTTOM);
        adapter.bindViewHolder(footer, 1);
        footer.tv_loadmore_retry.performClick();
        adapter.bindViewHolder(footer, 1); // the retried page arrived and the list was told
        assertEquals(0, footer.vf_loadmore_flipper.getDisplayedChild());
        // asked counts every load-more request made over the retry tap and the second bind.
        assertEquals(2, asked[0]);
    }

    /** A filter row bound to another choice and then reused for the selected one reports nothing when tapped. */
    @Test
    public void selectedFilterRowKeepsNoReusedHandler() {
        Context context = RuntimeEnvironment.getApplication();
        OrderTypeBean repair = new OrderTypeBean(1, "维修订单");
        RecyclerAdapter_OrderType_Select types = new RecyclerAdapter_OrderType_Select(context,
                Arrays.asList(repair, new OrderTypeBean(4, "回收订单")), repair);
        final List<Object> picked = new ArrayList<>();
        types.setOnSelectClickListener(picked::add);
        // One holder is bound first to the unselected row and then reused for the selected row, so
        // a handler set for row 1 would still be attached if binding row 0 left it in place.
        RecyclerView.ViewHolder row = types.createViewHolder(new FrameLayout(context), 0);
        types.bindViewHolder(row, 1);
        types.bindViewHolder(row, 0);
        row.itemView.performClick();

        OrderStatusBean toVisit = new OrderStatusBean(1, "待上门");
        RecyclerAdapter_OrderStatus_Select statuses = new RecyclerAdapter_OrderStatus_Select(context,
                Arrays.asList(toVisit, new OrderStatusBean(2, "待收款")), toVisit);
        statuses.setOnSelectClickListener(picked::add);
        row = statuses.createViewHolder(new FrameLayout(context), 0);
        statuses.bindViewHolder(row, 1);
        statuses.bindViewHolder(row, 0);
        row.itemView.performClick();
        // Zero means the taps on the selected rows reached neither adapter's listener.
        assertEquals(0, picked.size());
    }
}
