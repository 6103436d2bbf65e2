/*
 * Checks three lists reached from the 我的 tab against the stub server's seed data: finished orders,
 * contact records and evaluations. It also checks the evaluation adapter's layout when empty after
 * an error. rows waits for a list to show rows. Item counts are one more than the data because
 * each list ends with a footer row. The evaluation test rebinds the picture grid several times and
 * compares pre-draw listener counts to show rebinding does not pile up listeners.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_Evaluate_LoadMore;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 我的战绩, 联系记录 and the evaluation list. */
public class MyHistoryListsTest extends ServerTestBase {

    /** Waits until the screen's list shows rows, and returns it. */
    private static RecyclerView rows(Activity activity) {
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv_data);
        waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    private static int star(View row, int id) {
        // Gives the resource id the star's background was created from, which tells a checked star
        // from an unchecked one.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** How many pre-draw listeners the view's window holds. */
    public static int preDrawListeners(View view) {
        // Reads the ViewTreeObserver's private listener list by reflection; when that list is
        // null, the count is 0.
        Object listeners = ReflectionHelpers.getField(view.getViewTreeObserver(), "mOnPreDrawListeners");
        return listeners == null ? 0 : (Integer) ReflectionHelpers.callInstanceMethod(listeners, "size");
    }

    /** Rebinds the grid's cells and lets a frame draw. */
    public static void rebind(RecyclerView grid) {
        grid.getAdapter().notifyDataSetChanged();
        // Idling 100 ms lets the frame after the rebind run before listeners are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void ordersListsFinishedOrders() {
        login();
        RecyclerView rv = rows(openFromMeTab(R.id.linear_myOrderList, MyOrderListActivity.class));
        // Seven finished orders plus the footer.
        assertEquals(7 + 1, rv.getAdapter().getItemCount());
        assertEquals("订单号：GJ2026120023", text(rv.getChildAt(0), R.id.tv_orderNo));
        assertEquals("松下 挂机空调", text(rv.getChildAt(0), R.id.tv_orderPro));
    }

    @Test
    public void contactRecordsListTheCallsMade() throws Exception {
        login();
        // as the order detail records a call before dialling
        new OkHttpClient().newCall(new Request.Builder().url(CommonURLPart.URL_UPLOAD_CONTACT_RECORD + "?mob=13900001111")
                .header("skey", SharedPreferencesUtil.getPrefString("skey", "")).build()).execute().close();
        RecyclerView rv = rows(openFromMeTab(R.id.linear_myContactRecord, MyContactRecordActivity.class));
        assertEquals(4 + 1, rv.getAdapter().getItemCount());
        assertEquals("联系电话：13900001111", text(rv.getChildAt(0), R.id.tv_contactPhone));
    }

    @Test
    public void evaluationsShowTheServerComments() {
        login();
        JSONArray comments = Data.seed().getJSONArray("comments");
        for (int i = 0; i < 8; i++) { // twelve in all: a second page of two
            // Each copy is parsed from the second comment's JSON text, so each added entry is a
            // separate object.
            comments.add(JSON.parseObject(comments.getJSONObject(1).toJSONString()));
        }
        RecyclerView rv = rows(openFromMeTab(R.id.linear_myEvaluateList, MyEvaluateListActivity.class));
        // The first page holds 10 of the 12 comments, plus the footer.
        assertEquals(10 + 1, rv.getAdapter().getItemCount());
        View first = rv.getChildAt(0);
        assertEquals("李女士", text(first, R.id.tv_evaluateUserName));
        assertEquals("师傅很专业，上门准时，空调修好了。", text(first, R.id.tv_evaluateContent));
        assertEquals(R.drawable.gj_evaluate_star_checked, star(first, R.id.iv_evaluateStar5));
        RecyclerView pics = (RecyclerView) first.findViewById(R.id.rv_evaluatePic);
        assertEquals(2, pics.getAdapter().getItemCount());
        rebind(pics);
        // The count after one rebind is the baseline; two more rebinds must leave it unchanged.
        int listeners = preDrawListeners(pics);
        rebind(pics);
        rebind(pics);
        assertEquals(listeners, preDrawListeners(pics));
        View second = rv.getChildAt(1);
        assertEquals("张先生", text(second, R.id.tv_evaluateUserName));
        assertEquals(R.drawable.gj_evaluate_star_checked, star(second, R.id.iv_evaluateStar4));
        assertEquals(R.drawable.gj_evaluate_star_unchecked, star(second, R.id.iv_evaluateStar5));

        // Scrolling to the footer loads the second page, giving 12 comments plus the footer.
        rv.scrollToPosition(10);
        waitFor(() -> rv.getAdapter().getItemCount() == 12 + 1);
    }

    /** A first page that fails leaves the no-data tip, with the retry footer under it. */
    @Test
    public void emptyEvaluationListKeepsItsTipOverTheFooter() {
        // With no data and a load error, position 0 is the header type holding the no-data tip,
        // and position 1 is the bottom footer.
        RecyclerAdapter_Evaluate_LoadMore adapter = new RecyclerAdapter_Evaluate_LoadMore(RuntimeEnvironment.getApplication(), new ArrayList<>());
        adapter.setLoadError();
        assertEquals(RecyclerAdapter_Evaluate_LoadMore.ITEM_TYPE_HEADER, adapter.getItemViewType(0));
        assertEquals(RecyclerAdapter_Evaluate_LoadMore.ITEM_TYPE_BOTTOM, adapter.getItemViewType(1));
    }
}
