/*
 * Tests adding a bank card from the 我的 tab. It covers the bank-name lookup for a typed number,
 * when submit is enabled, and how the saved card is masked in the list. tapBankCard returns the
 * intent the tab starts: the add screen before a card exists, and the list afterwards. typeCard
 * opens the add screen from such an intent, types a number, and waits for the lookup to finish.
 */
package com.cyroza.android.engineer.activity.main.pserson;

import android.content.Intent;
import android.widget.EditText;

import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.common.jsonbean.response.UserInfoResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BankCardAddActivityTest extends ServerTestBase {

    /** Taps 银行卡 in the 我的 tab and returns the screen it opens. */
    private static Intent tapBankCard(MainActivity main) {
        main.findViewById(R.id.linear_bankCard).performClick();
        // waitForStarted returns the intent of the screen the main activity just started.
        return waitForStarted(main);
    }

    private static BankCardAddActivity typeCard(Intent intent, String number) {
        final BankCardAddActivity add = start(BankCardAddActivity.class, intent);
        ((EditText) add.findViewById(R.id.et_bankNumber)).setText(number);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends once the pending text is gone, whether the lookup found a bank,
                // found none, or failed.
                return !text(add.getWindow().getDecorView(), R.id.tv_bankName).equals("获取中...");
            }
        });
        return add;
    }

    @Test
    public void addsACardAndShowsItMasked() {
        login();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tv_tabPerson).performClick();
        Intent intent = tapBankCard(main);
        assertEquals(BankCardAddActivity.class.getName(), intent.getComponent().getClassName());

        BankCardAddActivity add = typeCard(intent, "6222021234567890");
        assertEquals("中国工商银行", text(add.getWindow().getDecorView(), R.id.tv_bankName));
        // The number field shows the typed digits grouped in fours.
        assertEquals("6222 0212 3456 7890", text(add.getWindow().getDecorView(), R.id.et_bankNumber));
        // Submit stays disabled until the bank is known and a name is typed as well.
        assertFalse(add.findViewById(R.id.btnSubmit).isEnabled());
        ((EditText) add.findViewById(R.id.et_realName)).setText("王建国");
        assertTrue(add.findViewById(R.id.btnSubmit).isEnabled());
        add.findViewById(R.id.btnSubmit).performClick();
        waitForToast("保存成功");
        assertTrue(add.isFinishing());

        intent = tapBankCard(main);
        assertEquals(BankCardListActivity.class.getName(), intent.getComponent().getClassName());
        BankCardListActivity list = start(BankCardListActivity.class, intent);
        assertEquals("中国工商银行", text(list.getWindow().getDecorView(), R.id.tv_bankName));
        assertEquals("**** **** **** 7890", text(list.getWindow().getDecorView(), R.id.tv_cardNumber));
    }

    @Test
    public void unknownNumberKeepsSubmitDisabled() {
        login();
        // A null intent starts the add screen with no extras.
        BankCardAddActivity add = typeCard(null, "9999888877776666");
        ((EditText) add.findViewById(R.id.et_realName)).setText("王建国");
        // An unknown number leaves the bank name empty, and submit stays disabled even with a
        // name.
        assertEquals("", text(add.getWindow().getDecorView(), R.id.tv_bankName));
        assertFalse(add.findViewById(R.id.btnSubmit).isEnabled());
    }

    @Test
    public void failedLookupOfAChangedNumberDisablesSubmit() {
        login();
        BankCardAddActivity add = typeCard(null, "6222021234567890");
        ((EditText) add.findViewById(R.id.et_realName)).setText("王建国");
        assertTrue(add.findViewById(R.id.btnSubmit).isEnabled());
        // The interceptor makes every request throw IOException, so the lookup for the changed
        // number fails.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            throw new IOException("network down");
        }).build());
        try {
            ((EditText) add.findViewById(R.id.et_bankNumber)).setText("6217001234567890");
            waitFor(() -> text(add.getWindow().getDecorView(), R.id.tv_bankName).equals("获取失败"));
        } finally {
            // The original client is restored in finally, so later tests do not get the failing
            // one.
            OkHttpUtils.initClient(client);
        }
        // A failed lookup for a new number disables submit, even though the earlier number had
        // been found.
        assertFalse(add.findViewById(R.id.btnSubmit).isEnabled());
    }

    @Test
    public void shortCardNumberIsNotMasked() {
        // The list reads the user info from the intent, so no login is needed. An empty card
        // number shows as empty instead of a mask.
        UserInfoResponse info = new UserInfoResponse();
        info.setBankCard("");
        BankCardListActivity list = start(BankCardListActivity.class,
                new Intent().putExtra("userInfo", info));
        assertEquals("", text(list.getWindow().getDecorView(), R.id.tv_cardNumber));
    }
}
