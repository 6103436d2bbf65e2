/*
 * A Robolectric test that takes a receivable order from its detail through pay-type selection to
 * either the QR code screen or the help-pay web page, using the OrderFlow helpers. qrUrl reads the
 * load request Glide keeps as the QR image's tag and, by reflection, its model field, so waitForQr
 * can poll until the requested address contains an expected part. Between the two paths a QR
 * screen is created and destroyed at once, and the test waits for OkHttp's running calls to drain
 * so the late reply reaches a destroyed screen.
 */
package com.cyroza.android.engineer.activity.main.order;

import android.content.Intent;
import android.os.Looper;

import com.cyroza.android.engineer.R;
import com.cyroza.android.engineer.ServerTestBase;
import com.cyroza.android.engineer.activity.JKXWebViewActivity;
import com.cyroza.android.engineer.common.CommonURLPart;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static com.cyroza.android.engineer.activity.main.order.OrderFlow.click;
import static com.cyroza.android.engineer.activity.main.order.OrderFlow.detail;
import static com.cyroza.android.engineer.activity.main.order.OrderFlow.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SelectPayTypeActivityTest extends ServerTestBase {

    /** The address Glide was last asked to load into the QR image. */
    private static String qrUrl(PayQRCodeActivity activity) throws Exception {
        Object request = activity.findViewById(R.id.iv_qrCode).getTag();
        // A null tag means no load was requested yet; the empty string matches none of the parts
        // waited for.
        if (request == null) {
            return "";
        }
        // getDeclaredField looks only at the request's own class; if the field is absent
        // NoSuchFieldException propagates out of the poll.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    private static void waitForQr(final PayQRCodeActivity activity, final String part) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return qrUrl(activity).contains(part);
            }
        });
    }

    @Test
    public void collectsByQrCodeOrHelpPayPage() throws Exception {
        OrderDetailActivity detail = detail("GJ2026120003", 1);
        SelectPayTypeActivity select = next(detail, R.id.btn_receivables, SelectPayTypeActivity.class);
        assertEquals("需收款：380.00元", text(select.getWindow().getDecorView(), R.id.tv_price));
        click(select, R.id.linear_WeChat);
        click(select, R.id.btn_submit);
        Intent shown = waitForStarted(select);
        assertEquals(PayQRCodeActivity.class.getName(), shown.getComponent().getClassName());
        PayQRCodeActivity qr = start(PayQRCodeActivity.class, shown);
        // The expected part stops at "ct=", so whatever value follows it is not compared.
        waitForQr(qr, "pay_wechat_GJ2026120003.png?orderId=GJ2026120003&payType=1&ct=");
        click(qr, R.id.iv_otherType);
        waitForQr(qr, "pay_alipay_GJ2026120003.png?orderId=GJ2026120003&payType=2&ct=");
        assertEquals("支付宝扫一扫   向我付钱", text(qr.getWindow().getDecorView(), R.id.tv_payTips));

        // Leaving before the code arrives: its reply is let go.
        Robolectric.buildActivity(PayQRCodeActivity.class, shown).create().destroy();
        // Waits until OkHttp's dispatcher has no running calls, so the request the destroyed
        // screen issued has ended before its callback posts are run.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
            }
        });
        // Runs those callback posts against the destroyed screen; the test goes on only if they do
        // not throw.
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh selection screen is opened from the same detail for the second pay path.
        select = next(detail, R.id.btn_receivables, SelectPayTypeActivity.class);
        click(select, R.id.linear_OtherPay);
        click(select, R.id.btn_submit);
        Intent page = waitForStarted(select);
        assertEquals(JKXWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(CommonURLPart.URL_HELP_PAY + "&orderId=GJ2026120003", page.getStringExtra("url"));
    }
}
