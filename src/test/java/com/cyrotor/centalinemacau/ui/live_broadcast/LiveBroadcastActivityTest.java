/*
 * Runs LiveBroadcastActivity under Robolectric against the backend from BackendRule, with
 * LiveRoomServer holding the room's state. The tests feed it chat lines, room events, goods and
 * presenter actions, then check what the activity, its fragments and its view model show.
 * LiveRoomServer is reset before and after each test, so every test begins with a freshly reset
 * room. ANDROID_ID is fixed so that the viewer's chat name and the kick check match DEVICE. Work
 * coming from other threads is waited for with await; work already posted to the main thread is
 * run by idling the main looper.
 */
package com.cyrotor.centalinemacau.ui.live_broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.home.HomeTabTest;
import com.cyrotor.centalinemacau.ui.home.NewHomeFragment;
import com.cyrotor.centalinemacau.ui.main.BackendRule;
import com.cyrotor.centalinemacau.ui.main.MainActivity;
import com.cyrotor.centalinemacau.ui.main.MainActivityTest;
import com.cyrotor.centalinemacau.ui.live_broadcast.fragment.BriefIntroductionFragment;
import com.cyrotor.centalinemacau.ui.live_broadcast.fragment.GoodsListFragment;
import com.cyrotor.centalinemacau.ui.live_broadcast.fragment.LiveChatFragment;
import com.pelvador.business.ChatServer;
import com.pelvador.business.LiveRoomServer;
import com.pelvador.business.MessageServer;
import com.pelvador.vhss.data.GoodsInfoData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.Cell;
import app.home.LiveBroadcastCell;
import live.shop.cell.ChatMessageCell;
import live.shop.cell.GoodsOrderCell;
import live.shop.cell.ShopBannerCell;

/** The live room: the backend names the room, the live-video stand-in plays it and carries its chat. */
@RunWith(RobolectricTestRunner.class)
public class LiveBroadcastActivityTest {
    /**
     * The room id the tests look up through LiveRoomServer.room. The activity itself is launched
     * with no extras.
     */
    private static final String ROOM = "9001";
    /**
     * Written as ANDROID_ID. A viewer's chat line carries DEVICE.substring(5), which is
     * "c21d4e6b780", as its user name, and adding DEVICE to kickedUsers shuts this device out.
     */
    private static final String DEVICE = "5f3a9c21d4e6b780";
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void start() throws Exception {
        // Resetting here as well as in stop means a room left changed by a test that failed
        // mid-way does not leak into this one.
        LiveRoomServer.reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    @After
    public void stop() {
        LiveRoomServer.reset();
    }

    /** Runs the main looper until the condition holds (the room list comes from another thread). */
    static void await(BooleanSupplier condition) {
        // Up to 500 rounds. Each round advances the main looper by 20 ms of clock time and sleeps
        // 10 ms of real time so that other threads can deliver. The loop stops as soon as the
        // condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so a result that arrived during the
        // last round still passes.
        assertTrue("condition never held", condition.getAsBoolean());
    }

    static LiveBroadcastActivity launch() {
        // A bare intent with no extras; setup runs create, start and resume before the activity is
        // returned.
        return Robolectric.buildActivity(LiveBroadcastActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveBroadcastActivity.class)).setup().get();
    }

