/*
 * Drives a move-machine order from its detail screen through the plan, surcharge and parts editors
 * against the stub server, then checks the totals on screen and the order the server stored. Each
 * test starts with openDetail, which logs in and opens one fixed order and its sub-order.
 * OrderFlow.started follows each screen a click opens, and OrderFlow.back carries its result back,
 * so the steps must run in order. row lays out a list until the holder at a position exists, and
 * nesting it reaches buttons inside a group's inner list. order() reads the stub server's live
 * data, so tests can seed lines and check what was saved.
 */
package com.cyroza.android.engineer.activity.main.order.move;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.main.order.OrderDetailActivity;
import com.cyroza.android.engineer.activity.main.order.OrderFlow;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MovePlanAndPartsTest extends ServerTestBase {
    /**
     * The order every test opens; order() looks up the same id in the stub data.
     */
    private static final String ORDER = "GJ2026120016";

    /**
     * Set by openDetail and used by each test's later steps; it is null until openDetail runs.
     */
    private OrderDetailActivity detail;

    private void openDetail() {
        login();
        // The sub-order id is the order id plus "-01", and order type 19 goes in the extras the
        // detail screen reads.
        Intent intent = new Intent().putExtra("orderId", ORDER).putExtra("orderIdSub", ORDER + "-01").putExtra("orderType", 19);
        detail = start(OrderDetailActivity.class, intent);
        // Waiting for the zero amount due means the detail has loaded from the server before any
        // test clicks on it.
        waitForText(detail, R.id.tv_needPay, "待收款：￥0.00");
    }



    /**
     * Polls through waitFor until the view with this id, searched from the window's decor view,
     * shows exactly the value.
     */
    private static void waitForText(final Activity a, final int id, final String value) {
        waitFor(() -> value.equals(text(a.getWindow().getDecorView(), id)));
    }

    /**
     * Returns the item view at a position once the list has a holder for it. list is any view
     * holding the RecyclerView, so this works for an activity's window and for a row with an inner
     * list.
     */
    private static View row(final View list, int listId, final int position) {
        final RecyclerView rv = (RecyclerView) list.findViewById(listId);
        waitFor(() -> {
            // Measuring and laying out on each poll gives the list a 1080 by 6000 area, so holders
            // within that height get bound without a real frame. A row below that height never
            // gets a holder, and waitFor keeps waiting.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 6000);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up again because the polling lambda cannot hand the holder back.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Activity a, int listId, int position) {
        return row(a.getWindow().getDecorView(), listId, position);
    }

    /** The spec choice at index, once the reply to the service just clicked has put the specs in row 3. */
    private static View spec(Activity add, int index) {
        // Row 3 can exist before its inner list is filled, so this waits for rv_method inside it
        // before asking for the choice.
        waitFor(() -> row(add, R.id.rv_moveMethod, 3).findViewById(R.id.rv_method) != null);
        return row(row(add, R.id.rv_moveMethod, 3), R.id.rv_method, index);
    }

    private static JSONObject order() {
        // Reads the stub data on each call, so values the app saved and lines a test added are
        // visible. It returns null if no order has this id.
        for (Object o : Data.orders().getJSONArray("orders")) {
            if (ORDER.equals(((JSONObject) o).getString("orderId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void planIsEditedWithAServiceAndASurcharge() {
        // The user's own plan is row 0 and cannot be deleted. A move service is then added,
        // checked for completeness and price, followed by a surcharge, and the saved amounts are
        // checked on the detail and in the server data.
        openDetail();
        detail.findViewById(R.id.tv_edit).performClick();
        ModifyMoveMachineMethodActivity modify = OrderFlow.started(detail, ModifyMoveMachineMethodActivity.class);
        View own = row(modify, R.id.rv_moveMethod, 0);
        assertEquals("服务：空调移机", text(own, R.id.tv_moveName));
        own.findViewById(R.id.iv_delete).performClick();
        waitForToast("用户下单方案不可删除");

        modify.findViewById(R.id.btn_addMethod).performClick();
        AddMoveMachineMethodActivity add = OrderFlow.started(modify, AddMoveMachineMethodActivity.class);
        row(add, R.id.rv_moveMethod, 0).performClick(); // 服务项目
        // Submitting with only the service group opened is refused as incomplete.
        add.findViewById(R.id.btn_submit).performClick();
        waitForToast("您的方案还未选择完整");
        row(row(add, R.id.rv_moveMethod, 1), R.id.rv_method, 0).findViewById(R.id.btn_method).performClick(); // 空调移机
        spec(add, 1).findViewById(R.id.btn_method).performClick(); // 2-3匹柜机
        row(row(add, R.id.rv_moveMethod, 5), R.id.rv_method, 2).findViewById(R.id.btn_method).performClick(); // R410A补氟
        // With the 2-3 HP cabinet spec and R410A, the price row at position 6 shows 470.00.
        waitFor(() -> "¥470.00".equals(text(row(add, R.id.rv_moveMethod, 6), R.id.tv_singlePrice)));
        // After the spec changes to the 1.5 HP wall unit, the price reads 0.00 and the next submit
        // is refused. The refrigerant therefore has to be picked again for the new spec.
        row(row(add, R.id.rv_moveMethod, 3), R.id.rv_method, 0).findViewById(R.id.btn_method).performClick(); // 1.5匹及以下挂机
        assertEquals("¥0.00", text(row(add, R.id.rv_moveMethod, 6), R.id.tv_singlePrice));
        // Clears the toast from the first refused submit, so the wait below cannot match that
        // earlier toast with the same text.
        ShadowToast.reset();
        add.findViewById(R.id.btn_submit).performClick();
        waitForToast("您的方案还未选择完整");
        row(row(add, R.id.rv_moveMethod, 5), R.id.rv_method, 1).findViewById(R.id.btn_method).performClick(); // R22补氟
        waitFor(() -> "¥250.00".equals(text(row(add, R.id.rv_moveMethod, 6), R.id.tv_singlePrice)));
        // Minus at a count of 1 leaves it at 1, so the quantity never goes below one.
        row(add, R.id.rv_moveMethod, 6).findViewById(R.id.tv_num_del).performClick(); // stays at 1
        assertEquals("1", text(row(add, R.id.rv_moveMethod, 6), R.id.tv_num));
        // Plus raises the count to 2, so this line adds 2 × 250.00 = 500.00 to the plan total
        // checked after returning.
        row(add, R.id.rv_moveMethod, 6).findViewById(R.id.tv_num_add).performClick();
        add.findViewById(R.id.btn_submit).performClick();
        OrderFlow.back(add, modify);
        assertEquals("合计：¥750.00", text(row(modify, R.id.rv_moveMethod, 2), R.id.tv_allPrice));

        // The surcharge editor opens from the total row. After the surcharge is added, row 2 holds
        // the surcharge and the total moves below it.
        row(modify, R.id.rv_moveMethod, 2).findViewById(R.id.linear_otherPrice).performClick();
        AddOtherPriceActivity other = OrderFlow.started(modify, AddOtherPriceActivity.class);
        // Picking the fee type at row 0 makes row 1 the price entry, where 80 is typed.
        row(other, R.id.rv_otherPriceMethod, 0).performClick(); // 高空作业费
        ((EditText) row(other, R.id.rv_otherPriceMethod, 1).findViewById(R.id.et_price)).setText("80");
        other.findViewById(R.id.btn_submit).performClick();
        OrderFlow.back(other, modify);
        assertEquals("类型：高空作业费", text(row(modify, R.id.rv_moveMethod, 2), R.id.tv_moveName));

        // The bar's right button saves the plan and returns to the detail.
        modify.findViewById(R.id.tv_barRight).performClick();
        OrderFlow.back(modify, detail);
        // The amount due becomes 580.00, row 1 shows quantity 2 and row 2 the 80.00 surcharge. The
        // server's second flist entry holds R22, not the R410A picked first.
        waitForText(detail, R.id.tv_needPay, "待收款：￥580.00");
        assertEquals("数量：2", text(row(detail, R.id.rv_orderData, 1), R.id.tv_moveNum));
        assertEquals("金额：¥80.00", text(row(detail, R.id.rv_orderData, 2), R.id.tv_moveSpec));
        JSONArray lines = order().getJSONArray("flist");
        assertEquals("R22补氟", lines.getJSONObject(1).getString("freezing"));
        assertEquals("580.00", order().getString("payNeeded"));
    }

    @Test
    public void partsOfALineAreEdited() {
        // The first line's parts editor opens from its own row. Raising the pipe's count and
        // submitting moves the amount due from 0.00 to 60.00.
        openDetail();
        row(detail, R.id.rv_orderData, 0).findViewById(R.id.tv_editPart).performClick();
        AddPartActivity parts = OrderFlow.started(detail, AddPartActivity.class);
        View pipe = row(parts, R.id.rv_parts, 0);
        assertEquals("配件名称：铜管", text(pipe, R.id.tv_partName));
        pipe.findViewById(R.id.iv_add).performClick();
        parts.findViewById(R.id.btn_submit).performClick();
        waitForToast("修改配件成功");
        OrderFlow.back(parts, detail);
        waitForText(detail, R.id.tv_needPay, "待收款：￥60.00");
        assertEquals("配件：铜管", text(row(row(detail, R.id.rv_orderData, 0), R.id.rv_parts, 0), R.id.tv_partName));
        // The line still has one part entry, so the raise changed the existing entry instead of
        // adding another.
        assertEquals(1, order().getJSONArray("flist").getJSONObject(0).getJSONArray("fittList").size());
    }

    /** Opens the add screen from the plan editor and picks the service, spec and refrigerant at those positions (-1: none). */
    private static void addMethod(ModifyMoveMachineMethodActivity modify, int service, int spec, int cold, String price) {
        modify.findViewById(R.id.btn_addMethod).performClick();
        AddMoveMachineMethodActivity add = OrderFlow.started(modify, AddMoveMachineMethodActivity.class);
        row(add, R.id.rv_moveMethod, 0).performClick();
        row(row(add, R.id.rv_moveMethod, 1), R.id.rv_method, service).findViewById(R.id.btn_method).performClick();
        spec(add, spec).findViewById(R.id.btn_method).performClick();
        // A negative cold skips the refrigerant group, for a service or spec that has none.
        if (cold >= 0) {
            row(row(add, R.id.rv_moveMethod, 5), R.id.rv_method, cold).findViewById(R.id.btn_method).performClick();
        }
        // Without the refrigerant group the price row sits at position 4 instead of 6; for
        // example, cold = -1 waits on row 4.
        final int bottom = cold >= 0 ? 6 : 4;
        waitFor(() -> price.equals(text(row(add, R.id.rv_moveMethod, bottom), R.id.tv_singlePrice)));
        add.findViewById(R.id.btn_submit).performClick();
        OrderFlow.back(add, modify);
    }

    @Test
    public void entriesWithoutSizeOrRefrigerantAreMergedAndDeleted() {
        // Two lines are seeded before the editor opens: a dismantle line with no size, and a move
        // line with a size but no refrigerant. The editor then totals 480.00.
        openDetail();
        JSONArray lines = order().getJSONArray("flist");
        lines.add(new JSONObject().fluentPut("type", 1).fluentPut("attributeType", 0).fluentPut("serviceId", 3)
                .fluentPut("serviceName", "空调拆机").fluentPut("num", 1).fluentPut("price", "80.00"));
        lines.add(new JSONObject().fluentPut("type", 1).fluentPut("attributeType", 0).fluentPut("serviceId", 1)
                .fluentPut("serviceName", "空调移机").fluentPut("sizeId", 11).fluentPut("size", "1.5匹及以下挂机")
                .fluentPut("num", 1).fluentPut("price", "150.00"));
        detail.findViewById(R.id.tv_edit).performClick();
        ModifyMoveMachineMethodActivity modify = OrderFlow.started(detail, ModifyMoveMachineMethodActivity.class);
        assertEquals("合计：¥480.00", text(row(modify, R.id.rv_moveMethod, 3), R.id.tv_allPrice));
        // Adding a sized dismantle entry and a move entry with refrigerant next to the seeded ones
        // gives 480 + 80 + 250 = 810.00.
        addMethod(modify, 2, 0, -1, "¥80.00"); // 空调拆机 挂机, beside one with no size
        addMethod(modify, 0, 0, 1, "¥250.00"); // 空调移机 1.5匹 R22补氟, beside one with no refrigerant
        assertEquals("合计：¥810.00", text(row(modify, R.id.rv_moveMethod, 5), R.id.tv_allPrice));

        // Deleting row 3 after the confirm dialog takes off its 80.00, leaving 810 - 80 = 730.00.
        // The seeded dismantle line without a size stays at row 1.
        row(modify, R.id.rv_moveMethod, 3).findViewById(R.id.iv_delete).performClick(); // 空调拆机 挂机
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("合计：¥730.00", text(row(modify, R.id.rv_moveMethod, 4), R.id.tv_allPrice));
        assertEquals("服务：空调拆机", text(row(modify, R.id.rv_moveMethod, 1), R.id.tv_moveName));
    }

    @Test
    public void aFoldedRefrigerantRowTakesTheNewSpecsRefrigerants() {
        // The refrigerant group is folded while the spec changes from cabinet to wall unit. On
        // reopening, it offers the new spec's refrigerants, and R22 prices at 250.00.
        openDetail();
        detail.findViewById(R.id.tv_edit).performClick();
        ModifyMoveMachineMethodActivity modify = OrderFlow.started(detail, ModifyMoveMachineMethodActivity.class);
        modify.findViewById(R.id.btn_addMethod).performClick();
        AddMoveMachineMethodActivity add = OrderFlow.started(modify, AddMoveMachineMethodActivity.class);
        row(add, R.id.rv_moveMethod, 0).performClick();
        row(row(add, R.id.rv_moveMethod, 1), R.id.rv_method, 0).findViewById(R.id.btn_method).performClick(); // 空调移机
        spec(add, 1).findViewById(R.id.btn_method).performClick(); // 2-3匹柜机
        // Clicking the header at row 4 folds or opens the refrigerant choices that sit in row 5.
        row(add, R.id.rv_moveMethod, 4).performClick(); // folds 制冷剂
        row(row(add, R.id.rv_moveMethod, 3), R.id.rv_method, 0).findViewById(R.id.btn_method).performClick(); // 1.5匹及以下挂机
        row(add, R.id.rv_moveMethod, 4).performClick(); // opens 制冷剂
        row(row(add, R.id.rv_moveMethod, 5), R.id.rv_method, 1).findViewById(R.id.btn_method).performClick(); // R22补氟
        waitFor(() -> "¥250.00".equals(text(row(add, R.id.rv_moveMethod, 6), R.id.tv_singlePrice)));
    }
}
