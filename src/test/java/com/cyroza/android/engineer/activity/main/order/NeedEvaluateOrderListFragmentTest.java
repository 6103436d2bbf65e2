/*
 * Robolectric tests of order evaluation. One test opens the QR code dialog from an order's detail
 * and again from a row of the 待评价 tab, checking its texts and the picture URL. The other checks
 * that a pull to refresh, handled after a late page 2 reply, still shows page one. Opening the
 * detail and reading list cells use helpers from UploadImageActivityTest, and Data is the stub
 * server's data.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.Data;

import static com.cyroza.android.engineer.activity.main.order.UploadImageActivityTest.cell;
import static com.cyroza.android.engineer.activity.main.order.UploadImageActivityTest.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NeedEvaluateOrderListFragmentTest extends ServerTestBase {

    /** Waits for the evaluation dialog and checks what it shows. */
    private static void assertDialog(final Activity activity, String orderId, String device, String price) throws Exception {
        // The dialog is built after a server reply, so the test waits until the QR image view is
        // in the window.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.iv_qrCode) != null;
            }
        });
        View root = activity.getWindow().getDecorView();
        assertEquals(device, text(root, R.id.tv_device));
        assertEquals(price, text(root, R.id.tv_price));
        // The URL the QR picture is loaded from.
        Object request = new DrawableImageViewTarget(root.<android.widget.ImageView>findViewById(R.id.iv_qrCode)).getRequest();
        // Glide keeps the loaded address in the request's private model field, so reflection reads
        // it.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        // The address must point at the local stub server's files, e.g.
        // /files/123_evaluate_<id>.png?orderId=<id>&ct=456 with digits in both number places.
        assertTrue(model.get(request).toString().matches("http://127\\.0\\.0\\.1:8089/files/\\d+_evaluate_" + orderId + "\\.png\\?orderId=" + orderId + "&ct=\\d+"));
    }

    /** The 待评价 tab of the started app, once its first page shows. */
    private static NeedEvaluateOrderListFragment openTab(MainActivity main) {
        // Running 200 ms of the main looper lets the tabs build and start their delayed first
        // load.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(200));
        NeedEvaluateOrderListFragment tab = null;
        // The evaluation tab is a child fragment, so the search goes one level into each top
        // fragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof NeedEvaluateOrderListFragment) {
                    tab = (NeedEvaluateOrderListFragment) child;
                }
            }
        }
        final NeedEvaluateOrderListFragment evaluateTab = tab;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter only appears once the first page has arrived.
                return evaluateTab.rv_orderList.getAdapter() != null;
            }
        });
        return tab;
    }

    @Test
    public void evaluateShowsTheQrCode() throws Exception {
        login();
        OrderDetailActivity detail = openDetail("GJ2026120004", 1);
        detail.findViewById(R.id.btn_evaluate).performClick();
        assertDialog(detail, "GJ2026120004", "海信 KFR-26GW 挂机空调", "费用：260.00元");

        // The same from the 待评价 tab's button.
        MainActivity main = start(MainActivity.class);
        NeedEvaluateOrderListFragment tab = openTab(main);
        View row = cell(tab.rv_orderList, 0);
        assertEquals("订单号：GJ2026120020", text(row, R.id.tv_orderNo));
        row.findViewById(R.id.btn_evaluate).performClick();
        assertDialog(main, "GJ2026120020", "家电清洗套餐", "费用：200.00元");
    }

    @Test
    public void refreshBeforeTheNextPageArrivesShowsPageOne() throws Exception {
        OrderFragmentTest.moreOrders();
        login();
        MainActivity main = start(MainActivity.class);
        NeedEvaluateOrderListFragment tab = openTab(main);
        String first = text(cell(tab.rv_orderList, 0), R.id.tv_orderNo);
        // The last row asks for page 2 a second later (the server answers nothing while its data is
        // held); that reply is in before the pull to refresh is handled.
        synchronized (Data.class) {
            tab.rv_orderList.scrollToPosition(10);
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        // After the lock is released, this spins until the page 2 call finishes, so its reply is
        // in before the refresh.
        while (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        tab.reLoadPage();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
            }
        });
        shadowOf(main.getMainLooper()).idle();
        // The first row is still page one's first order, and 11 items means page one's ten rows
        // plus the footer, with page 2's rows dropped.
        assertEquals(first, text(cell(tab.rv_orderList, 0), R.id.tv_orderNo));
        assertEquals(11, tab.rv_orderList.getAdapter().getItemCount());
    }
}
