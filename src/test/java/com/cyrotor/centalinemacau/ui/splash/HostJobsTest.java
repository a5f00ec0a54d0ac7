package com.cyrotor.centalinemacau.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity;
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity;
import com.cyrotor.centalinemacau.ui.chat.detail.ChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import app.buildinglist.BuildingPropertyCell;
import app.chat3.ImMessageCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The jobs that need the phone as host (its text messages, microphone, keyboard, fingers and gallery), played from the launcher with the start command's steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostMedia.Microphone.class)
public class HostJobsTest {
    private final StartApp app = new StartApp();

    /** Past the policy, the notification permission and the home screen's two pop-ups. */
    @Before
    public void launch() throws Exception {
        NIMClient.Local.reset();
        app.launch();
        app.steps("tap:Agree;wait:3;grant;tap:closeButton;back");
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The mine tab's login, with a phone number and the code the phone was sent. */
    private void logIn(String phone) throws Exception {
        app.steps("tap:Mine;type:Please enter phone number=" + phone + ";tap:Get code;wait:2;sms:Tips phone code;tap:cb;tap:Login;wait:3");
    }

    @Test
    public void aNewPhoneSignsUpWithTheCodeItWasSent() throws Exception {
        logIn("66112233");
        assertTrue(app.backend().collection("appuser").stream().anyMatch(user -> "66112233".equals(user.get("Phone"))));
        assertTrue(app.screen().contains("My agents"));
    }

    /** The signed-in user's chat with the agent, from the mine tab's agents. */
    private void openChat() throws Exception {
        logIn("66001234");
        app.steps("tap:My agents;wait:2;tap:Ada Lei Ada Lei;wait:2;tap:Chat;wait:3");
    }

    /** The kind of the newest message in the chat on screen. */
    private MsgTypeEnum newest() {
        return ((ImMessageCell) ((ChatActivity) app.top()).messageAdapter.currentItem()).getMessage().getMsgType();
    }

    @Test
    public void aVoiceMessageIsRecordedByHoldingTheButton() throws Exception {
        openChat();
        app.steps("tap:audioButton;grant;hold:Hold to talk=2");
        assertEquals(MsgTypeEnum.audio, newest());
        // The room shows the clip, two seconds long.
        assertTrue(app.screen().toString(), app.screen().contains("2''"));
    }

    @Test
    public void aGalleryPictureIsSentInAChat() throws Exception {
        openChat();
        app.steps("picture:Harbour;picture:Lotus;tap:toolButton;tap:icon;grant;grant;wait:2");
        // The picker lists each of the gallery's two pictures once.
        assertEquals(2, ((RecyclerView) app.top().findViewById(com.luck.picture.lib.R.id.picture_recycler)).getAdapter().getItemCount());
        app.steps("tap:btnCheck;tap:picture_tv_ok;wait:3");
        assertEquals(MsgTypeEnum.image, newest());
    }

    @Test
    public void anAgentSignedInAfterTheUserSeesOnlyTheirOwnRooms() throws Exception {
        logIn("66001234");
        app.steps("tap:My agents;wait:2;tap:Ben Chan Ben Chan;wait:2;tap:Chat;wait:3;back;back;tap:Ada Lei Ada Lei;wait:2;tap:Chat;wait:3;back;back;back;"
                + "tap:imgUserInfo;wait:2;scroll:mbLogout=0;tap:mbLogout;tap:button1;wait:2;"
                + "tap:Mine;wait:2;tap:Agent login;type:etAgentNo=agent1;type:etAgentPassword=agent1-pass;tap:mbLogin;wait:3;tap:Chats;wait:3");
        // Ada Lei's room with the user, not Ben Chan's.
        assertTrue(app.screen().toString(), app.screen().contains("Hello, I am Ada Lei. How can I help you with your home?"));
        assertFalse(app.screen().toString(), app.screen().contains("Hello, I am Ben Chan. How can I help you with your home?"));
    }

    @Test
    public void aBuildingSearchAndItsHistoryRunByTheEnterKey() throws Exception {
        app.steps("tap:Building search;wait:2;type:searchEditText=harbour;enter:searchEditText;wait:2");
        assertTrue(app.top() instanceof BuildingListActivity);
        assertEquals(List.of("Harbour View"), buildings());
        // Back on the search, the history holds the words; tapped, they search again.
        app.steps("back;wait:1;tap:harbour;wait:2");
        assertEquals(List.of("Harbour View"), buildings());
    }

    @Test
    public void aListPagesOnAndRefreshesByADrag() throws Exception {
        // More buildings than the list's page of 20.
        List<Map<String, Object>> shipped = app.backend().collection("building");
        for (int i = 1; i <= 20; i++) {
            Map<String, Object> more = new LinkedHashMap<>(shipped.get(0));
            more.put("Id", 200 + i);
            more.put("PropertyId", String.valueOf(200 + i));
            more.put("Building", "Tower " + i);
            shipped.add(more);
        }
        app.steps("tap:Building search;wait:2;enter:searchEditText;wait:2");
        assertEquals(20, buildings().size());
        app.steps("scroll:recyclerView=19;drag:recyclerView=up;wait:2");
        // The search lists sales: the copies and the shipped sales.
        assertEquals(shipped.stream().filter(b -> "S".equals(b.get("SellType"))).count(), buildings().size());
        shipped.get(0).put("Building", "Harbour View II");
        app.steps("scroll:recyclerView=0;drag:recyclerView=down;wait:2");
        assertEquals("Harbour View II", buildings().get(0));
    }

    @Test
    public void aMapMarkerIsTapped() throws Exception {
        app.steps("tap:Map;wait:3;marker:Taipa Central;wait:2");
        // The district's marker zooms in to its buildings; a building's marker lists what is there.
        assertTrue(app.screen().toString(), app.screen().contains("(marker 0: Harbour View)"));
        app.steps("marker:Harbour View;wait:2");
        assertTrue(app.screen().toString(), app.screen().contains("Activity building details property no holder P101"));
    }

    @Test
    public void aSharePictureIsSavedAndGoesToWhatsApp() throws Exception {
        app.steps("tap:News;wait:2;tap:How a mortgage is approved;wait:2;tap:Share;wait:2;tap:Save image;grant;wait:3");
        try (Cursor saved = app.top().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, saved.getCount());
        }
        Intent whatsApp = app.outside(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertNotNull(whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The home's grid: Buy lists the sales alone, Rent the rentals. */
    @Test
    public void theGridsBuyAndRentListSalesAndRentalsOnly() throws Exception {
        app.steps("tap:Buy;wait:2");
        assertEquals(List.of("Harbour View", "Coloane Garden", "Praia Car Park", "Nam Van Car Park"), buildings());
        app.steps("back;wait:1;tap:Rent;wait:2");
        assertEquals(List.of("Lotus Court", "Penha Terrace"), buildings());
    }

    /** Below the grid, the home's listings come up as a swipe brings them, and a row opens its building. */
    @Test
    public void theHomeListingsAreReachedBelowTheGrid() throws Exception {
        app.steps("scroll:view_pager=0;tap:Harbour View;wait:2");
        assertTrue(app.top() instanceof BuildingDetailActivity);
    }

    /** The building names that the list on screen holds. */
    private List<String> buildings() {
        return ((BuildingListActivity) app.top()).genericAdapter.getCurrentList().stream()
                .filter(cell -> cell instanceof BuildingPropertyCell).map(cell -> ((BuildingPropertyCell) cell).getBuildingProperty().getBuilding()).toList();
    }
}
