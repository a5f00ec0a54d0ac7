/*
 * Drives the main screen's chats tab under Robolectric, with the backend serving data and the IM
 * client keeping its state locally. Each test opens the tab through openChats, which answers the
 * sign-in screen the tab starts, then logs the IM in as u1 and checks the rows in the tab's
 * adapter. serve resets the IM before each test and sets up group t1 and user s1, so tests that
 * add t2 build on that state. The tests cover a new message's row and badge, messages that arrive
 * while the screen is stopped, a history group with no chats, and a history request that fails.
 */
package com.cyrotor.centalinemacau.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.login.LoginActivity;
import com.cyrotor.centalinemacau.ui.main.BackendRule;
import com.cyrotor.centalinemacau.ui.main.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.chat2.ConversationCellFactory;
import com.cyrotor.centalinemacau.ui.home.HomeTabTest;

/**
 * The chats tab: once IM is logged in, a group's new message shows as a row with its text and unread
 * count.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void serve() throws Exception {
        // Reset comes first so that teams, users and messages left by an earlier test add no rows
        // or unread counts to this one.
        NIMClient.Local.reset();
        // Group t1, with s1 and u1 named in it; s1 sends the messages below, and u1 is the account
        // each test logs in as.
        NIMClient.Local.createTeam("t1", null, "s1", "u1");
        NIMClient.Local.putUser("s1", "Staff One", null);
    }

    @Test
    public void aGroupsNewMessageShowsWithItsUnreadCount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatFragment chat = openChats(main);

        // Login comes after the tab is open, so the tab must pick up the session and the message
        // that arrive later, not only state present when it starts.
        NIMClient.getService(AuthService.class).login(new LoginInfo("u1", "token"));
        IMMessage message = MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "hi");
        message.setFromAccount("s1");
        // Stores a text from s1 in group t1, timestamped now; idling the main looper then delivers
        // the resulting updates to the tab.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();

        // One unread message, because the single message came from s1, not from the logged-in u1.
        assertEquals(1, NIMClient.getService(MsgService.class).getTotalUnreadCount());
        RecyclerView list = chat.getBinding().recyclerView;
        // A detached RecyclerView creates no child rows until it is measured and laid out; without
        // these two calls getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        View row = list.getChildAt(0);
        assertEquals("hi", ((TextView) row.findViewById(R.id.conversation_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.unread_badge)).getText().toString());
        assertTrue(row.findViewById(R.id.unread_badge).isShown());
    }

    @Test
    public void groupsThatChangeWhileTheTabIsCoveredAllShowOnReturn() {
        // A second group, t2, so that two rows must appear, one for each group.
        NIMClient.Local.createTeam("t2", null, "s2", "u1");
        NIMClient.Local.putUser("s2", "Staff Two", null);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ChatFragment chat = openChats(main);
        NIMClient.getService(AuthService.class).login(new LoginInfo("u1", "token"));
        shadowOf(Looper.getMainLooper()).idle();

        // Another screen covers the main one while each agent's group gets a message: both rows show on return.
        screen.pause().stop();
        // The screen was paused and stopped before these messages are saved, so the tab receives
        // them while covered and must still show both after the restart.
        for (String team : new String[] {"t1", "t2"}) {
            IMMessage message = MessageBuilder.createTextMessage(team, SessionTypeEnum.Team, "hi " + team);
            message.setFromAccount(team.equals("t1") ? "s1" : "s2");
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, System.currentTimeMillis());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Restart and resume bring the screen back, and the idle after it lets the refresh run
        // before the rows are counted.
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Two items, one per group; a count of one means an update made while the screen was
        // stopped was lost.
        assertEquals(2, chat.conversationAdapter.getItemCount());
    }

    @Test
    public void aHistoryGroupWithNoChatsLeavesTheOthersShown() throws Exception {
        java.nio.file.Path data = com.cyrotor.centalinemacau.ui.main.MainActivityTest.copyOfData("empty-chat-list");
        // History in which t1's ChatList is empty and t2's has one entry, so only t2 should yield
        // a row.
        java.nio.file.Files.write(data.resolve("chat.json"), ("[{\"Tid\":\"t1\",\"ChatList\":[]},"
                + "{\"Tid\":\"t2\",\"ChatList\":[{\"MsgTime\":\"2026-01-02 10:00:00\"}]}]").getBytes());
        backend.serve(data.toFile());
        NIMClient.Local.createTeam("t2", null, "s2", "u1");
        NIMClient.Local.putUser("s2", "Staff Two", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatFragment chat = openChats(main);

        NIMClient.getService(AuthService.class).login(new LoginInfo("u1", "token"));
        // The group with no chats is passed over; the other one still shows.
        HomeTabTest.await("a group's row", () -> chat.conversationAdapter.getCell(0) instanceof ConversationCellFactory);
        // The first cell is t2, which shows that t1 was skipped rather than put in the first slot
        // or left to end the list.
        assertEquals("t2", ((ConversationCellFactory) chat.conversationAdapter.getCell(0)).getRecentContact().getTeamId());
    }

    @Test
    public void aChatHistoryThatFailsToLoadStillListsTheLocalGroups() throws Exception {
        java.nio.file.Path data = com.cyrotor.centalinemacau.ui.main.MainActivityTest.copyOfData("no-chat-history");
        java.nio.file.Path routes = data.resolve("routes.json");
        // Renames the history route, so the app's request to /api/Chat/GetAppPagedList matches no
        // served route and fails.
        java.nio.file.Files.writeString(routes, java.nio.file.Files.readString(routes).replace("/api/Chat/GetAppPagedList", "/api/Chat/Gone"));
        backend.serve(data.toFile());
        // Saved before the app starts and before login, so t1's row can only come from the IM's
        // own local record.
        IMMessage message = MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "hi");
        message.setFromAccount("s1");
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatFragment chat = openChats(main);

        // The server answers the history with an error: the groups that the IM holds still show.
        NIMClient.getService(AuthService.class).login(new LoginInfo("u1", "token"));
        HomeTabTest.await("the local group's row", () -> chat.conversationAdapter.getCell(0) instanceof ConversationCellFactory);
        assertEquals("t1", ((ConversationCellFactory) chat.conversationAdapter.getCell(0)).getRecentContact().getTeamId());
    }

    /** Turns to the chats tab, answering the sign-in screen that it opens, and returns the tab. */
    private static ChatFragment openChats(MainActivity main) {
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_chats);
        // Drains every activity the main screen started; only sign-in requests are answered with
        // RESULT_OK, and any other intent is dropped.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(main).receiveResult(next, Activity.RESULT_OK, new Intent());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if no fragment has the tag f3, and the test then fails on its first use of
        // the tab.
        return (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
    }
}
