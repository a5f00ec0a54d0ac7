/*
 * Robolectric tests for the comparison screen. The first drives the app from the rent building
 * list through a card's compare button into ComparisonActivity, then checks what the first card
 * column shows and that its rows sit level with the label list beside it. The second inflates a
 * single top card and binds it twice, checking that the second bind shows a price view the first
 * bind had left hidden. The helpers find a label row by its title text and read a view's vertical
 * position in the window.
 */
package com.cyrotor.centalinemacau.ui.building;

import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.firstBuilding;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.open;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.start;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.tap;
import static com.cyrotor.centalinemacau.ui.building.BuildingJobsTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.data.entities.ComparisonTopEntity;
import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity;
import com.cyrotor.centalinemacau.ui.comparison.ComparisonActivity;
import com.cyrotor.centalinemacau.ui.main.BackendRule;
import com.cyrotor.centalinemacau.ui.main.MainActivityTest;
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.adapter.CellCallbacks;
import app.binding.ListPageBinding;
import comparison.cells.ComparisonTopCell;
import comparison.cells.ComparisonTopHolder;

/** The comparison table, reached from the rent list's compare button. */
@RunWith(RobolectricTestRunner.class)
public class ComparisonTableTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** A rent comparison has no monthly payment: its rows hide through their group, and each label stays level with its value. */
    @Test
    public void aRentComparisonHidesTheMonthlyPaymentAndKeepsEachLabelLevelWithItsValue() {
        BuildingListActivity list = open("BuildingList", "R", BuildingListActivity.class);
        tap(firstBuilding(list).itemView.findViewById(R.id.compare));
        ComparisonActivity screen = start(ComparisonActivity.class, MainActivityTest.nextStarted(list, ComparisonActivity.class));
        ListPageBinding page = screen.getBinding();
        // Waits until the adapter holds two columns, so that getChildAt(0) below returns a
        // laid-out card and not null.
        waitFor(() -> page.cardsList.getAdapter().getItemCount() == 2);
        // A fresh layout pass gives every view its real position; the alignment checks below
        // compare these positions.
        PersonalFragmentTest.relayout(page.getRoot());

        View column = page.cardsList.getChildAt(0);
        assertEquals(View.GONE, column.findViewById(R.id.rentText).getVisibility());
        assertEquals(View.VISIBLE, column.findViewById(R.id.apartmentImage).getVisibility());
        // The "物業" label row and the first column's yearText must report the same window y, for
        // example 340 and 340.
        assertEquals(top(label(page.list, "物業")), top(column.findViewById(R.id.yearText)));
        assertEquals(top(label(page.list, "賣點")), top(column.findViewById(R.id.statusText)));
    }

    /** A top card bound again (on scrolling) for a sale with a MOP price shows it, though the sale it showed before had none. */
    @Test
    public void aTopCardBoundAgainShowsAPriceTheEarlierSaleLacked() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View card = LayoutInflater.from(context).inflate(R.layout.cell_comparison_top, new FrameLayout(context), false);
        ComparisonTopHolder holder = new ComparisonTopHolder(card, new CellCallbacks(null));
        // The first entity has the string "null" in its eighth argument, where the second has
        // "618". An empty payload list makes each bind a full bind.
        holder.bind2(new ComparisonTopCell(new ComparisonTopEntity("1", "", "A", "S", "null", "null", "500", "null", "")), Collections.emptyList());
        holder.bind2(new ComparisonTopCell(new ComparisonTopEntity("2", "", "B", "S", "null", "null", "600", "618", "")), Collections.emptyList());
        assertEquals(View.VISIBLE, holder.getMoPrice().getVisibility());
    }

    /**
     * Only attached children are searched, so the label must be on screen. contentEquals compares
     * the text's characters, so it also works when getText returns styled text.
     */
    private static View label(RecyclerView labels, String text) {
        for (int i = 0; i < labels.getChildCount(); i++) {
            TextView title = labels.getChildAt(i).findViewById(R.id.title);
            if (title != null && text.contentEquals(title.getText())) return labels.getChildAt(i);
        }
        // Throwing here, rather than returning null, makes a missing label fail the test with its
        // text in the message.
        throw new AssertionError("no label " + text);
    }

    private static int top(View view) {
        int[] at = new int[2];
        // Fills at with x then y, so index 1 is the top edge in window coordinates.
        view.getLocationInWindow(at);
        return at[1];
    }
}
