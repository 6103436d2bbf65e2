/*
 * Re-evaluates a recovery order: values are picked on the evaluation screen, and the suggested
 * price is overridden and saved back to the detail. The OrderFlow helpers next and back open each
 * screen from a click and carry its result back in turn.
 */
package com.cyroza.android.engineer.activity.main.order.recover;

import android.view.View;
import android.widget.EditText;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.main.order.OrderDetailActivity;

import org.junit.Test;

import static com.cyroza.android.engineer.activity.main.order.OrderFlow.back;
import static com.cyroza.android.engineer.activity.main.order.OrderFlow.click;
import static com.cyroza.android.engineer.activity.main.order.OrderFlow.detail;
import static com.cyroza.android.engineer.activity.main.order.OrderFlow.next;
import static com.cyroza.android.engineer.activity.main.order.OrderFlow.waitForView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ResetRecoverActivityTest extends ServerTestBase {

    @Test
    public void reEvaluationSetsTheOrderAmount() {
        OrderDetailActivity detail = detail("GJ2026120011", 4);
        ResetRecoverActivity reset = next(detail, R.id.tv_edit, ResetRecoverActivity.class);
        // Waiting for the function-problem heading means the evaluation form has loaded before the
        // machine-type row is clicked.
        waitForView(reset, "功能问题（可多选或不选）");
        ((View) waitForView(reset, "机器类型").getParent()).performClick();
        // a choice opens the next group
        for (String value : new String[]{"柜机", "3年以内", "外观良好", "漏水"}) {
            waitForView(reset, value).performClick();
        }
        // Backing out of the first price screen returns to the evaluation without finishing it.
        // That lets the second submit open a new price screen with the same choices.
        RecoverPriceActivity left = next(reset, R.id.btnSubmit, RecoverPriceActivity.class);
        left.onBackPressed();
        back(left, reset);
        assertFalse(reset.isFinishing()); // leaving the price screen keeps the evaluation open
        RecoverPriceActivity price = next(reset, R.id.btnSubmit, RecoverPriceActivity.class);
        assertEquals("评估：柜机|3年以内|外观良好|漏水", text(price.getWindow().getDecorView(), R.id.tv_recoveryValue));
        EditText et_price = price.findViewById(R.id.et_price);
        // The price suggested for these four choices, which the test then replaces with 1300.
        assertEquals("1420.00", et_price.getText().toString());

        et_price.setText("1300");
        click(price, R.id.btn_submit);
        back(price, reset);
        back(reset, detail);
        waitForView(detail, "费用：¥1300.00【未支付】");
        // The detail joins the chosen values with Chinese commas, while the price screen joins
        // them with bars.
        assertEquals("柜机，3年以内，外观良好，漏水", text(detail.getWindow().getDecorView(), R.id.et_cleanProblem));
    }
}