    static LiveBroadcastActivity open() {
        LiveBroadcastActivity activity = launch();
        // A playing room shows tabs, while a paused or ended room shows group instead. Either one
        // means the room has loaded. The idle that follows runs whatever the load posted.
        await(() -> activity.binding.tabLayout.getTabCount() > 0 || activity.binding.group.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(LiveBroadcastActivity activity, Class<T> type) {
        // Returns the first fragment of the requested type. Pager pages that have not been created
        // yet are absent, so callers switch the pager and idle before calling this.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The event field picks the kind of line: "msg" for a chat message or "base_num_update" for
     * count changes. Every line here comes from a host named Host.
     */
    private static ChatServer.ChatInfo line(String event, String text) {
        ChatServer.ChatInfo info = new ChatServer.ChatInfo();
        info.event = event;
        info.user_name = "Host";
        info.role = "host";
        info.time = "2026-12-12 10:05:00";
        info.msgData.text = text;
        return info;
    }

    @Test
    public void watchesTheRoomChatsAndLikes() {
        LiveBroadcastActivity activity = open();
        assertEquals("New flats at Harbour View, live", activity.binding.textView.getText().toString());
        assertEquals(3, activity.binding.tabLayout.getTabCount());
        assertEquals(activity.getString(R.string.live_broadcast_chat), activity.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals(View.VISIBLE, activity.binding.imageOne.getVisibility());

        LiveChatFragment chat = page(activity, LiveChatFragment.class);
        chat.getBinding().inputField.setText("Is parking included?");
        // Tapping textLabel sends the typed text. The host's reply is queued only after the idle,
        // so the viewer's own line is first in the two-item list.
        chat.getBinding().textLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveRoomServer.chat(LiveRoomServer.room(ROOM), line("msg", "Yes, one space."));
        await(() -> chat.chatAdapter.getItemCount() == 2);
        Cell first = chat.chatAdapter.getCurrentList().get(0);
        assertEquals("Is parking included?", ((ChatMessageCell) first).getChatInfo().msgData.text);
        // The viewer's own line is named after the device: DEVICE with its first five characters
        // dropped.
        assertEquals(DEVICE.substring(5), ((ChatMessageCell) first).getChatInfo().user_name);

        // Three taps on emojiButton. The 3 s idle that follows lets the likes reach the room,
        // after which both the room's count and the shown count read 15.
        for (int i = 0; i < 3; i++) {
            chat.getBinding().emojiButton.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(15, LiveRoomServer.room(ROOM).likes);
        assertEquals("15", chat.getBinding().firstText.getText().toString());

        // With false, the jump is not animated, so the idle is enough to create the brief page
        // before page() looks for it.
        activity.binding.pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        BriefIntroductionFragment brief = page(activity, BriefIntroductionFragment.class);
        assertEquals("New flats at Harbour View, live", brief.getBinding().titleView.getText().toString());
        // The start time is shown to the minute.
        assertEquals("2026-12-12 10:00", brief.getBinding().txt1.getText().toString());
    }

    @Test
    public void aGoodsRowOpensItsDetail() {
        LiveBroadcastActivity activity = open();
        activity.binding.pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        GoodsListFragment goods = page(activity, GoodsListFragment.class);
        await(() -> goods.shopAdapter.getItemCount() == 2);
        // A measure and a layout at 720×1280 make the RecyclerView bind its rows. Without them,
        // findViewHolderForAdapterPosition returns null.
        goods.getBinding().tagList.measure(0, 0);
        goods.getBinding().tagList.layout(0, 0, 720, 1280);
        goods.getBinding().tagList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveBroadGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first goods row passes its id "g-3b" as LIVE_GOODS_ID.
        assertEquals("g-3b", detail.getStringExtra("LIVE_GOODS_ID"));

        LiveBroadGoodsDetailActivity page = Robolectric.buildActivity(LiveBroadGoodsDetailActivity.class, detail).setup().get();
        // The detail list holds two cells: a banner first, then the order cell with the good's
        // name.
        await(() -> page.goodsDetailsAdapter.getItemCount() == 2);
        assertTrue(page.goodsDetailsAdapter.getCurrentList().get(0) instanceof ShopBannerCell);
        assertEquals("Flat 3B viewing coupon", ((GoodsOrderCell) page.goodsDetailsAdapter.getCurrentList().get(1)).getGoodsInfo().name);
        // Under the banner, the good's name and price show on the screen.
        shadowOf(Looper.getMainLooper()).idle();
        View order = page.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(HomeTabTest.shown(order.findViewById(R.id.nameText)) && HomeTabTest.shown(order.findViewById(R.id.originalPrice)));
    }

    @Test
    public void roomEventsLockChatAddDocumentsAndEnd() {
        LiveBroadcastActivity activity = open();
        LiveChatFragment chat = page(activity, LiveChatFragment.class);
        LiveRoomServer.Room room = LiveRoomServer.room(ROOM);

        // An event 34 with status 1 leaves the chat input disabled, and the same event with status
        // 0 enables it again.
        LiveRoomServer.send(room, event(34, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.getBinding().inputField.isEnabled());
        LiveRoomServer.send(room, event(34, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.getBinding().inputField.isEnabled());

        // An event 64 with watchType 1 puts a document tab in front, making four tabs; watchType 0
        // takes it away again, back to three.
        LiveRoomServer.send(room, event(64, 0, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.binding.tabLayout.getTabCount());
        assertEquals(activity.getString(R.string.live_broadcast_document), activity.binding.tabLayout.getTabAt(0).getText().toString());
        LiveRoomServer.send(room, event(64, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.binding.tabLayout.getTabCount());

        // Event 0 shows group with a non-empty title and hides the pager and imageThree.
        LiveRoomServer.send(room, event(0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.group.getVisibility());
        assertFalse(activity.binding.titleText.getText().toString().isEmpty());
        assertEquals(View.GONE, activity.binding.pager.getVisibility());
        assertEquals(View.GONE, activity.binding.imageThree.getVisibility());
    }

    @Test
    public void onlineCountsAddUpInTheBriefIntroduction() {
        LiveBroadcastActivity activity = open();
        activity.binding.pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        BriefIntroductionFragment brief = page(activity, BriefIntroductionFragment.class);
        // The same update is sent twice, so the shown totals prove the counts add up rather than
        // replace each other. The zero chat items checked below show that such an update adds no
        // chat line.
        ChatServer.ChatInfo update = line("base_num_update", "");
        update.virtualNumUpdateData = new ChatServer.ChatInfo.VirtualNumUpdateData();
        update.virtualNumUpdateData.update_online_num = 3;
        update.virtualNumUpdateData.update_pv = 10;
        LiveRoomServer.chat(LiveRoomServer.room(ROOM), update);
        LiveRoomServer.chat(LiveRoomServer.room(ROOM), update);
        shadowOf(Looper.getMainLooper()).idle();
        // one viewer (this one) is online, plus 3 + 3 virtual viewers; 1 visit plus 10 + 10
        assertEquals("7", brief.getBinding().txt2.getText().toString());
        assertEquals("21", brief.getBinding().txt3.getText().toString());
        LiveChatFragment chat = page(activity, LiveChatFragment.class);
        assertEquals(0, chat.chatAdapter.getItemCount());
    }

    @Test
    public void aPausedRoomPlaysAgainFromThePlayButtonAndAKickedViewerIsShownOut() {
        // The room is paused before opening, so the first state shows the pause title and
        // imageThree.
        LiveRoomServer.room(ROOM).paused = true;
        LiveBroadcastActivity activity = open();
        assertEquals(activity.getString(R.string.live_broadcast_pause), activity.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.imageThree.getVisibility());

        // With the room playing again, tapping imageThree reloads it: three tabs come back and
        // group hides.
        LiveRoomServer.room(ROOM).paused = false;
        activity.binding.imageThree.performClick();
        await(() -> activity.binding.tabLayout.getTabCount() == 3);
        assertEquals(View.GONE, activity.binding.group.getVisibility());

        LiveRoomServer.room(ROOM).kickedUsers.add(DEVICE);
        // A fresh launch by the kicked device finishes itself, which is what the await waits for.
        LiveBroadcastActivity again = launch();
        await(again::isFinishing);
    }

    @Test
    public void theHomeLiveRowPreviewsTheRoomAndOpensIt() {
        MainActivity main = MainActivityTest.launch();
        NewHomeFragment home = (NewHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewHomeFragment).findFirst().get();
        RecyclerView list = home.getBindingView().list;
        // The live row loads separately from the rest of the home list, so the test waits for its
        // cell before looking the row up by its position.
        HomeTabTest.await("live row", () -> HomeTabTest.cells(list).stream().anyMatch(c -> c instanceof LiveBroadcastCell));
        List<Cell> cells = HomeTabTest.cells(list);
        View row = HomeTabTest.holder(list, cells.indexOf(cells.stream().filter(c -> c instanceof LiveBroadcastCell).findFirst().get()));
        // the muted preview takes the cover's place once the stream is ready
        await(() -> row.findViewById(R.id.item_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.findViewById(R.id.item_iv).getVisibility());

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = MainActivityTest.nextStarted(main, LiveBroadcastActivity.class);
        LiveBroadcastActivity activity = Robolectric.buildActivity(LiveBroadcastActivity.class, intent).setup().get();
        await(() -> activity.binding.tabLayout.getTabCount() == 3);
        assertEquals("New flats at Harbour View, live", activity.binding.textView.getText().toString());
        // The room counts two online viewers once the home row's preview has played and the
        // activity has opened.
        assertEquals(2, LiveRoomServer.room(ROOM).onlineCount);

        // The signed-out viewer sees what the presenter sends: a message, a good's card and a document.
        LiveRoomServer.present(LiveRoomServer.room(ROOM));
        // The 4 s idle lets the presenter's message, goods card and document all arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        LiveChatFragment chat = page(activity, LiveChatFragment.class);
        await(() -> chat.chatAdapter.getItemCount() == 1);
        assertEquals("Welcome! Today we walk through the show flats of Harbour View.",
                ((ChatMessageCell) chat.chatAdapter.getCurrentList().get(0)).getChatInfo().msgData.text);
        assertEquals("Flat 5A viewing coupon", activity.getLiveBroadcastViewModel().getGoodsDetail().getValue().name);
        assertEquals(4, activity.binding.tabLayout.getTabCount());
        assertEquals(activity.getString(R.string.live_broadcast_document), activity.binding.tabLayout.getTabAt(0).getText().toString());
        // The view model's view event holds the document as a TextView carrying the sheet's title.
        android.widget.TextView sheet = (android.widget.TextView) activity.getLiveBroadcastViewModel().getViewEvent().getValue();
        assertEquals("Harbour View floor plans", sheet.getText().toString());
    }

    @Test
    public void chatSaidBeforeJoiningShowsFirstAndAForbiddenViewerIsShownOut() {
        // A line sent before the activity opens is still shown once the activity opens.
        LiveRoomServer.chat(LiveRoomServer.room(ROOM), line("msg", "Welcome, all."));
        LiveBroadcastActivity activity = open();
        LiveChatFragment chat = page(activity, LiveChatFragment.class);
        await(() -> chat.chatAdapter.getItemCount() == 1);
        assertEquals("Welcome, all.", ((ChatMessageCell) chat.chatAdapter.getCurrentList().get(0)).getChatInfo().msgData.text);

        // Event 1 makes the activity finish itself.
        LiveRoomServer.send(LiveRoomServer.room(ROOM), event(1, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goodsTheHostAddsAndShowsReachTheListAndTheCard() {
        LiveBroadcastActivity activity = open();
        activity.binding.pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        GoodsListFragment goods = page(activity, GoodsListFragment.class);
        // The list starts with two goods; the good added below must make it three.
        await(() -> goods.shopAdapter.getItemCount() == 2);

        GoodsInfoData.GoodsInfo added = new GoodsInfoData.GoodsInfo();
        added.goods_id = "g-5a";
        added.name = "Flat 5A viewing coupon";
        added.price = "300";
        added.discount_price = "150";
        LiveRoomServer.Room room = LiveRoomServer.room(ROOM);
        LiveRoomServer.addGoods(room, added);
        await(() -> goods.shopAdapter.getItemCount() == 3);

        // a card shown by the host brings the goods tab forward with the good on its card
        activity.binding.pager.setCurrentItem(0, false);
        LiveRoomServer.pushGoodsCard(room, added, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.binding.pager.getCurrentItem());
        assertEquals("Flat 5A viewing coupon", goods.getBinding().titleText.getText().toString());
        assertEquals("150", goods.getBinding().priceText.getText().toString());
        // The subtitle shows the original price 300 after a prefix character, while priceText
        // shows the discount price 150.
        assertEquals("\uffe5300", goods.getBinding().subtitleText.getText().toString());
        assertEquals(View.VISIBLE, goods.getBinding().card.getVisibility());
        // Pushing the same card with 2 hides it as INVISIBLE, not GONE.
        LiveRoomServer.pushGoodsCard(room, added, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, goods.getBinding().card.getVisibility());
    }

    /**
     * Builds a room event from its three numbers for LiveRoomServer.send.
     */
    private static MessageServer.MsgInfo event(int event, int status, int watchType) {
        MessageServer.MsgInfo msg = new MessageServer.MsgInfo();
        msg.event = event;
        msg.status = status;
        msg.watchType = watchType;
        return msg;
    }
}
