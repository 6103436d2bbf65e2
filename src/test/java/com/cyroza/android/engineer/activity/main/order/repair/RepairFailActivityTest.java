/*
 * Tests the two ways a repair order ends from its detail. Completing service needs at least one
 * photo and a confirmation. Failure needs a reason picked from a separate list. The detail, cell
 * and order helpers come from UploadImageActivityTest, and order reads the stub server's record so
 * the test can add a photo and check the stored status. Screens started for a result are launched
 * by hand from the recorded intent, and their results are delivered back with receiveResult.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.main.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.cyroza.android.engineer.activity.main.order.UploadImageActivityTest.cell;
import static com.cyroza.android.engineer.activity.main.order.UploadImageActivityTest.openDetail;
import static com.cyroza.android.engineer.activity.main.order.UploadImageActivityTest.order;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RepairFailActivityTest extends ServerTestBase {

    /**
     * Polls until the detail's status label shows exactly the given text.
     */
    private static void waitForStatus(final OrderDetailActivity detail, final String status) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail.getWindow().getDecorView(), R.id.tv_orderStatus).equals(status);
            }
        });
    }

    @Test
    public void orderIsFinishedOrFailed() {
        login();
        OrderDetailActivity detail = openDetail("GJ2026120001", 1);
        detail.findViewById(R.id.btn_orderSuccess).performClick();
        waitForToast("服务完成前必须上传至少一张图片");

        // With a photo on the server, 服务完成 asks and then finishes the order.
        JSONObject photo = new JSONObject();
        photo.put("id", 1);
        photo.put("imgType", 1);
        photo.put("path", "engineer_GJ2026120001_1.png");
        order("GJ2026120001").getJSONArray("photos").add(photo);
        // The detail is opened again after the photo is added, so it loads the order that now has
        // the photo.
        detail = openDetail("GJ2026120001", 1);
        detail.findViewById(R.id.btn_orderSuccess).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认服务已完成？", text(confirm.getWindow().getDecorView(), android.R.id.message));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStatus(detail, "待付款");
        // Status 2 on the server goes with the 待付款 label on screen.
        assertEquals(2, order("GJ2026120001").getIntValue("orderStatus"));

        // 无法完成: a reason from the list closes the order as 无法完成.
        detail = openDetail("GJ2026120006", 2);
        detail.findViewById(R.id.btn_orderFail).performClick();
        IntentForResult failIntent = shadowOf(detail).getNextStartedActivityForResult();
        RepairFailActivity fail = start(RepairFailActivity.class, failIntent.intent);
        fail.findViewById(R.id.btn_submit).performClick();
        waitForToast("请先选择失败类型或者输入失败原因");

        fail.findViewById(R.id.linear_failType).performClick();
        IntentForResult selectIntent = shadowOf(fail).getNextStartedActivityForResult();
        final FailTypeSelectActivity select = start(FailTypeSelectActivity.class, selectIntent.intent);
        // The fail-type adapter is only set once the types arrive, so no cell can be read before
        // then.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return select.rv_failType.getAdapter() != null;
            }
        });
        View reason = cell(select.rv_failType, 1);
        assertEquals("现场不具备清洗条件", text(reason, R.id.tv_typeName));
        reason.performClick();
        // The select screen's result code and intent are handed to the fail screen, which fills in
        // the chosen reason from them.
        shadowOf(fail).receiveResult(selectIntent.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("现场不具备清洗条件", fail.tv_failType.getText().toString());

        fail.findViewById(R.id.btn_submit).performClick();
        final RepairFailActivity failed = fail;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return failed.isFinishing();
            }
        });
        // The server stores status 5 and the chosen reason as failReason.
        assertEquals(5, order("GJ2026120006").getIntValue("orderStatus"));
        assertEquals("现场不具备清洗条件", order("GJ2026120006").getString("failReason"));
        // Only the result code is passed back, with no data intent; the detail then shows 无法完成.
        shadowOf(detail).receiveResult(failIntent.intent, shadowOf(fail).getResultCode(), null);
        waitForStatus(detail, "无法完成");
    }
}
