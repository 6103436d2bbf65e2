/*
 * Checks the wallet screen reached from the Me tab. It covers the amounts and first record after
 * the first load, and growth from 11 to 21 adapter items once the list is scrolled to position 10.
 * It then makes a withdrawal that empties the available amount, after which a second tap is
 * refused with a toast.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyWalletActivityTest extends ServerTestBase {

    @Test
    public void showsAmountsLoadsMoreAndWithdraws() {
        login();
        MyWalletActivity wallet = openFromMeTab(R.id.ll_wallet, MyWalletActivity.class);
        View root = wallet.getWindow().getDecorView();
        RecyclerView rv = (RecyclerView) wallet.findViewById(R.id.rv_data);
        waitFor(() -> text(root, R.id.tv_getMoney).equals("860.50") && rv.getChildCount() > 0);
        assertEquals("1260.00", text(root, R.id.tv_MonthIn));
        assertEquals("年收入：16840.00元", text(root, R.id.tv_YearIn));
        assertEquals("5300.00", text(root, R.id.tv_getMoneyOver));
        assertEquals("收入￥80.00", text(rv.getChildAt(0), R.id.tv_money));
        assertEquals(11, rv.getAdapter().getItemCount());

        rv.scrollToPosition(10);
        waitFor(() -> rv.getAdapter().getItemCount() == 21);

        wallet.findViewById(R.id.tv_getMoney).performClick();
        waitForToast("提现成功");
        // The withdrawn 860.50 leaves tv_getMoney and joins tv_getMoneyOver (5300.00 + 860.50 =
        // 6160.50), and the newest record, now first, shows the remittance with zero tax.
        waitFor(() -> text(root, R.id.tv_getMoney).equals("0.00") && text(root, R.id.tv_getMoneyOver).equals("6160.50")
                && rv.getChildCount() > 0 && text(rv.getChildAt(0), R.id.tv_money).equals("汇款￥860.50，扣税￥0.00"));

        wallet.findViewById(R.id.tv_getMoney).performClick();
        waitForToast("暂无可提现金额");
    }
}
