/*
 * Drives a building's detail screen, opened from the building list or the parking list, against a
 * served copy of the backend data that serveWith patches before any screen opens. Each test opens
 * a list, taps an entry, and starts the detail activity from the intent that list fired. It then
 * waits for the content adapter to hold the cell types it needs and finds their rows by position
 * in that adapter's current list. Rows are read only after a scroll and a looper idle, so the
 * checks see laid-out views, and shows counts an invisible or unmeasured view as not shown.
 */
package com.cyrotor.centalinemacau.ui.building;

import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.firstBuilding;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.open;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.row;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.start;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.tap;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity;
import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity;
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity;
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity;
import com.cyrotor.centalinemacau.ui.main.BackendRule;
import com.cyrotor.centalinemacau.ui.main.MainActivityTest;
import com.cyrotor.centalinemacau.ui.parking.ParkingListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import app.adapter.Cell;
import app.building.cell.BuildingDetailCell;
import app.building.cell.BuildingDetailItem;
import app.building.cell.HouseInfoCell;
import app.building.cell.StaffHighlightCell;

/** The rows of a building's detail: each finds in its layout the views it fills and the user taps. */
@RunWith(RobolectricTestRunner.class)
public class DetailRowsTest {
    /**
     * Answers the screens' backend calls, so serveWith must hand it the patched directory before
     * the first activity opens.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Serves a copy of the stand-in's data with the first of each pair's text replaced by its second in [file]. */
    private void serveWith(String file, String... pairs) throws Exception {
        // The patched file is written into this same directory, which is then served, so the
        // screens read the edited text.
        Path data = MainActivityTest.copyOfData("detail-rows");
        Path json = data.resolve(file);
        String text = new String(Files.readAllBytes(json), "UTF-8");
        // Pairs are read two at a time, pairs[i] the text to find and pairs[i + 1] its
        // replacement, so the array must have an even length.
        for (int i = 0; i < pairs.length; i += 2) {
            // Fails when the data no longer holds an anchor text, so a test never runs on data
            // that silently went unpatched.
            assertTrue(file + " holds " + pairs[i], text.contains(pairs[i]));
            // Pattern.quote makes the anchor literal, because the JSON anchors hold quotes, braces
            // and brackets. Only the first occurrence changes. The replacement is not quoted, so
            // it must hold no $ or backslash.
            text = text.replaceFirst(java.util.regex.Pattern.quote(pairs[i]), pairs[i + 1]);
        }
        // Written back as UTF-8, matching how it was read, so non-ASCII text in the data survives
        // the round trip.
        Files.write(json, text.getBytes("UTF-8"));
        backend.serve(data.toFile());
    }

    /**
     * Position of the first cell of the given type, or -1 when none is present; the waits test for
     * >= 0 to know the type has arrived.
     */
    private static int indexOf(List<Cell> cells, Class<?> type) {
        for (int i = 0; i < cells.size(); i++) if (type.isInstance(cells.get(i))) return i;
        return -1;
    }

