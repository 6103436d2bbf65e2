/*
 * Edits an unpaid one-line repair order's plan and price from its detail against the stub server.
 * Each test opens the order, follows the screens with OrderFlow.started and OrderFlow.back, and
 * checks totals on screen and in the server's stored order. row scrolls a list to a position until
 * its holder exists, so rows off screen can be reached.
 */
package com.cyroza.android.engineer.activity.main.order.repair;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.main.order.OrderDetailActivity;
import com.cyroza.android.engineer.activity.main.order.OrderFlow;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RepairPlanAndPriceTest extends ServerTestBase {
    /**
     * Set by openDetail and used by the rest of each test.
     */
    private OrderDetailActivity detail;

    /** The unpaid repair order GJ2026120001 (one line, 150.00), opened as its list row does. */
    private void openDetail() {
        login();
        detail = start(OrderDetailActivity.class, new Intent().putExtra("orderId", "GJ2026120001").putExtra("orderType", 1));
        // Waiting for the 150.00 price means the detail has loaded before the test clicks.
        waitForText(detail, R.id.tv_orderPrice, "费用：¥150.00【未支付】");
    }



    private static void waitForText(final Activity a, final int id, final String value) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return value.equals(text(a.getWindow().getDecorView(), id));
            }
        });
    }

    private static View row(final RecyclerView rv, final int position) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Scrolling on each poll makes the list bind the holder at the position; an
                // off-screen row would otherwise never get one.
                rv.scrollToPosition(position);
                return rv.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The order as the server holds it. */
    private static JSONObject order() {
        // The JSONPath filter matches orders with this id and [0] takes the first. The object is
        // live, so changes made by the app and by the test both show.
        return (JSONObject) JSONPath.eval(Data.orders(), "$.orders[orderId='GJ2026120001'][0]");
    }

    @Test
    public void planIsEditedFromTheDetail() {
        openDetail();
        detail.findViewById(R.id.tv_edit).performClick();
        ModifyRepairMethodActivity modify = OrderFlow.started(detail, ModifyRepairMethodActivity.class);
        RecyclerView plan = (RecyclerView) modify.findViewById(R.id.rv_repairMethod);
        // With one plan line, the total row is at position 1.
        assertEquals("合计：¥150.00", text(row(plan, 1), R.id.tv_allPrice));
        row(plan, 0).findViewById(R.id.iv_delete).performClick();
        // The only line cannot be deleted, since a plan needs at least one item.
        waitForToast("无法删除，维修方案至少需要一项");

        modify.findViewById(R.id.btn_addMethod).performClick();
        AddRepairMethodActivity add = OrderFlow.started(modify, AddRepairMethodActivity.class);
        RecyclerView groups = (RecyclerView) add.findViewById(R.id.rv_repairMethod);
        // Groups open inline below themselves: opening the group at 2 puts its items at 3, which
        // pushes the custom-plan entry to 5.
        row(groups, 2).performClick(); // 噪音/漏水 opens below itself
        RecyclerView items = (RecyclerView) row(groups, 3).findViewById(R.id.rv_method);
        row(items, 1).findViewById(R.id.btn_method).performClick(); // 内机漏水 60.00
        row(items, 2).findViewById(R.id.btn_method).performClick(); // 运行异响 50.00
        row(groups, 5).performClick(); // 自定义方案

        CustomRepairMethodActivity custom = OrderFlow.started(add, CustomRepairMethodActivity.class);
        ((EditText) custom.findViewById(R.id.et_fault)).setText("遥控器失灵");
        ((EditText) custom.findViewById(R.id.et_method)).setText("更换遥控器");
        custom.findViewById(R.id.btn_submit).performClick();
        // The custom plan is refused until a price is entered.
        waitForToast("请输入金额后提交");
        ((EditText) custom.findViewById(R.id.et_price)).setText("35");
        custom.findViewById(R.id.btn_submit).performClick();
        OrderFlow.back(custom, add);
        OrderFlow.back(add, modify);
        // 150 + 60 + 50 + 35 = 295.00, and with three new lines the total row moves to position 4.
        assertEquals("合计：¥295.00", text(row(plan, 4), R.id.tv_allPrice));

        modify.findViewById(R.id.tv_barRight).performClick();
        OrderFlow.back(modify, detail);
        waitForText(detail, R.id.tv_orderPrice, "费用：¥295.00【未支付】");
        assertEquals("故障：遥控器失灵", text(row((RecyclerView) detail.findViewById(R.id.rv_orderData), 3), R.id.tv_faultName));
        // The server's slist keeps the order of the picks: index 1 holds the first item picked and
        // index 3 the custom one at 35.00.
        assertEquals("内机漏水", order().getJSONArray("slist").getJSONObject(1).getString("name"));
        assertEquals("35.00", order().getJSONArray("slist").getJSONObject(3).getString("price"));
    }

    @Test
    public void priceIsRaisedByAFee() {
        openDetail();
        detail.findViewById(R.id.tv_changePrice).performClick();
        ModifyPriceActivity price = OrderFlow.started(detail, ModifyPriceActivity.class);
        waitForText(price, R.id.tv_orderPrice, "当前费用：150.00元");
        price.findViewById(R.id.linear_add).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        ((EditText) price.findViewById(R.id.et_price)).setText("50");
        price.findViewById(R.id.btn_submit).performClick();
        // A fee with no service type is refused.
        waitForToast("请选择服务类型");

        price.findViewById(R.id.linear_priceType).performClick();
        PriceTypeSelectActivity types = OrderFlow.started(price, PriceTypeSelectActivity.class);
        View fee = row((RecyclerView) types.findViewById(R.id.rv_priceType), 1);
        assertEquals("高空作业费", text(fee, R.id.tv_typeName));
        fee.performClick();
        OrderFlow.back(types, price);
        // The new price is the current 150.00 plus the 50 fee, 200.00.
        waitForText(price, R.id.tv_realPrice, "¥200.00");
        price.findViewById(R.id.btn_submit).performClick();
        OrderFlow.back(price, detail);
        waitForText(detail, R.id.tv_orderPrice, "费用：¥200.00【未支付】");
        assertEquals("200.00", order().getString("orderAmount"));
        // The fee is stored as the second slist entry, after the original line.
        assertEquals("高空作业费", order().getJSONArray("slist").getJSONObject(1).getString("name"));
    }

    @Test
    public void aSolutionWithoutANameIsDeleted() {
        openDetail();
        // Adds a solution entry that has no name field. The editor then totals 150 + 60 = 210.00.
        order().getJSONArray("slist").add(new JSONObject().fluentPut("refId", 302).fluentPut("groupId", 3)
                .fluentPut("type", 1).fluentPut("solution", "疏通排水管").fluentPut("price", "60.00"));
        detail.findViewById(R.id.tv_edit).performClick();
        ModifyRepairMethodActivity modify = OrderFlow.started(detail, ModifyRepairMethodActivity.class);
        RecyclerView plan = (RecyclerView) modify.findViewById(R.id.rv_repairMethod);
        assertEquals("合计：¥210.00", text(row(plan, 2), R.id.tv_allPrice));
        // Deleting row 1 after the confirm dialog leaves the original 150.00.
        row(plan, 1).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("合计：¥150.00", text(row(plan, 1), R.id.tv_allPrice));
    }
}
