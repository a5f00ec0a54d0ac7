package com.cyrotor.centalinemacau.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import app.adapter.Cell;
import app.adapter.CellCallbacks;
import app.buildinglist.CheckIconCell;
import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse;
import com.cyrotor.centalinemacau.widgets.banner.BuildingBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** The rules that the search bar, the confirm dialogs and the banners of many screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    @Test
    public void searchSubmitsOncePerEnterAndShowsClearOnlyWithText() {
        // The theme wrapper lets the view's styled attributes resolve without an activity.
        SearchView search = new SearchView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> submitted = new ArrayList<>();
        search.setQuerySubmit(text -> { submitted.add(text); return Unit.INSTANCE; });
        View clear = search.findViewById(R.id.closeButton);
        search.setSearchText("Taipa");
        assertEquals(View.VISIBLE, clear.getVisibility());

        EditText field = search.findViewById(R.id.searchEditText);
        // Down and up of one Enter must give one submission; a listener that acts on both sends
        // twice.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(List.of("Taipa"), submitted);

        List<String> closed = new ArrayList<>();
        // Set before clearSearch, so the close is counted exactly once.
        search.setCloseCallBack(() -> { closed.add("closed"); return Unit.INSTANCE; });
        search.clearSearch();
        assertEquals("", search.getSearchText());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(1, closed.size());
    }

    @Test
    public void confirmDialogDismissesBeforeItsCallback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // An array lets the callbacks read the dialog that is built after them.
        ConfirmDialog[] dialog = new ConfirmDialog[1];
        dialog[0] = new ConfirmDialog("Delete this record?",
                () -> { calls.add("confirm, showing " + dialog[0].isVisible()); return Unit.INSTANCE; },
                () -> { calls.add("cancel"); return Unit.INSTANCE; });
        dialog[0].show(activity.getSupportFragmentManager(), "confirm");
        // The dialog's view is made only once the main looper runs.
        ShadowLooper.idleMainLooper();

        View root = dialog[0].requireView();
        assertEquals("Delete this record?", ((android.widget.TextView) root.findViewById(R.id.thirdText)).getText().toString());
        root.findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper();
        // "showing false" means the dialog was dismissed before the confirm callback ran.
        assertEquals(List.of("confirm, showing false"), calls);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("confirm"));
        assertFalse(dialog[0].isAdded());
    }

    @Test
    public void bannerAdvancesEveryFourSecondsAndLightsTheDotOfItsPage() throws Exception {
        // Unpaused, Robolectric's Choreographer moves the shared clock on by a frame for every frame
        // asked for, so the page scroll's and the dots' animations (and whatever else draws) pushed the
        // clock past further 4-s steps inside one idle; paused, frames wait for the time the test gives.
        ShadowChoreographer.setPaused(true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BuildingBannerView banner = new BuildingBannerView(activity);
        activity.setContentView(banner);
        // The banners' taps are not used here, so the callbacks hold null.
        banner.setupAdapter(new CellCallbacks(null));
        List<AdvertiseResponse> ads = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Only the count of ads matters; their fields stay null.
            ads.add(new AdvertiseResponse(null, null, null, null));
        }
        // Taken before setBanners, so the 4 s are counted from when the timer could start.
        long start = SystemClock.uptimeMillis();
        banner.setBanners(ads, "");
        assertEquals(0, selectedDot(banner, 0));

        // one step, not before 4 s (a pending frame may hold the timer's message up to one frame)
        ShadowLooper.idleMainLooper(start + 3900 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertEquals(0, banner.getViewPager().getCurrentItem());
        // Now 4.1 s after start: past the 4-s step plus a frame.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, banner.getViewPager().getCurrentItem());
        assertEquals(1, selectedDot(banner, 1));

        // the pager counts on past the last banner; its dot is the page modulo the banners
        banner.getViewPager().setCurrentItem(5, false);
        assertEquals(2, selectedDot(banner, 2));
    }

    /**
     * The one lit dot, once the indicator list (diffed off the main thread) shows the expected one;
     * gives the paused frames 10 ms a try (1 s at most, well inside the banner's 4-s step).
     */
    private static int selectedDot(BuildingBannerView banner, int expected) throws InterruptedException {
        int lit = -1;
        for (int tries = 0; tries < 100 && lit != expected; tries++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            List<Cell> dots = banner.getIndicatorAdapter().getCurrentList();
            // Three banners give three dots on every try.
            assertEquals(3, dots.size());
            lit = -1;
            for (Cell dot : dots) {
                if (((CheckIconCell) dot).getSelect()) {
                    // A second lit dot fails at once rather than being counted.
                    assertTrue("one lit dot", lit == -1);
                    lit = ((CheckIconCell) dot).getPosition();
                }
            }
            if (lit != expected) {
                Thread.sleep(10);
            }
        }
        return lit;
    }
}