    /** The user scrolls the list to the row, so it stays laid out on screen. */
    private static View scrolledTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling the main looper runs the layout pass the scroll asked for, so a holder exists at
        // the position before row looks it up.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return row(list, position);
    }

    /** The row as it stands once the screen has settled (a finger taps a second later; later answers may rebind the list). */
    private static View settledRow(RecyclerView list, int position) {
        // Advances the clock one second first, so delayed posts and any rebind from later answers
        // land before the row is fetched, and the returned view is the one a click reaches.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return scrolledTo(list, position);
    }

    private static boolean shows(View view) {
        // A zero width or height means the view was never laid out or has collapsed, which counts
        // as not shown even when it is VISIBLE.
        return view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** At the start command's screen size: the panel's two agents show whole, and the mortgage card covers no price. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void agentsHighlightAndEstateRowLeadOn() throws Exception {
        // Two patches: the staff entry S001 gains a Content of Sea view, and a second staff S002
        // is appended after the first staff's closing brackets, which gives the agent grid two
        // entries to fit.
        serveWith("buildingdetail.json", "\"KeyId\": \"S001\", ", "\"KeyId\": \"S001\", \"Content\": \"Sea view\", ",
                "\"MobilePhone\": \"66001234\"}}]", "\"MobilePhone\": \"66001234\"}}, {\"Staff\": {\"KeyId\": \"S002\", \"Name\": \"Ben Ho\", \"Telephone\": \"66005678\"}}]");
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        tap(firstBuilding(list).itemView);
        BuildingDetailActivity screen = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(list, BuildingDetailActivity.class));
        RecyclerView content = screen.getBinding().secondaryList;
        // Both cells must be present before any position is looked up, because the list fills from
        // more than one answer.
        waitFor(() -> indexOf(screen.contentAdapter.getCurrentList(), StaffHighlightCell.class) >= 0
                && indexOf(screen.contentAdapter.getCurrentList(), HouseInfoCell.class) >= 0);

        RecyclerView agents = screen.getBinding().gridList;
        // Two, matching S001 and the appended S002.
        waitFor(() -> agents.getAdapter().getItemCount() == 2);
        int header = indexOf(screen.contentAdapter.getCurrentList(), BuildingDetailCell.class);
        content.scrollToPosition(header);
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            // The root is measured and laid out twice at 720 by 1280 pixels, which is 360 by 640
            // dp at xhdpi's factor of two, so the geometry checks below use real sizes.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
        }
        TextView mop = content.findViewHolderForAdapterPosition(header).itemView.findViewById(R.id.sellPriceMop);
        assertTrue("the mortgage card shows", shows(screen.getBinding().floatingActionButton));
        assertTrue("the MOP price reads", shows(mop) && mop.getText().length() > 0);
        android.graphics.Rect price = new android.graphics.Rect(), card = new android.graphics.Rect();
        mop.getGlobalVisibleRect(price);
        screen.getBinding().floatingActionButton.getGlobalVisibleRect(card);
        // The price counts as drawn over when StartApp.covered says so or when its on-screen
        // rectangle meets the floating button's.
        assertFalse("the MOP price is drawn over", com.cyrotor.centalinemacau.ui.splash.StartApp.covered(mop) || android.graphics.Rect.intersects(price, card));
        View second = agents.findViewHolderForAdapterPosition(1).itemView;
        // Whole means the second holder's bottom lies inside the grid, and the grid's bottom lies
        // inside staffGroup, so neither parent clips it.
        assertTrue("the second agent shows whole", shows(second) && second.getBottom() <= agents.getHeight()
                && agents.getBottom() <= screen.getBinding().staffGroup.getHeight());

        View staff = scrolledTo(content, indexOf(screen.contentAdapter.getCurrentList(), StaffHighlightCell.class));
        TextView tip = staff.findViewById(R.id.content_title_text_view);
        assertTrue("the description's label reads", shows(tip) && tip.getText().length() > 0);
        // The Content text added by the first patch.
        assertEquals("Sea view", ((TextView) staff.findViewById(R.id.content_text_view)).getText().toString());
        View avatar = staff.findViewById(R.id.avatar_image_view);
        assertTrue("the agent's picture can be tapped", shows(avatar));
        // The row is fetched again after settling rather than reusing avatar, because a rebind may
        // have replaced the row's views; the click must then start AgentActivity.
        settledRow(content, indexOf(screen.contentAdapter.getCurrentList(), StaffHighlightCell.class)).findViewById(R.id.avatar_image_view).performClick();
        MainActivityTest.nextStarted(screen, AgentActivity.class);

        TextView more = scrolledTo(content, indexOf(screen.contentAdapter.getCurrentList(), HouseInfoCell.class)).findViewById(R.id.more);
        assertTrue("the estate's More reads", shows(more) && more.getText().length() > 0);
        // Fetched again after settling, for the same reason as the avatar; the More tap must start
        // the estate's detail.
        settledRow(content, indexOf(screen.contentAdapter.getCurrentList(), HouseInfoCell.class)).findViewById(R.id.more).performClick();
        MainActivityTest.nextStarted(screen, EstateBookDetailActivity.class);
    }

    /** A listing that is not hot carries no hot label, and a price that rose reads with an up arrow. */
    @Test
    public void aNotHotListingsRisenPriceReadsAsARise() throws Exception {
        // The first sale listing gains IsHot false and a change from 560 to 580, so its header
        // should read a rise of 580 - 560 = 20.
        serveWith("buildingdetail.json", "\"SellType\": \"S\", \"Price\": 580,",
                "\"SellType\": \"S\", \"IsHot\": false, \"OriginalValue\": \"560\", \"FinalValue\": \"580\", \"Price\": 580,");
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        tap(firstBuilding(list).itemView);
        BuildingDetailActivity screen = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(list, BuildingDetailActivity.class));
        waitFor(() -> indexOf(screen.contentAdapter.getCurrentList(), BuildingDetailCell.class) >= 0);
        View header = settledRow(screen.getBinding().secondaryList, indexOf(screen.contentAdapter.getCurrentList(), BuildingDetailCell.class));
        android.view.ViewGroup labels = header.findViewById(R.id.labelGroup);
        // Every child of labelGroup is checked, with the cast taking each child to be a TextView.
        for (int i = 0; i < labels.getChildCount(); i++) {
            assertFalse("no hot label", "筍盤".contentEquals(((TextView) labels.getChildAt(i)).getText()));
        }
        TextView change = header.findViewById(R.id.reductionPrice);
        // The change must start with the arrow and 20; startsWith leaves room for any unit after
        // the number. On failure, the message is the text actually shown.
        assertTrue(change.getText().toString(), shows(change) && change.getText().toString().startsWith("↑ 20"));
    }

    @Test
    public void aParkingSpaceOpensOnItsOwnDetailRow() throws Exception {
        // The first of the shipped parking spaces for sale.
        ParkingListActivity parking = open("ParkingSpaceList", "", ParkingListActivity.class);
        RecyclerView results = parking.getBinding().resultList;
        // pull starts the list's load. The first BuildingListCell may follow other cells, so its
        // index is looked up rather than taken as 0.
        BuildingJobsTest.pull(results);
        waitFor(() -> indexOf(((app.adapter.CellListAdapter) results.getAdapter()).getCurrentList(), estate.listing.card.BuildingListCell.class) >= 0);
        int at = indexOf(((app.adapter.CellListAdapter) results.getAdapter()).getCurrentList(), estate.listing.card.BuildingListCell.class);
        tap(row(results, at));
        BuildingDetailActivity screen = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(parking, BuildingDetailActivity.class));
        waitFor(() -> indexOf(screen.contentAdapter.getCurrentList(), BuildingDetailItem.class) >= 0);
        // A parking space's detail shows a BuildingDetailItem row, not the BuildingDetailCell
        // header that a building's detail shows.
        View detail = row(screen.getBinding().secondaryList, indexOf(screen.contentAdapter.getCurrentList(), BuildingDetailItem.class));
        TextView name = detail.findViewById(R.id.buildingName);
        assertTrue(shows(name));
        assertEquals("Praia Car Park", name.getText().toString());
    }
}
