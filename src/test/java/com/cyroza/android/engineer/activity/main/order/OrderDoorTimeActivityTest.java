/*
 * Robolectric tests of changing a visit time. The main test goes from an order's detail into
 * OrderDoorTimeActivity, picks a date and then start and end hours, and submits. It then checks
 * that the server stored the new time and the reloaded detail shows it. The second test drives the
 * hour list adapter directly, checking that a reused row keeps no click handler once it shows the
 * chosen hour.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.adapter.RecyclerAdapter_OrderDoorTime_Select;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class OrderDoorTimeActivityTest extends ServerTestBase {

    /** Taps the row with the text in the drawer's list. */
    private static void pick(final OrderDoorTimeActivity activity, final String text) {
        // The drawer list fills asynchronously, so the check itself clicks the first row with the
        // text once it is on screen; returning true ends the wait.
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_select);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (text.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_orderTypeName)).getText().toString())) {
                        list.getChildAt(i).performClick();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void newVisitTimeShowsOnTheDetail() {
        login();
        final OrderDetailActivity detail = OrderDetailActivityTest.open("GJ2026120001", null, 1);
        final OrderDoorTimeActivity activity = OrderFlow.next(detail, R.id.tv_updateDoorTime, OrderDoorTimeActivity.class);
        // Submit stays disabled until a date and both hours are chosen.
        assertFalse(activity.findViewById(R.id.btnSubmit).isEnabled());

        // check: the hours need a date first; the date picker opens
        activity.findViewById(R.id.linear_doorStartTime).performClick();
        waitForToast("请先选择上门日期");
        // Tomorrow is picked in the date dialog, and its yyyy-MM-dd form is what the date field
        // must then show.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dateDialog.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return day.equals(text(activity.getWindow().getDecorView(), R.id.tv_selectDoorDate));
            }
        });

        activity.findViewById(R.id.linear_doorStartTime).performClick();
        // Picks 11:00 to 12:00 as a first valid range.
        pick(activity, "11:00");
        activity.findViewById(R.id.linear_doorEndTime).performClick();
        pick(activity, "12:00");
        // a start not before the end clears the end, and submit waits for a new one
        activity.findViewById(R.id.linear_doorStartTime).performClick();
        pick(activity, "12:00");
        // "请选择" is the empty end field's placeholder after the clear.
        assertEquals("请选择", text(activity.getWindow().getDecorView(), R.id.tv_doorEndTime));
        assertFalse(activity.findViewById(R.id.btnSubmit).isEnabled());
        activity.findViewById(R.id.linear_doorStartTime).performClick();
        // 10:00 to 12:00 is the final choice that gets submitted.
        pick(activity, "10:00");
        activity.findViewById(R.id.linear_doorEndTime).performClick();
        pick(activity, "12:00");
        activity.findViewById(R.id.btnSubmit).performClick();
        // the detail reloads, ending with its service photos
        final RecyclerView photos = (RecyclerView) detail.findViewById(R.id.rv_uploadPic);
        // The reload replaces the photo grid's adapter, so a different adapter means the detail
        // has finished reloading.
        final RecyclerView.Adapter<?> before = photos.getAdapter();
        OrderFlow.back(activity, detail);
        // The server stored the chosen day with the 10:00-12:00 range.
        assertEquals(day + " 10:00-12:00", UploadImageActivityTest.order("GJ2026120001").getString("doorTime"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return photos.getAdapter() != before;
            }
        });
        assertEquals("上门时间：" + day + " 10:00-12:00", text(detail.getWindow().getDecorView(), R.id.tv_doorTime));
    }

    /** An hour row bound to another hour and then reused for the chosen one reports nothing when tapped. */
    @Test
    public void chosenHourKeepsNoReusedHandler() {
        Context context = RuntimeEnvironment.getApplication();
        // Two hour rows, with 10:00 already the chosen one.
        RecyclerAdapter_OrderDoorTime_Select adapter = new RecyclerAdapter_OrderDoorTime_Select(context,
                Arrays.asList("10:00", "11:00"), "10:00");
        final List<String> picked = new ArrayList<>();
        adapter.setOnSelectClickListener(picked::add);
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
        // The same row is bound first to 11:00, then reused for the chosen 10:00, so tapping it
        // must add nothing to picked.
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals(0, picked.size());
    }
}
