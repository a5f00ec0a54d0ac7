/*
 * Checks that in each listed layout the toolbar and the views sharing its parent end at or above
 * the top of the layout's list, pager or map. One themed activity takes each layout in turn as its
 * content. Failing layouts are gathered by resource name and compared with an empty list, so one
 * run names every one that fails.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrotor.centalinemacau.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** On a screen, the bar and the header views above a list or pager stand above it, so it draws nothing over them. */
@RunWith(RobolectricTestRunner.class)
public class BarsAboveListsTest {

    @Test
    public void eachListStartsBelowItsBarAndHeaders() {
        int[][] layouts = {
            {R.layout.tab_search, R.id.viewPager}, {R.layout.progress_list, R.id.recyclerView},
            {R.layout.coordinator_recycler, R.id.smartRefreshLayout}, {R.layout.button_list, R.id.itemList}, {R.layout.coordinator_list2, R.id.smartRefreshLayout},
            {R.layout.fab, R.id.list}, {R.layout.home2, R.id.smartRefreshLayout}, {R.layout.home3, R.id.smartRefreshLayout},
            {R.layout.image_list3, R.id.recyclerview}, {R.layout.map_page2, R.id.baiduMapView},
            {R.layout.record_list, R.id.recyclerView}, {R.layout.refresh_list3, R.id.smartRefreshLayout},
            {R.layout.refresh_list4, R.id.refresh_layout}, {R.layout.refresh_list10, R.id.smartRefreshLayout},
            {R.layout.search_list4, R.id.smartRefreshLayout}, {R.layout.search_list6, R.id.smartRefreshLayout},
            {R.layout.search_list7, R.id.refreshLayout}, {R.layout.tab_pager5, R.id.viewpager2},
            {R.layout.tab_pager7, R.id.viewPager}, {R.layout.tabbed_pager2, R.id.viewpager2},
        };
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup so it applies when the activity is created; NoActionBar keeps the
        // window from adding a bar of its own over the content.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        List<String> failures = new ArrayList<>();
        for (int[] each : layouts) {
            activity.setContentView(each[0]);
            // Runs the pending measure and layout passes, so heights and screen positions are read
            // after layout.
            shadowOf(Looper.getMainLooper()).idle();
            View bar = activity.findViewById(R.id.toolbar);
            View list = activity.findViewById(each[1]);
            View header = (View) bar.getParent(); // the bar's own group, which holds the header views too
            // A layout fails on a hidden or unmeasured bar, an unmeasured list, or a list whose
            // top lies above the header's bottom: with the header at 0 and height 56, the list
            // must start at 56 or lower.
            if (!bar.isShown() || bar.getHeight() == 0 || list.getHeight() == 0 || top(list) < top(header) + header.getHeight()) {
                failures.add(activity.getResources().getResourceEntryName(each[0]));
            }
        }
        assertEquals(List.of(), failures);
    }

    /**
     * Screen y of the view's top edge; getLocationOnScreen fills x first, then y.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }
}
