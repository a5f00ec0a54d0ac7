/*
 * Runs the chat flows end to end from the main screen under Robolectric. logIn walks from main to
 * the login screen and back; openRoom or agentsChat opens a chat whose group the backend creates;
 * receive, or the room's own buttons, put messages into the IM SDK's local store. The checks read
 * back through history, which pulls the group's stored messages, and through the row views and
 * adapters of the chats tab and the room. The static fields group and roomController carry state
 * from openRoom to later helpers, so openRoom, or an explicit assignment of group, must come
 * before history, sent, receive or leaveRoom. Every wait idles the main looper in steps, because
 * IM callbacks and list diffs land asynchronously.
 */
package com.cyrotor.centalinemacau.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.GenericPushActivity;
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity;
import com.cyrotor.centalinemacau.ui.chat.detail.ChatActivity;
import com.cyrotor.centalinemacau.ui.chat.image.IMImageBrowserActivity;
import com.cyrotor.centalinemacau.ui.chat.location.LocationActivity;
import com.cyrotor.centalinemacau.ui.login.LoginActivity;
import com.cyrotor.centalinemacau.ui.main.BackendRule;
import com.cyrotor.centalinemacau.ui.main.MainActivity;
import com.cyrotor.centalinemacau.ui.main.MainActivityTest;
import com.google.android.material.badge.BadgeDrawable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The chat jobs from the launcher: the app's login logs in to IM, the chats tab lists the group with
 * its unread count on the main badge, and the group's room sends text, emoji, voice
 * and a picked location, shows the agent's cards, and pages back through its history; an agent's
 * chat button on a listing creates the group. Each group is the backend's: opening an agent's chat
 * asks the backend for it, and the backend declares it to IM with the user and the agent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFromMainTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Runs before each test. It serves the data, resets the IM client's local state so messages
     * and logins from an earlier test do not carry over, and grants every media and location
     * permission so no permission prompt interrupts a flow.
     */
    @Before
    public void serve() throws Exception {
        // The backend's data, with the app user u1 whose IM account and token the login hands to IM.
        Path data = MainActivityTest.copyOfData("chat-data");
        // u1 is both the app account and the IM account, with token tok; sent later picks messages
        // by this same u1.
        Files.write(data.resolve("appuser.json"), ("[{\"KeyId\":\"u1\",\"IMaccid\":\"u1\",\"IMtoken\":\"tok\",\"UserAccount\":\"u1\","
                + "\"Name\":\"User One\",\"Favorite\":0}]").getBytes());
        backend.serve(data.toFile());
        NIMClient.Local.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void waitFor(BooleanSupplier done) {
        waitFor(done, null);
    }

    private static void waitFor(BooleanSupplier done, java.util.function.Supplier<Object> state) {
        // Up to 200 rounds of 50 ms looper time plus 20 ms of real sleep, which is about 10 s
        // virtual and 4 s real. The sleep lets work on other threads finish, because idling the
        // looper only runs the main thread.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more so that a timeout fails with the state text, or with
        // an empty message when no state was given.
        assertTrue(state == null ? "" : String.valueOf(state.get()), done.getAsBoolean());
    }

    private static View row(RecyclerView list, int position) {
        // Laid out 4000 pixels tall so that rows far down the list are bound; an unbound position
        // gives a null holder, and the call below would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Launcher -> main -> chats tab -> the login screen, where the user u1 signs in. The main screen
     * stops under the login screen, as it does on a phone.
     */
    public static MainActivity logIn() {
        ActivityController<MainActivity> controller = MainActivityTest.launchController();
        MainActivity main = controller.get();
        // Choosing the chats tab while logged out makes main start the login screen, and that
        // intent is caught here.
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_chats);
        Intent asked = MainActivityTest.nextStarted(main, LoginActivity.class);
        // Main is paused and stopped while the login screen covers it, the way a phone would.
        controller.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        login.fetchUserInfo("u1");
        // fetchUserInfo loads the u1 served above, and the login screen finishes itself once the
        // login succeeds.
        waitFor(login::isFinishing);
        controller.restart();
        // The result is delivered between restart and resume with the same intent, matching the
        // order in which the system hands a result back before onResume.
        shadowOf(main).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static ChatFragment chatTab(MainActivity main) {
        // The chats tab's fragment is looked up by the tag f3; the cast fails if that tag holds
        // another fragment.
        return (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
    }

    /** The IM account of the shipped agent S001 (its job number, as the app turns it into one). */
    private static final String AGENT = "s001";

    private static void receive(IMMessage message) {
        // Marks the message as the agent's and saves it with notify set to true, so the app's
        // listeners fire as they do for an incoming message; the idle then delivers them.
        message.setFromAccount(AGENT);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, true, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The agent's chat opened as an agent's chat button opens it (no group yet): the backend makes the
     * group, and the room sends the agent's greeting into it.
     */
    private static ChatActivity openRoom(MainActivity main) {
        Intent chat = new Intent(main, ChatActivity.class)
                .putExtra("IM_CHAT_ACCOUNT", new com.cyrotor.centalinemacau.ui.chat.detail.ChatAccount(AGENT, "Ada Lei"));
        roomController = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        ChatActivity room = roomController.get();
        // imStaffAccount stays empty until the backend answers with the group; from then on it is
        // the team id that history and receive use.
        waitFor(() -> !room.imStaffAccount.isEmpty());
        group = room.imStaffAccount;
        // Waits for the greeting so each test starts after the room's own first message, which
        // would otherwise land partway through the test.
        waitFor(() -> history().stream().anyMatch(m -> m.getContent().equals(GREETING)));
        return room;
    }

    /** The shipped agent's auto-reply, which a new group's room sends first. */
    private static final String GREETING = "Hello, I am Ada Lei. How can I help you with your home?";

    /** The group that the backend made for the user and the agent. */
    private static String group;

    /**
     * Kept so that leaveRoom destroys the same room openRoom built.
     */
    private static ActivityController<ChatActivity> roomController;

    /** The user goes back from the room that [openRoom] opened. */
    private static void leaveRoom() {
        // Pause, stop and destroy, as when the user goes back, so the room is no longer open when
        // later messages arrive.
        roomController.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The chats tab's row of the group tapped: its room. */
    private static ChatActivity openFromChatsTab(MainActivity main) {
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_chats);
        // The first cell must be a conversation row and not a loading placeholder; on timeout, the
        // second supplier reports the count and that cell.
        waitFor(() -> chatTab(main).conversationAdapter.getCell(0) instanceof app.chat2.ConversationCellFactory,
                () -> chatTab(main).conversationAdapter.getItemCount() + " " + chatTab(main).conversationAdapter.getCell(0));
        row(chatTab(main).getBinding().recyclerView, 0).performClick();
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class,
                MainActivityTest.nextStarted(main, ChatActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    /**
     * Only u1's messages of the given type, in the order history returns them.
     */
    private static List<IMMessage> sent(MsgTypeEnum type) {
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : history()) {
            if (m.getMsgType() == type && "u1".equals(m.getFromAccount())) {
                found.add(m);
            }
        }
        return found;
    }

    private static List<IMMessage> history() {
        return history(group);
    }

    private static List<IMMessage> history(String group) {
        // An empty anchor message whose time, Long.MAX_VALUE / 2, lies after every stored message,
        // so pulling from it returns up to 1000 of the group's messages.
        IMMessage anchor = MessageBuilder.createEmptyMessage(group, SessionTypeEnum.Team, Long.MAX_VALUE / 2);
        List<IMMessage> found = new ArrayList<>();
        NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 1000, false)
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // Callers read found as soon as history returns, so they rely on this
                        // callback having run by then.
                        found.addAll(result);
                    }
                });
        return found;
    }

    private static int positionOf(ChatActivity room, IMMessage message) {
        for (int i = 0; i < room.messageAdapter.getItemCount(); i++) {
            Object cell = room.messageAdapter.getItem(i);
            // Matched by uuid, because the cell's message need not be the same object the test
            // built.
            if (cell instanceof app.chat3.ImMessageCell
                    && ((app.chat3.ImMessageCell) cell).getMessage().getUuid().equals(message.getUuid())) {
                return i;
            }
        }
        // Throws rather than returning -1, so callers can use a bare call as a check that the
        // message is shown.
        throw new AssertionError("not shown: " + message.getContent());
    }

    @Test
    public void theAppsLoginLogsInToImAndTheChatsTabLoads() {
        MainActivity main = logIn();
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals("u1", NIMClient.currentAccount());
        ChatFragment chat = chatTab(main);
        assertTrue(chat.isResumed());
        // The loading row gives way once IM is logged in: no conversation yet.
        waitFor(() -> chat.conversationAdapter.getItemCount() == 0,
                () -> chat.conversationAdapter.getItemCount() + " " + chat.conversationAdapter.getCell(0));
    }

    @Test
    public void unreadMessagesShowOnTheBadgeUntilTheRoomIsOpened() {
        MainActivity main = logIn();
        openRoom(main);
        leaveRoom();
        // Two texts arrive after the room has been left, so both count as unread.
        receive(MessageBuilder.createTextMessage(group, SessionTypeEnum.Team, "hi"));
        receive(MessageBuilder.createTextMessage(group, SessionTypeEnum.Team, "there"));
        BadgeDrawable badge = main.getBinding().bottomNavigation.getBadge(R.id.navigation_chats);
        assertTrue(badge.isVisible());
        assertEquals(2, badge.getNumber());
        // The chats tab lists the group with its last message and unread count.
        RecyclerView chats = chatTab(main).getBinding().recyclerView;
        waitFor(() -> chatTab(main).conversationAdapter.getCell(0) instanceof app.chat2.ConversationCellFactory,
                () -> chatTab(main).conversationAdapter.getItemCount() + " " + chatTab(main).conversationAdapter.getCell(0));
        // Row 0 shows the newest text and the unread count of the two texts above.
        assertEquals("there", ((android.widget.TextView) row(chats, 0).findViewById(R.id.conversation_content)).getText().toString());
        assertEquals("2", ((android.widget.TextView) row(chats, 0).findViewById(R.id.unread_badge)).getText().toString());

        ChatActivity room = openFromChatsTab(main);
        // Opening the room clears the unread count, which hides the badge.
        assertFalse(badge.isVisible());
        assertTrue(room.messageAdapter.getItemCount() >= 2);
    }

    @Test
    public void theRoomsPanelsOpenOneAtATimeAndAnEmojiPickedIsSentWithText() throws Exception {
        ChatActivity room = openRoom(logIn());
        app.binding.MessagePanelBinding views = room.getBinding();
        assertFalse(views.panelContainer.isShown());

        // The emoji button opens the emoji panel alone; an emoji tapped goes into the text box.
        views.attachButton.performClick();
        assertTrue(views.emojiPanel.isShown());
        assertFalse(views.mediaPanel.isShown());
        // The first emoji is tapped, and the input's text is kept for the final comparison.
        row(room.findViewById(R.id.emoji_panel), 0).performClick();
        String emoji = views.input.getText().toString();
        assertFalse(emoji.isEmpty());

        // The tool button swaps it for the tools, each with its picture and name; a second tap closes them.
        views.moreButton.performClick();
        assertFalse(views.emojiPanel.isShown());
        assertTrue(views.mediaPanel.isShown());
        // Tool position 2 is the location tool; the gallery test below uses position 0.
        View location = row(room.findViewById(R.id.tool_panel), 2);
        assertNotNull(((android.widget.ImageView) location.findViewById(R.id.icon)).getDrawable());
        assertEquals("Location", ((android.widget.TextView) location.findViewById(R.id.title)).getText().toString());
        views.moreButton.performClick();
        assertFalse(views.panelContainer.isShown());

        // Taking the text box closes an open panel too; the text is sent.
        views.attachButton.performClick();
        views.input.performClick();
        assertFalse(views.panelContainer.isShown());
        views.input.append("ok");
        views.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<IMMessage> texts = sent(MsgTypeEnum.text);
        // The last text from u1 must be the emoji followed by ok, which shows the picked emoji
        // stayed in the box through the panel changes.
        assertEquals(emoji + "ok", texts.get(texts.size() - 1).getContent());
    }

    /** A touch on a view, at its (x, y). */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the final 0 is the meta state, so each call
        // is a fresh single-pointer event.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theRoomSendsAVoiceClipAndALocationPickedOnTheMap() throws Exception {
        ChatActivity room = openRoom(logIn());

        // The switch shows the hold-to-talk button; holding it records, letting go sends the clip.
        room.getBinding().switchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.getBinding().voiceButton.isShown());
        // Down and up are sent at the same point, 5 by 5, so the release falls inside the button.
        touch(room.getBinding().voiceButton, MotionEvent.ACTION_DOWN, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric's recorder writes nothing: the clip's file is given the bytes a microphone would.
        java.lang.reflect.Field recorderField = ChatActivity.class.getDeclaredField("audioRecorder$delegate");
        recorderField.setAccessible(true);
        // The recorder sits behind a Kotlin lazy delegate, reached through its field
        // audioRecorder$delegate; getValue returns the recorder that the down event used.
        Object recorder = ((kotlin.Lazy<?>) recorderField.get(room)).getValue();
        java.lang.reflect.Field fileField = recorder.getClass().getDeclaredField("file");
        fileField.setAccessible(true);
        // Three bytes, so that the clip's file is not empty when the up event sends it.
        Files.write(((File) fileField.get(recorder)).toPath(), new byte[] {1, 2, 3});
        touch(room.getBinding().voiceButton, MotionEvent.ACTION_UP, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one audio message from u1.
        assertEquals(1, sent(MsgTypeEnum.audio).size());

        // The panel's location tool opens the map at the phone's fix and lists the places there; the
        // map dragged lists the places around its new centre, and OK sends the first.
        LocationManager locations = (LocationManager) room.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.19);
        fix.setLongitude(113.54);
        fix.setTime(System.currentTimeMillis());
        // A last-known GPS fix at 22.19, 113.54 gives the picker a known starting centre to
        // compare against.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        RecyclerView tools = room.findViewById(R.id.tool_panel);
        row(tools, 2).findViewById(R.id.icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = MainActivityTest.nextStarted(room, LocationActivity.class);
        ActivityController<LocationActivity> picker = Robolectric.buildActivity(LocationActivity.class, pick).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The list of places is diffed on a background thread.
        waitFor(() -> firstPlace(picker.get()) != null && firstPlace(picker.get()).latitude == 22.19);
        View map = picker.get().getBinding().mapView;
        touch(map, MotionEvent.ACTION_DOWN, 10, 10);
        // A drag from 10,10 to 60,90 moves the map right and down, which shifts the centre west
        // and north. The wait expects the latitude to rise and the final check expects the
        // longitude to fall below 113.54.
        touch(map, MotionEvent.ACTION_UP, 60, 90);
        waitFor(() -> firstPlace(picker.get()) != null && firstPlace(picker.get()).latitude > 22.19);
        shadowOf(picker.get()).clickMenuItem(R.id.menu_ok);
        assertTrue(picker.get().isFinishing());
        // The picker's result is handed back to the room by hand, with the intent that started the
        // picker.
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        IMMessage location = sent(MsgTypeEnum.location).get(0);
        LocationAttachment place = (LocationAttachment) location.getAttachment();
        assertTrue(place.getLatitude() > 22.19 && place.getLongitude() < 113.54);
    }

    /** Where the picker's first listed place is, or null while it lists none. */
    private static com.baidu.mapapi.model.LatLng firstPlace(LocationActivity picker) {
        // The adapter may hold cells that are not places; only the first PoiCell counts, and the
        // result is null until one is listed.
        return picker.poiAdapter.getCurrentList().stream()
                .filter(cell -> cell instanceof com.cyrotor.centalinemacau.ui.chat.location.PoiCell)
                .map(cell -> ((com.cyrotor.centalinemacau.ui.chat.location.PoiCell) cell).getLocation().getLatLng())
                .findFirst().orElse(null);
    }

    /** The home tab's recommended listing opened: its detail, once its agent is listed. */
    private static BuildingDetailActivity listing(MainActivity main) {
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        com.cyrotor.centalinemacau.ui.home.homebottom.HomeRecommendFragment recommend = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.cyrotor.centalinemacau.ui.home.homebottom.HomeRecommendFragment) {
                recommend = (com.cyrotor.centalinemacau.ui.home.homebottom.HomeRecommendFragment) f;
            }
        }
        RecyclerView rows = recommend.getBindingView().recyclerView;
        waitFor(() -> com.cyrotor.centalinemacau.ui.home.HomeTabTest.cells(rows).stream()
                .anyMatch(c -> c instanceof app.home.HomeBuildingCell));
        // Skips any cells before the first HomeBuildingCell; the wait above guarantees the loop
        // stops.
        int first = 0;
        while (!(com.cyrotor.centalinemacau.ui.home.HomeTabTest.cells(rows).get(first) instanceof app.home.HomeBuildingCell)) first++;
        com.cyrotor.centalinemacau.ui.home.HomeTabTest.holder(rows, first).findViewById(R.id.viewCard).performClick();
        BuildingDetailActivity detail = Robolectric.buildActivity(BuildingDetailActivity.class,
                MainActivityTest.nextStarted(main, BuildingDetailActivity.class)).setup().get();
        // Waits for the agent grid to fill, because agentsChat taps the chat button in its first
        // row.
        waitFor(() -> detail.getBinding().gridList.getAdapter().getItemCount() > 0);
        return detail;
    }

    /** The listing's agent's chat button tapped: the chat opens without a group, and the backend makes one with the agent. */
    private static ChatActivity agentsChat(BuildingDetailActivity detail) {
        row(detail.getBinding().gridList, 0).findViewById(R.id.button_staff_chat).performClick();
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class,
                MainActivityTest.nextStarted(detail, ChatActivity.class)).setup().get();
        // The room comes back once the backend has answered with the new group's id.
        waitFor(() -> !room.imStaffAccount.isEmpty());
        return room;
    }

    /** From the launcher, a new phone signs up, writes to a listing's agent, and the chats tab lists the agent's conversation, whose room begins with the agent's greeting. */
    @Test
    public void aNewPhoneSignsUpWritesToAListingsAgentAndTheChatsTabListsIt() {
        MainActivity main = MainActivityTest.launch();
        com.cyrotor.centalinemacau.ui.login.LoginActivityTest.logIn(main);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        ChatActivity room = agentsChat(listing(main));
        // Set here because this test does not go through openRoom, and history reads this field.
        group = room.imStaffAccount;
        waitFor(() -> history().stream().anyMatch(m -> GREETING.equals(m.getContent())));
        // The room has sent the listing's card before the user writes.
        waitFor(() -> history().stream().anyMatch(m -> m.getMsgType() == MsgTypeEnum.custom));
        room.getBinding().input.setText("Is it still for sale?");
        room.getBinding().sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reopening from the chats tab also needs the tab to list the conversation first.
        ChatActivity again = openFromChatsTab(main);
        // The row's texts arrive with the conversation's update.
        waitFor(() -> "Is it still for sale?".equals(((android.widget.TextView) row(chatTab(main).getBinding().recyclerView, 0)
                .findViewById(R.id.conversation_content)).getText().toString()),
                () -> ((android.widget.TextView) row(chatTab(main).getBinding().recyclerView, 0).findViewById(R.id.conversation_content)).getText()
                        + " | " + NIMClient.getService(MsgService.class).queryRecentContactsBlock().stream().map(c -> c.getContactId() + ":" + c.getContent()).collect(java.util.stream.Collectors.toList())
                        + " | " + history().stream().map(m -> m.getMsgType() + ":" + m.getContent() + ":" + m.getStatus()).collect(java.util.stream.Collectors.toList()));
        View conversation = row(chatTab(main).getBinding().recyclerView, 0);
        assertEquals("Ada Lei", ((android.widget.TextView) conversation.findViewById(R.id.conversation_title)).getText().toString());
        assertEquals("Is it still for sale?", ((android.widget.TextView) conversation.findViewById(R.id.conversation_content)).getText().toString());
        // positionOf throws if the greeting is not shown, so this call is the check that the
        // reopened room still shows it.
        positionOf(again, history().stream().filter(m -> GREETING.equals(m.getContent())).findFirst().get());
    }

    @Test
    public void anAgentsChatButtonCreatesTheGroupAndSendsTheListingsCard() {
        BuildingDetailActivity detail = listing(logIn());
        // The listing's card is the group's first message.
        ChatActivity room = agentsChat(detail);
        Intent detailIntent = detail.getIntent();
        // The group the backend made must become the first recent contact.
        waitFor(() -> !NIMClient.getService(MsgService.class).queryRecentContactsBlock().isEmpty());
        assertEquals(room.imStaffAccount, NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0).getContactId());
        waitFor(() -> history(room.imStaffAccount).stream().anyMatch(m -> m.getMsgType() == MsgTypeEnum.custom));
        IMMessage card = history(room.imStaffAccount).stream().filter(m -> m.getMsgType() == MsgTypeEnum.custom).findFirst().get();
        // A listing for sale (its code 1) goes as the sale card.
        assertEquals(com.cyrotor.centalinemacau.ui.chat.custom.IMSaleAttachment.class, card.getAttachment().getClass());
        // The card carries the same property id the detail screen was opened with.
        assertEquals(detailIntent.getStringExtra("PROPERTY_ID"),
                ((com.cyrotor.centalinemacau.ui.chat.custom.CustomBaseAttachment) card.getAttachment()).getPropertyId());
        // The room shows the card with the listing's area.
        View shown = row(room.getBinding().messageList, positionOf(room, card));
        assertEquals("約800", ((android.widget.TextView) shown.findViewById(R.id.estimate)).getText().toString());
    }

    @Test
    public void theAgentsCardsShowAndOpenTheirListing() {
        MainActivity main = logIn();
        ChatActivity room = openRoom(main);
        // Pairs of Type and SellType. Each builds a card whose PropertyId is K followed by both,
        // so {2, S} gives K2S, the card the click check expects.
        String[][] cards = {{"1", ""}, {"2", "S"}, {"2", "R"}, {"2", "SR"}, {"3", ""}, {"4", "R"}, {"5", ""}};
        for (String[] card : cards) {
            String json = "{\"SessionType\":\"0\",\"AgencyKeyId\":\"A1\",\"PropertyNo\":\"P9\",\"SellType\":\"" + card[1]
                    + "\",\"BuildingTitle\":\"Tower\",\"BuildingImg\":\"\",\"Price\":\"100\",\"MoPrice\":\"1\",\"Rent\":\"9\","
                    + "\"MoRent\":\"2\",\"PropertyId\":\"K" + card[0] + card[1] + "\",\"GrossArea\":\"50\",\"Type\":\"" + card[0]
                    + "\",\"CountT\":\"1\",\"CountF\":\"2\",\"CountY\":\"3\",\"CountW\":\"4\",\"PropertyUsage\":\"1\"}";
            IMMessage message = MessageBuilder.createCustomMessage(group, SessionTypeEnum.Team,
                    new ui.chat.cell.ChatAttachmentParser().parse(json));
            receive(message);
        }
        // Every card shows in its own row; the sale card opens the building's detail.
        RecyclerView list = room.getBinding().messageList;
        int count = room.messageAdapter.getItemCount();
        int sale = -1;
        for (int i = 0; i < count; i++) {
            // Every row is bound in turn so that each card's layout inflates; the last
            // GenericMessageItem found is kept as the sale card.
            row(list, i);
            if (room.messageAdapter.getItem(i) instanceof ui.chat.cell.GenericMessageItem) {
                sale = i;
            }
        }
        // The card's tap target holds the card: its title and prices.
        View card = row(list, sale).findViewById(R.id.content);
        assertNotNull(card.findViewById(R.id.tv_building_title));
        assertNotNull(card.findViewById(R.id.tv_sale_price_hk));
        card.performClick();
        Intent detail = MainActivityTest.nextStarted(room,
                BuildingDetailActivity.class);
        // K2S is Type 2 with SellType S, and A1 is the card's AgencyKeyId.
        assertEquals("K2S", detail.getStringExtra("PROPERTY_ID"));
        assertEquals("A1", detail.getStringExtra("AGENT_KEY_ID"));
    }

    @Test
    public void anAgents360CardWithADecimalPriceShowsItsPrice() {
        ChatActivity room = openRoom(logIn());
        // Price 1280.5 must read as 1,281: rounded to a whole number and grouped by thousands.
        String json = "{\"AgencyKeyId\":\"A1\",\"SellType\":\"S\",\"BuildingTitle\":\"Tower\",\"Price\":\"1280.5\","
                + "\"MoPrice\":\"1318.9\",\"Rent\":\"9.5\",\"MoRent\":\"9.8\",\"GrossArea\":\"850\",\"Type\":\"3\","
                + "\"CountT\":\"1\",\"CountF\":\"2\"}";
        IMMessage message = MessageBuilder.createCustomMessage(group, SessionTypeEnum.Team,
                new ui.chat.cell.ChatAttachmentParser().parse(json));
        receive(message);
        View shown = row(room.getBinding().messageList, positionOf(room, message));
        assertEquals("HK $1,281萬", ((android.widget.TextView) shown.findViewById(R.id.dt_price_hk)).getText().toString());
    }

    @Test
    public void pullingDownLoadsTheOlderHistory() {
        MainActivity main = logIn();
        openRoom(main);
        leaveRoom();
        // 45 older texts from the agent, one second apart starting 100 s ago. They are saved
        // without notifying, so they sit before latest in time.
        long start = System.currentTimeMillis() - 100_000;
        for (int i = 0; i < 45; i++) {
            IMMessage old = MessageBuilder.createTextMessage(group, SessionTypeEnum.Team, "m" + i);
            old.setFromAccount(AGENT);
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(old, false, start + i * 1000L);
        }
        // A notified message, so the chats tab lists the group for openFromChatsTab.
        receive(MessageBuilder.createTextMessage(group, SessionTypeEnum.Team, "latest"));
        ChatActivity room = openFromChatsTab(main);
        // The count before the refresh; a larger count afterwards shows that older history was
        // loaded.
        int firstPage = room.messageAdapter.getItemCount();
        room.getBinding().refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(room.messageAdapter.getItemCount() > firstPage);
    }

    @Test
    public void anImageTappedOpensTheBrowserALocationOffersTheMapsAndAVoicePlays() throws Exception {
        ChatActivity room = openRoom(logIn());
        // A 4 by 4 PNG that serves as the image message's file and, below, the voice message's
        // file.
        File file = new File(room.getCacheDir(), "x.png");
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        IMMessage image = MessageBuilder.createImageMessage(group, SessionTypeEnum.Team, file);
        receive(image);
        IMMessage location = MessageBuilder.createLocationMessage(group, SessionTypeEnum.Team, 22.2, 113.5, "Senado");
        receive(location);
        // The voice message's duration is 3000 ms.
        IMMessage voice = MessageBuilder.createAudioMessage(group, SessionTypeEnum.Team, file, 3000);
        receive(voice);

        RecyclerView list = room.getBinding().messageList;
        row(list, positionOf(room, image)).findViewById(R.id.picture).performClick();
        Intent browser = MainActivityTest.nextStarted(room, IMImageBrowserActivity.class);
        assertEquals(image.getUuid(), browser.getStringExtra("IM_MESSAGE_UUID"));
        IMImageBrowserActivity shown = Robolectric.buildActivity(IMImageBrowserActivity.class, browser).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown.getBinding().recyclerView.getAdapter().getItemCount());

        View place = row(list, positionOf(room, location)).findViewById(R.id.content_layout);
        assertEquals("Senado", ((android.widget.TextView) place.findViewById(R.id.detail)).getText().toString());
        place.performClick();
        // A location tap must open a dialog, the one offering the maps.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The agent's voice message plays when its bubble is tapped.
        row(list, positionOf(room, voice)).findViewById(R.id.audio_container).performClick();
        // The room reports the voice message's uuid as the one playing.
        assertEquals(voice.getUuid(), room.getPlayingMessageUuid());
    }

    @Test
    public void aPicturePickedFromTheGallerySendsAnImage() throws Exception {
        ChatActivity room = openRoom(logIn());
        File file = new File(room.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery tool opens the selector's screen; the selector hands its pick to the room's listener.
        row(room.findViewById(R.id.tool_panel), 0).findViewById(R.id.icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MainActivityTest.nextStarted(room, com.luck.picture.lib.PictureSelectorActivity.class));
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        // The selector's static listener is called directly with the picked media, standing in for
        // the pick that the selector's screen would return.
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        shadowOf(Looper.getMainLooper()).idle();
        IMMessage image = sent(MsgTypeEnum.image).get(0);
        positionOf(room, image);
    }

    @Test
    public void aPushTappedOpensTheChatsTabOnceImIsIn() {
        // The app's login is kept from an earlier run; the push opens a new main screen.
        logIn();
        // IM is logged out while the app's login stays, so the new main screen must log in to IM
        // again.
        NIMClient.getService(com.netease.nimlib.sdk.auth.AuthService.class).logout();
        Intent push = new Intent().putExtra("sessionid", "t1");
        GenericPushActivity pass = Robolectric.buildActivity(GenericPushActivity.class, push).create().get();
        Intent started = MainActivityTest.nextStarted(pass, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 3 is the chats tab.
        assertEquals(3, main.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void anImNotificationTappedBringsBackTheChatsTab() {
        MainActivity main = logIn();
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<IMMessage> notified = new ArrayList<>(Collections.singletonList(
                MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "hi")));
        // An intent carrying the IM SDK's notify-content extra reaches the running main screen
        // through onNewIntent while the home tab is selected.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(main, MainActivity.class).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", notified));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.getBinding().viewPager.getCurrentItem());
    }
}
