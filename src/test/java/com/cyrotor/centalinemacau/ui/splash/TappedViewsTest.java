/*
 * Robolectric tests that drive the app from its launcher by feeding semicolon-separated step
 * strings to one StartApp, then check the top activity, its views or the text on screen. Each test
 * gets a fresh launch from launch(), which clears static state first and then steps past the
 * start-up dialogs. stop() closes the app and puts back the global night mode, because one test
 * turns dark mode on. Steps run strictly in order, so a later tap only finds what the earlier
 * steps have put on screen.
 */
package com.cyrotor.centalinemacau.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.privateDomain.PrivateDomainHousingActivity;
import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity;
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity;
import com.cyrotor.centalinemacau.ui.chat.ChatFragment;
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity;
import com.cyrotor.centalinemacau.ui.interaction.customer.detail.CustomerInteractionDetailActivity;
import com.cyrotor.centalinemacau.ui.live_broadcast.LiveBroadGoodsDetailActivity;
import com.cyrotor.centalinemacau.ui.main.MainActivity;
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.picker.ImagePicker;

/**
 * What a user must tap or read on screens whose views lay over one another, played from the launcher with the
 * start command's steps (a tap takes only a view that shows, with a size, under no other).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostMedia.Microphone.class)
public class TappedViewsTest {
    /**
     * JUnit builds a new test object for each test method, so each test has its own launcher.
     */
    private final StartApp app = new StartApp();
    /**
     * Read when the test object is built, before any step runs. The default night mode is static,
     * so if it were not restored, the dark mode that one test switches on would carry into later
     * tests.
     */
    private final int nightMode = AppCompatDelegate.getDefaultNightMode();

    /** Past the policy, the notification permission and the home screen's two pop-ups. */
    @Before
    public void launch() throws Exception {
        NIMClient.Local.reset();
        // Earlier tests' screens stay registered with AppCompat (a static list), where a phone has none.
        ReflectionHelpers.<java.util.Collection<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
        app.launch();
        // Agrees to the policy, waits for the home screen and grants the notification permission.
        // It then closes the first pop-up by its button and the second with back, so each test
        // starts on a bare home screen.
        app.steps("tap:Agree;wait:3;grant;tap:closeButton;back");
    }

    @After
    public void stop() {
        // Closes the app before the night mode is reset, so no screen that is still open reacts to
        // the change.
        app.stop();
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    private void logInAsAgent() throws Exception {
        // Shared by both agent tests. The closing wait gives the Mine tab time to show the agent's
        // entries before the next tap.
        app.steps("tap:Mine;wait:2;tap:btnAgentLogin;wait:1;type:etAgentNo=agent1;type:etAgentPassword=agent1-pass;tap:mbLogin;wait:3");
    }

    @Test
    public void aTourVideoGoesFullScreenAndToItsFloatingWindow() throws Exception {
        app.steps("tap:360 tours;wait:2;tap:Lotus Court walk-through;wait:3;tap:fullscreen");
        // Looked up on the top activity after the fullscreen tap, so the player checked is the one
        // in full-screen mode.
        StandardGSYVideoPlayer player = app.top().findViewById(R.id.videoPlayer);
        // It covers the screen's whole content, the bar too.
        assertTrue(player.isIfCurrentIsFullscreen() && player.getHeight() == app.top().findViewById(android.R.id.content).getHeight());
        app.steps("back;tap:Floating window");
        assertTrue(ImagePicker.INSTANCE.isShowing(app.top()));
    }

    @Test
    public void aLiveGoodShowsItsNameAndPriceAndOpensItsDetail() throws Exception {
        // The home's live row, below the grid, comes up as the page is swiped.
        app.steps("scroll:recyclerView=5;tap:item_layout;wait:3;tap:Live broadcast goods;wait:2");
        // The screen's text is the failure message, so a failing run shows what was actually
        // shown.
        assertTrue(app.screen().toString(), app.screen().containsAll(List.of("Parking space P12", "\uffe5500", "Buy")));
        app.steps("tap:Parking space P12;wait:2");
        assertTrue(app.top() instanceof LiveBroadGoodsDetailActivity);
    }

    @Test
    public void anAgentOpensACustomerByItsName() throws Exception {
        logInAsAgent();
        app.steps("tap:My customers;wait:3");
        assertTrue(app.screen().toString(), app.screen().contains("2026-11-01 09:00:00"));
        app.steps("tap:Chan Tai Man;wait:2");
        assertTrue(app.top() instanceof CustomerInteractionDetailActivity);
        // The list's bar shows its back arrow, which leads back to the Mine tab.
        app.steps("back;tap:Back");
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void theBuildingListsMenuTabsReadWhole() throws Exception {
        app.steps("tap:Buy;wait:3");
        RecyclerView tabs = ((BuildingListActivity) app.top()).getBinding().listView;
        // getChildCount counts only the rows laid out, so all five tabs must fit on screen at
        // once.
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView title = tabs.getChildAt(i).findViewById(R.id.title);
            String text = title.getText().toString();
            // A tab's title breaks only between its words.
            for (int line = 0; line < title.getLineCount() - 1; line++) {
                // getLineEnd gives the index just past a line's last character, so the character
                // before it must be a space. For example, "Gross area" broken after "Gross " has a
                // line end of 6, and index 5 is the space. The final line is skipped because it
                // ends at the end of the text.
                assertTrue(text, Character.isWhitespace(text.charAt(title.getLayout().getLineEnd(line) - 1)));
            }
        }
    }

    @Test
    public void aSaleListingOpensAtItsHeaderWithItsPrice() throws Exception {
        app.steps("tap:Building search;wait:2;enter:searchEditText;wait:2;tap:Harbour View;wait:3");
        assertTrue(app.screen().toString(), app.screen().containsAll(List.of("Harbour View", "售 HK $580萬")));
    }

    @Test
    public void aDetailsNearbyShopOpensThatShop() throws Exception {
        app.steps("tap:Building search;wait:2;enter:searchEditText;wait:2;tap:Harbour View;wait:3;scroll:staffRecycler=10;tap:Taipa Walk Shop 12;wait:2");
        assertTrue(app.screen().toString(), app.top() instanceof ShopsDetailActivity && app.screen().contains("#SH502"));
    }

    @Test
    public void theEstateBookDetailShowsNoBarAboveItsOwnHeader() throws Exception {
        app.steps("tap:Estate book;wait:3;tap:Taipa;wait:3;tap:Harbour View;wait:3");
        assertTrue(app.top() instanceof EstateBookDetailActivity && ((EstateBookDetailActivity) app.top()).getSupportActionBar() == null);
    }

    @Test
    public void aDetailsFloorPlanIndicatorShowsTheFirstPlan() throws Exception {
        // The shipped Harbour View's estate has a floor plan.
        app.steps("tap:Building search;wait:2;enter:searchEditText;wait:2;tap:Harbour View;wait:3;tap:Floor plan");
        // The building's two photos stand before the plan in the strip.
        RecyclerView strip = ((BuildingDetailActivity) app.top()).getBinding().primaryList;
        // Positions count from zero, so with the two photos at 0 and 1, the plan's position 2 must
        // be the first item visible.
        assertEquals(2, ((LinearLayoutManager) strip.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void theChatTabTurnsDarkWithTheDarkMode() throws Exception {
        // Logs in by phone code, opens an agent's chat and receives one message. It then backs
        // out, turns dark mode on from the user info screen and returns to the Chats tab, so the
        // conversation row existed before the switch.
        app.steps("tap:Mine;type:Please enter phone number=66001234;tap:Get code;wait:2;sms:Tips phone code;tap:cb;tap:Login;wait:3;"
                + "tap:My agents;wait:2;tap:Ada Lei Ada Lei;wait:2;tap:Chat;wait:3;im:s001=Hello;back;back;back;"
                + "tap:Chats;wait:1;tap:Mine;tap:imgUserInfo;wait:2;tap:tvUIMode;wait:1;tap:darkModeSwitch;wait:1;back;back;wait:1;tap:Chats");
        ChatFragment chat = (ChatFragment) ((MainActivity) app.top()).getSupportFragmentManager().findFragmentByTag("f3");
        RecyclerView list = chat.getBinding().recyclerView;
        // The cast fails the test if the list's background is not a plain colour drawable.
        int background = ((ColorDrawable) list.getBackground()).getColor();
        assertEquals(Color.BLACK, background);
        // The conversation's row, shown before the switch, reads on the black list.
        TextView title = list.getChildAt(0).findViewById(R.id.conversation_title);
        assertEquals("Ada Lei", title.getText().toString());
        // Luminance runs from 0 to 1. For example, white text on the black list differs by 1.0, so
        // the test asks for a difference of more than half that range.
        assertTrue(Math.abs(Color.luminance(title.getCurrentTextColor()) - Color.luminance(background)) > 0.5f);
    }

    @Test
    public void aBackThatClosesTheAppEndsTheRun() throws Exception {
        app.steps("back;tap:Mine");
        // The first back leaves from the home screen, so the later tap must not bring the closing
        // activity back.
        assertTrue(app.top() instanceof MainActivity && app.top().isFinishing());
    }

    @Test
    public void theListsTypedAreaAndPriceRangesNarrowIt() throws Exception {
        app.steps("tap:Buy;wait:3;tap:Gross area;wait:1;type:Min=100;type:Max=1000;tap:Submit;wait:3");
        // The typed area range must keep two listings and drop a third.
        assertTrue(app.screen().toString(), app.screen().containsAll(List.of("Harbour View", "Praia Car Park")) && !app.screen().contains("Coloane Garden"));
        // A range typed the wrong way round, 800 to 500, is swapped in its fields and sent lowest first.
        app.steps("tap:Price;wait:1;type:input2=800;type:input1=500;tap:Confirm;wait:3");
        // After the swap, the second field holds the lower bound, 500.
        assertEquals("500", ((TextView) app.top().findViewById(R.id.input2)).getText().toString());
        // The price range must narrow the area-filtered list further, dropping one of its two
        // listings.
        assertTrue(app.screen().toString(), app.screen().contains("Harbour View") && !app.screen().contains("Praia Car Park"));
    }

    @Test
    public void anAgentOpensPrivateListingsFromTheMineTab() throws Exception {
        logInAsAgent();
        app.steps("scroll:recyclerStaff=7;tap:Private listings;wait:2");
        // The scroll brings the entry into view, since a tap only takes a view that is shown.
        assertTrue(app.top() instanceof PrivateDomainHousingActivity);
    }
}
