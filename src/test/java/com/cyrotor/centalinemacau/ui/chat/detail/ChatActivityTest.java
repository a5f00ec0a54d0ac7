/*
 * Tests the chat room screen under Robolectric, with the backend serving a copy of its data and
 * the IM logged in as u1 with group t1. Each test opens the room through open, with an intent that
 * names the staff account and, in most tests, the group. send types text, submits it and idles the
 * main looper so the result lands. The tests then check the IM's recent contacts and the room's
 * message adapter: sending and receiving, a tour card without a price, back closing the panel
 * first, and a room that must get its group from the backend.
 */
package com.cyrotor.centalinemacau.ui.chat.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyrotor.centalinemacau.ui.main.BackendRule;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A chat room: the text typed is sent to the group, and a member's reply shows under it; without a
 * group, one is created first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() throws Exception {
        // The backend's data, with the signed-in user whom a new group joins to the agent.
        java.nio.file.Path data = com.cyrotor.centalinemacau.ui.main.MainActivityTest.copyOfData("chat-data");
        // KeyId, IMaccid and UserAccount are all u1, matching the IM login below.
        java.nio.file.Files.write(data.resolve("appuser.json"),
                "[{\"KeyId\":\"u1\",\"IMaccid\":\"u1\",\"UserAccount\":\"u1\",\"UserName\":\"User One\"}]".getBytes());
        backend.serve(data.toFile());
        // Reset comes before the login and the team setup, so only this test's session and group
        // t1 exist.
        NIMClient.Local.reset();
        NIMClient.getService(AuthService.class).login(new LoginInfo("u1", "token"));
        NIMClient.Local.createTeam("t1", null, "s1", "u1");
    }

    private static ChatActivity open(Intent intent) {
        // setup runs create, start and resume, so the room is showing when it is returned.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void send(ChatActivity activity, String text) {
        activity.getBinding().input.setText(text);
        activity.getBinding().sendButton.performClick();
        // Idling runs the work the click posted to the main thread, so the send has finished when
        // send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsTextAndShowsTheReply() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("IM_CHAT_ACCOUNT", new ChatAccount("s1", "Staff"))
                .putExtra("IM_GROUP_ID", "t1");
        ChatActivity activity = open(intent);
        send(activity, "hello");

        // A blocking query; the first recent contact holds the text just sent.
        List<RecentContact> contacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        assertEquals("hello", contacts.get(0).getContent());
        int shown = activity.messageAdapter.getItemCount();
        // The test only requires at least one row, and it keeps the count as the baseline for the
        // reply.
        assertTrue(shown >= 1);

        IMMessage reply = MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "hi");
        reply.setFromAccount("s1");
        // A message from s1 into t1, acting as a member's reply; the list must grow past the
        // baseline.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(reply, true, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.messageAdapter.getItemCount() > shown);
    }

    /** A 360 tour for sale with its price on request (0), sent to the agent from the tour: its card shows no sale price. */
    @Test
    public void aTourCardWithoutAPriceShowsNoSalePrice() throws Exception {
        // A Price of "0" is the price-on-request case; Moshi parses the JSON into the app's own
        // response type.
        com.cyrotor.centalinemacau.data.response.Estate360Response tour = new com.squareup.moshi.Moshi.Builder().build()
                .adapter(com.cyrotor.centalinemacau.data.response.Estate360Response.class)
                .fromJson("{\"KeyId\":\"V009\",\"VideoType\":\"360Video\",\"SaleType\":\"S\",\"Price\":\"0\",\"PropertyTitle\":\"Harbour View 360 tour\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("IM_CHAT_ACCOUNT", new ChatAccount("s1", "Staff"))
                .putExtra("IM_GROUP_ID", "t1")
                .putExtra("E360_LIST_IM_EXTRA", tour);
        ChatActivity activity = open(intent);
        androidx.recyclerview.widget.RecyclerView list = activity.getBinding().messageList;
        // The card is sent once the room's record of sent cards is read, on another thread.
        java.util.function.IntSupplier cardAt = () -> java.util.stream.IntStream.range(0, activity.messageAdapter.getItemCount())
                .filter(j -> activity.messageAdapter.getItem(j) instanceof ui.chat.cell.PlainMessageItem).reduce((a, b) -> b).orElse(-1);
        // cardAt gives the last adapter index that holds a PlainMessageItem, or -1 if there is
        // none: with the items text, card, text, it yields 1. Polling covers the card being sent
        // off the main thread.
        com.cyrotor.centalinemacau.ui.home.HomeTabTest.await("the card is sent", () -> cardAt.getAsInt() >= 0);
        int at = cardAt.getAsInt();
        // A 4000-pixel-tall layout puts the card's row on screen; findViewHolderForAdapterPosition
        // returns null for a row that has not been laid out.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        android.view.View card = list.findViewHolderForAdapterPosition(at).itemView;
        // GONE rather than INVISIBLE, so the sale price group takes no space when the price is 0.
        assertEquals(android.view.View.GONE, card.findViewById(com.cyrotor.centalinemacau.R.id.sellGroup).getVisibility());
    }

    /** Back with the emoji panel open closes the panel and keeps the chat; the next back closes the chat. */
    @Test
    public void backClosesTheOpenPanelFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("IM_CHAT_ACCOUNT", new ChatAccount("s1", "Staff"))
                .putExtra("IM_GROUP_ID", "t1");
        ChatActivity activity = open(intent);
        // Opens the panel container, so back must act on the panel before the activity.
        activity.getBinding().attachButton.performClick();
        assertEquals(android.view.View.VISIBLE, activity.getBinding().panelContainer.getVisibility());
        activity.onBackPressed();
        // The first back only hides the panel.
        assertFalse(activity.isFinishing());
        assertEquals(android.view.View.GONE, activity.getBinding().panelContainer.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAGroupTheChatCreatesOne() {
        // A user (type 0) asks the agent S001 (in the backend's staff) for a chat.
        app.util.KvStore.INSTANCE.put("USER_TYPE", 0);
        // u1 is the user held in appuser.json, so the backend can build u1's group with S001.
        app.util.KvStore.INSTANCE.put("SESSION_USER_ID", "u1");
        // There is no IM_GROUP_ID extra, so the room has to obtain a group before it can send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("IM_CHAT_ACCOUNT", new ChatAccount("S001", "Ada Lei"));
        ChatActivity activity = open(intent);
        // The group comes from the backend on another thread.
        for (int i = 0; i < 100 && activity.imStaffAccount.isEmpty(); i++) {
            // Each round advances the main looper by 50 ms and sleeps 50 ms of real time so the
            // background request can finish; at most 100 rounds, about 5 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(!activity.imStaffAccount.isEmpty());

        send(activity, "new group");
        RecentContact contact = NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0);
        // The new contact's id equals imStaffAccount, so that field holds the group the room
        // obtained and sent to.
        assertEquals(activity.imStaffAccount, contact.getContactId());
        assertEquals("new group", contact.getContent());
    }
}
