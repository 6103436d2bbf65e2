/*
 * Tests the push receiver with PushManager driven from the test. Starting MainActivity without a
 * session binds a channel and opens the log-in screen, log-in carries that channel id to the
 * server, and stopping push work makes the server drop it. An arriving message is marked received
 * on the server and reloads the message list. A clicked notification opens an order or a web page
 * chosen from its JSON payload.
 */
package com.cyroza.android.engineer.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.PushManager;
import com.cyroza.android.engineer.MainActivity;
import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.WebViewActivity;
import com.cyroza.android.engineer.activity.main.message.MessageFragmentTest;
import com.cyroza.android.engineer.activity.main.order.OrderDetailActivity;
import com.cyroza.android.engineer.activity.user.LoginActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.cyroza.android.engineer.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyPushMessageReceiverTest extends ServerTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    private static JSONObject engineer() {
        return Data.seed().getJSONObject("engineer");
    }

    /** Delivers the broadcasts the stand-in service has sent and returns the screen they opened. */
    private Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void logInSendsTheBoundChannelAndUnbindForgetsIt() {
        // the app starts the push service itself, before it opens the log-in screen
        start(MainActivity.class);
        // Without a session, MainActivity starts LoginActivity, and the channel id must already be
        // saved by then.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        String channelId = SharedPreferencesUtil.getPrefString("channelId", "");
        assertNotEquals("", channelId);

        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_userName)).setText(USER);
        ((EditText) login.findViewById(R.id.et_userPwd)).setText(PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        // Waiting for the next screen means the log-in reply has arrived, and with it the server's
        // copy of the channel id.
        waitForStarted(login);
        assertEquals(channelId, engineer().getString("channelId"));

        PushManager.stopWork(app);
        // The unbind request is asynchronous, so the test waits for the channelId key to leave the
        // engineer record.
        waitFor(() -> !engineer().containsKey("channelId"));
    }

    @Test
    public void arrivalMarksTheMessageReceivedAndReloadsTheList() {
        login();
        MainActivity main = start(MainActivity.class);
        MessageFragmentTest.openMessages(main, 8);

        // the server pushes a new message
        JSONObject pushed = new JSONObject();
        pushed.put("id", "MSG009");
        pushed.put("orderId", "GJ2026120019");
        pushed.put("msgType", 2);
        pushed.put("createTime", "1797400000000");
        // The message is added to the server's list before the push arrives, so the reload the
        // arrival causes already includes it.
        Data.orders().getJSONArray("messages").add(pushed);
        // The payload carries only the message id. The server marks received on this same
        // JSONObject, which is why the test can wait on pushed directly.
        PushManager.notifyArrived(app, "催单通知", "请尽快上门", "{\"id\":\"MSG009\"}");

        RecyclerView list = MessageFragmentTest.openMessages(main, 9);
        waitFor(() -> pushed.getBooleanValue("received"));
        assertEquals("催单通知", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_messageTitle));
        assertEquals("5", text(main.getWindow().getDecorView(), R.id.tv_messageCount));
    }

    @Test
    public void clickOpensTheOrderOrThePage() {
        // srvType becomes the orderType extra. opType and msgType are strings here but numbers in
        // the second payload, so both forms are accepted.
        PushManager.notifyClicked(app, "派单通知", "您有新的订单",
                "{\"opType\":\"1\",\"msgType\":\"1\",\"orderId\":\"GJ2026120006\",\"srvType\":2}");
        Intent order = started();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("GJ2026120006", order.getStringExtra("orderId"));
        assertEquals(2, order.getIntExtra("orderType", 0));

        String url = "engineer/h5/helpPay?from=app&orderId=GJ2026120003";
        PushManager.notifyClicked(app, "收款", "请协助用户付款",
                "{\"opType\":1,\"msgType\":2,\"orderId\":\"GJ2026120003\",\"url\":\"" + url + "\"}");
        Intent page = started();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The relative url from the payload is opened prefixed with CommonURLPart.getPathUrl().
        assertEquals(CommonURLPart.getPathUrl() + url, page.getStringExtra("url"));
    }
}
