package com.cyrotor.centalinemacau.data.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import mpay.MPayResult;
import mpaycallback.MPayCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Payment here goes through other apps that the host lacks: every order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAnswersUnpaidTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void alipayOrderComesBackCancelled() throws InterruptedException {
        JSALiPayEntity order = new JSALiPayEntity("alipay", "A-1", null, "biz_content=1");
        AtomicReference<Map<String, String>> answer = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        order.pay(activity, result -> {
            answer.set(result);
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("6001", answer.get().get("resultStatus"));
    }

    @Test
    public void mPayOrderIsCancelledOnTheMainThread() {
        JSMPayEntity order = new JSMPayEntity("mPay", null, "M-1", "order");
        AtomicReference<String> outcome = new AtomicReference<>();
        order.pay(activity, new MPayCallback() {
            @Override public void onPayApproved(MPayResult result) { outcome.set("approved " + result.resultStatus()); }
            @Override public void onPayCancelled(MPayResult result) { outcome.set("cancelled " + result.resultStatus()); }
            @Override public void onPayDenied(MPayResult result) { outcome.set("denied"); }
            @Override public void onPayFailed(MPayResult result) { outcome.set("failed"); }
        });
        assertNull(outcome.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancelled 6001", outcome.get());
    }

    @Test
    public void weChatPayStartsNothingWithoutWeChat() {
        new JSWxPayEntity("wx1", "n", "p", "partner", "wxpay", "prepay", "sign", "1", "W-1", null)
                .sendPayRequest(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
