/*
 * Walks the agents flow with one BackendRule per test. It launches MainActivity, selects home and
 * taps the home tool at index 6 for the agent list, then pulls to refresh. It opens the first
 * AgentPrizeCell's agent page and checks its prize row, then opens the toolbar's QR dialog and
 * that dialog's background picker. Each screen is built by Robolectric from the intent the
 * previous screen started, so the steps only work in this order. The shows helper lets await poll
 * for a cell type, and row fetches that cell's laid-out view.
 */
package com.cyrotor.centalinemacau.ui.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity;
import com.cyrotor.centalinemacau.ui.home.HomeTabTest;
import com.cyrotor.centalinemacau.ui.main.BackendRule;
import com.cyrotor.centalinemacau.ui.main.MainActivity;
import com.cyrotor.centalinemacau.ui.main.MainActivityTest;
import com.cyrotor.centalinemacau.widgets.AgentScanDialogFragment;
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest;
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.share.ShareChangeImageBottomDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.adapter.CellListAdapter;
import app.listing.cells.AgentPrizeCell;
import app.prize.holder.PrizeCell;

/** Home's agents entry -> the agent list -> an agent's page with the prizes won -> the agent's QR code. */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest {
    /**
     * JUnit makes a new test instance, and with it a new rule, for each test method, so backend
     * data does not carry over between tests.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The row of the first cell of [type] in [list], laid out. */
    private static View row(RecyclerView list, Class<?> type) {
        // Finds the first cell of the type, then its index, and hands that index to holder;
        // example: cells [header, AgentPrizeCell, AgentPrizeCell] give index 1. findFirst().get()
        // throws NoSuchElementException when no cell matches, so callers await shows first.
        return HomeTabTest.holder(list, HomeTabTest.cells(list).indexOf(
                HomeTabTest.cells(list).stream().filter(type::isInstance).findFirst().get()));
    }

    /**
     * The adapter check keeps await polling, not failing, while the list has no adapter before its
     * first load.
     */
    private static boolean shows(RecyclerView list, Class<?> type) {
        return list.getAdapter() != null
                && ((CellListAdapter) list.getAdapter()).getCurrentList().stream().anyMatch(type::isInstance);
    }

    @Test
    public void anAgentsPageShowsThePrizesAndTheQrCode() {
        MainActivity main = MainActivityTest.launch();
        // Home is selected so that its content is on screen before tapTool looks for the tool at
        // index 6.
        main.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_home);
        Intent toList = HomeTabTest.tapTool(main, 6, AgentListActivity.class);
        // setup() takes the activity through create, start and resume, so its binding's views
        // exist.
        AgentListActivity list = Robolectric.buildActivity(AgentListActivity.class, toList).setup().get();
        RecyclerView agents = list.getBinding().recyclerSecond;
        // The user pulls the list down to load it.
        list.getBinding().refreshLayout.autoRefresh();
        // The refresh loads asynchronously; this polls until an AgentPrizeCell is in the adapter's
        // current list.
        HomeTabTest.await("the agent list", () -> shows(agents, AgentPrizeCell.class));
        // The list's card shows the picture of the agent's highest prize (grade 1).
        AgentPrizeCell card = (AgentPrizeCell) ((CellListAdapter) agents.getAdapter()).getCurrentList().stream()
                .filter(AgentPrizeCell.class::isInstance).findFirst().get();
        // ... as the stand-in serves it on loopback.
        assertTrue(card.getPrizeImageUrl(), card.getPrizeImageUrl().matches("http://127\\.0\\.0\\.1:\\d+/images/prize1\\.png"));
        // The card, the row's one click target, holds the agent's picture and name.
        View agentCard = row(agents, AgentPrizeCell.class).findViewById(R.id.cardView);
        // A height above zero shows the card was laid out, not only bound.
        assertTrue(agentCard.getHeight() > 0 && agentCard.findViewById(R.id.nameText) != null && agentCard.findViewById(R.id.avatar) != null);
        agentCard.performClick();

        // The intent the list started for AgentActivity carries the tapped agent's staff key,
        // which the next line checks.
        Intent toAgent = MainActivityTest.nextStarted(list, AgentActivity.class);
        assertEquals("S001", toAgent.getStringExtra("STAFF_KEY_ID"));
        AgentActivity agent = Robolectric.buildActivity(AgentActivity.class, toAgent).setup().get();
        RecyclerView page = agent.getBinding().list;
        // The prizes load after the page opens, so the test waits for a PrizeCell before reading
        // its row.
        HomeTabTest.await("the agent's prizes", () -> shows(page, PrizeCell.class));
        View prizes = row(page, PrizeCell.class);
        assertEquals("Top agent 2025", ((TextView) prizes.findViewById(R.id.prizeTitle1)).getText().toString());
        assertEquals("Service star", ((TextView) prizes.findViewById(R.id.prizeTitle2)).getText().toString());
        // The agent has two prizes, so the third title slot is hidden.
        assertEquals(View.GONE, prizes.findViewById(R.id.prizeTitle3).getVisibility());

        // The toolbar's QR action: the backend's mini-program code shows in the agent's card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Checks the item first, so a missing QR action fails here with its own message, not later
        // in the wait for the dialog.
        assertNotNull("QR action in the toolbar", agent.getBinding().toolbar.getMenu().findItem(R.id.action_qr_code));
        agent.getBinding().toolbar.getMenu().performIdentifierAction(R.id.action_qr_code, 0);
        // The dialog is added under the tag "AgentScanDialogFragment"; the wait needs both the
        // fragment and its created view before requireView can be used.
        HomeTabTest.await("the QR card", () -> agent.getSupportFragmentManager().findFragmentByTag("AgentScanDialogFragment") != null
                && agent.getSupportFragmentManager().findFragmentByTag("AgentScanDialogFragment").getView() != null);
        AgentScanDialogFragment card2 = (AgentScanDialogFragment) agent.getSupportFragmentManager()
                .findFragmentByTag("AgentScanDialogFragment");
        assertEquals("Ada Lei", ((TextView) card2.requireView().findViewById(R.id.agentNameCn)).getText().toString());
        BitmapDrawable code = (BitmapDrawable) ((ImageView) card2.requireView().findViewById(R.id.agentScan)).getDrawable();
        // The QR image must be the bitmap from the backend's code, 48 pixels wide.
        assertEquals(48, code.getBitmap().getWidth());
        // Its "Change picture" offers the card's three backgrounds.
        PersonalFragmentTest.tap(card2.requireView().findViewById(R.id.changeImage));
        // instanceof is also false for null, so the wait goes on until the picker is added to the
        // card's child fragments and has a view.
        HomeTabTest.await("the background picker", () -> card2.getChildFragmentManager().findFragmentByTag("") instanceof ShareChangeImageBottomDialog
                && card2.getChildFragmentManager().findFragmentByTag("").getView() != null);
        // One child of the picker's root per background, three in all.
        assertEquals(3, ((android.view.ViewGroup) card2.getChildFragmentManager().findFragmentByTag("").requireView()).getChildCount());
    }
}
