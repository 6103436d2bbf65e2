/*
 * Robolectric tests for editing the service plan of an order: from its detail to the modify
 * screen, to the add screen and back, with results passed along by OrderFlow.back. The first test
 * raises counts on the add screen, checks that a count cannot go below zero, then saves and sees
 * the new plan and total on the detail. The second checks that the order opened with type 3 gets
 * the installation catalogue and not the cleaning one. The third removes the catalogue from the
 * stub data and checks that submitting the add screen then leaves it open.
 */
package com.cyroza.android.engineer.activity.main.order.clean;

import android.app.Activity;
import android.view.View;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.main.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static com.cyroza.android.engineer.activity.main.order.OrderFlow.back;
import static com.cyroza.android.engineer.activity.main.order.OrderFlow.click;
import static com.cyroza.android.engineer.activity.main.order.OrderFlow.detail;
import static com.cyroza.android.engineer.activity.main.order.OrderFlow.find;
import static com.cyroza.android.engineer.activity.main.order.OrderFlow.next;
import static com.cyroza.android.engineer.activity.main.order.OrderFlow.waitForView;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ModifyCleanMethodActivityTest extends ServerTestBase {

    /** Taps − or + on the row of the spec named name. */
    private static void count(Activity add, String name, int id) {
        ((View) waitForView(add, name).getParent().getParent()).findViewById(id).performClick();
    }

    @Test
    public void addingServicesSavesThePlanAndTheAmount() {
        OrderDetailActivity detail = detail("GJ2026120006", 2);
        ModifyCleanMethodActivity modify = next(detail, R.id.tv_edit, ModifyCleanMethodActivity.class);
        waitForView(modify, "服务：挂机空调清洗");
        waitForView(modify, "合计：¥80.00");

        AddCleanMethodActivity add = next(modify, R.id.btn_addMethod, AddCleanMethodActivity.class);
        waitForView(add, "空调清洗").performClick();
        // Each + raises that spec's count by one; − on a count of zero is refused with a toast.
        count(add, "挂机空调清洗", R.id.tv_num_add);
        count(add, "柜机空调清洗", R.id.tv_num_add);
        count(add, "中央空调出风口清洗", R.id.tv_num_del);
        waitForToast("数量不能小于0");
        waitForView(add, "2");
        click(add, R.id.btn_submit);
        // back waits for the add screen to finish and hands its result to the modify screen, which
        // then lists the added spec and the higher total.
        back(add, modify);
        waitForView(modify, "服务：柜机空调清洗");
        waitForView(modify, "合计：¥280.00");

        // Saving on the modify screen finishes it; its result makes the detail show the new fee as
        // unpaid.
        modify.findViewById(R.id.tv_barRight).performClick();
        back(modify, detail);
        waitForView(detail, "费用：¥280.00【未支付】");
        assertNotNull(find(detail.getWindow().getDecorView(), "服务：柜机空调清洗"));
        assertNotNull(find(detail.getWindow().getDecorView(), "数量：2"));
    }

    @Test
    public void installationOrderOffersTheInstallationCatalogue() {
        OrderDetailActivity detail = detail("GJ2026120009", 3);
        ModifyCleanMethodActivity modify = next(detail, R.id.tv_edit, ModifyCleanMethodActivity.class);
        AddCleanMethodActivity add = next(modify, R.id.btn_addMethod, AddCleanMethodActivity.class);
        waitForView(add, "空调安装");
        assertNotNull(find(add.getWindow().getDecorView(), "热水器安装"));
        assertNull(find(add.getWindow().getDecorView(), "空调清洗"));
    }

    @Test
    public void submitWithoutTheCatalogueKeepsTheScreen() {
        OrderDetailActivity detail = detail("GJ2026120006", 2);
        ModifyCleanMethodActivity modify = next(detail, R.id.tv_edit, ModifyCleanMethodActivity.class);
        Data.orders().remove("cleanMethods"); // the catalogue request fails
        AddCleanMethodActivity add = next(modify, R.id.btn_addMethod, AddCleanMethodActivity.class);
        // String.valueOf turns a missing toast into the text "null", so startsWith never meets a
        // null.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("服务器错误"));
        click(add, R.id.btn_submit);
        // With no catalogue loaded the submit does not finish the add screen.
        assertFalse(add.isFinishing());
    }
}
