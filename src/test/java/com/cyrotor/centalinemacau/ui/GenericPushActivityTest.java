/*
 * Checks both ends of an IM push under Robolectric. A tapped push intent with a session id makes
 * GenericPushActivity start MainActivity on the chat tab and finish itself. The payload that
 * attachPushPayload puts on a team text message holds three URIs: "intent_uri", vivoField's
 * "skipContent" and hwField's click_action "intent". Each of them must parse back to an intent for
 * GenericPushActivity that carries the same session id. The two tests share no state.
 */
package com.cyrotor.centalinemacau.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.cyrotor.centalinemacau.ui.main.MainActivity;
import app.util.ChatMessageKtKt;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An IM push tapped: the main screen opens on its chat tab, and the pass-through screen closes. */
@RunWith(RobolectricTestRunner.class)
public class GenericPushActivityTest {

    @Test
    public void opensTheChatTab() {
        Intent push = new Intent().putExtra("sessionid", "team1").putExtra("title", "agent");
        // Only create() runs, so the forward to MainActivity and the finish are expected to happen
        // during onCreate.
        ActivityController<GenericPushActivity> controller =
                Robolectric.buildActivity(GenericPushActivity.class, push).create();
        // Takes the first intent the activity started that has not been read yet.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("chatFragment", started.getStringExtra("MAIN_PAGE_CHAT"));
        assertTrue(controller.get().isFinishing());
    }

    /** Every push channel's payload of a sent message taps through to this screen with its session. */
    @Test
    @SuppressWarnings("unchecked")
    public void aMessagesPushPayloadLeadsHere() throws Exception {
        IMMessage message = MessageBuilder.createTextMessage("team1", SessionTypeEnum.Team, "hi");
        ChatMessageKtKt.attachPushPayload(message);
        // The payload is read as nested maps with unchecked casts, so a missing key fails the test
        // with a NullPointerException, not an assertion message.
        java.util.Map<String, Object> huawei = (java.util.Map<String, Object>) message.getPushPayload().get("hwField");
        String[] uris = {
            (String) message.getPushPayload().get("intent_uri"),
            (String) ((java.util.Map<String, Object>) message.getPushPayload().get("vivoField")).get("skipContent"),
            (String) ((java.util.Map<String, Object>) huawei.get("click_action")).get("intent"),
        };
        for (String uri : uris) {
            // URI_INTENT_SCHEME reads the component and the extras back out of an "intent:" URI; a
            // malformed URI throws URISyntaxException, which the throws clause turns into a test
            // error.
            Intent tapped = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            assertEquals(GenericPushActivity.class.getName(), tapped.getComponent().getClassName());
            assertEquals("team1", tapped.getStringExtra("sessionid"));
        }
    }
}
