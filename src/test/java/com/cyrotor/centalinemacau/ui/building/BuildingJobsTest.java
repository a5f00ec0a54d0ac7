/*
 * Runs the app end to end under Robolectric against the backend that the rule serves. Most tests
 * enter through the launcher deep link, which open follows through SplashActivity and MainActivity
 * to the routed screen, answering any login or phone-binding gate on the way. Each test then reads
 * the cell lists, taps rows and checks started intents, filter parameters or the backend's stored
 * records. Replies arrive on network threads, so every check goes through waitFor, which sleeps in
 * real time and idles the main looper in turn. row and firstBuilding measure a list before looking
 * up a holder, because lookups find only rows that have been laid out.
 */
package com.cyrotor.centalinemacau.ui.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.centalinemacau.R;
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail.PrivateBuildingDetailActivity;
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.privateDomain.PrivateDomainHousingActivity;
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.SchoolDetailsActivity;
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.SchoolHomeTabActivity;
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.SchoolTabFragment;
import com.cyrotor.centalinemacau.ui.agent.AgentListActivity;
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity;
import com.cyrotor.centalinemacau.ui.cherry_pick.CherryPickBuildingListActivity;
import com.cyrotor.centalinemacau.ui.comparison.ComparisonActivity;
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity;
import com.cyrotor.centalinemacau.ui.favorite.FavoriteListActivity;
import com.cyrotor.centalinemacau.ui.login.LoginActivity;
import com.cyrotor.centalinemacau.ui.main.BackendRule;
import com.cyrotor.centalinemacau.ui.map.MapToFindRoomActivity;
import com.cyrotor.centalinemacau.ui.onehand.OneHandActivity1;
import com.cyrotor.centalinemacau.ui.parking.ParkingListActivity;
import com.cyrotor.centalinemacau.ui.personal.UserPhoneModifyActivity;
import com.cyrotor.centalinemacau.ui.property.PropertyActivity;
import com.cyrotor.centalinemacau.ui.transaction.OptionAdapter;
import com.cyrotor.centalinemacau.ui.transaction.TransactionActivity;
import com.cyrotor.centalinemacau.ui.transaction.TransactionDateMenuFragment;

import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity;
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity;
import com.cyrotor.centalinemacau.ui.building.detail.image.ImageBrowserActivity;
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMultiSelectFragment;
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypePriceFragment;
import com.cyrotor.centalinemacau.ui.generic.filter.MenuTypeMoreFragment;
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest;
import app.util.KvStore;
import com.cyrotor.centalinemacau.ui.home.search.BuildingSearchActivity;
import com.cyrotor.centalinemacau.ui.home.search.BuildingSearchActivityTest;
import com.cyrotor.centalinemacau.ui.main.MainActivity;
import com.cyrotor.centalinemacau.ui.main.MainActivityTest;
import com.cyrotor.centalinemacau.ui.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.CellListAdapter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import app.buildinglist.BuildingPropertyCell;

/** The building jobs, each reached from the launcher through a link that MainActivity routes. */
@RunWith(RobolectricTestRunner.class)
public class BuildingJobsTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own instance of
     * this rule. Tests read and edit its collections (favorite, buildingdetail) to prepare data
     * and to check what the app wrote back.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Waits (on the network threads and the main looper) until [done] holds. */
    static void waitFor(BooleanSupplier done) {
        // The condition is checked before each round, so one that already holds costs no sleep. At
        // most 40 rounds run, each with 100 ms of real time and 200 ms of looper time, so the wait
        // gives up after about 4 s real and 8 s looper time.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            try {
                // A real sleep gives background network threads time to finish, which idling the
                // looper alone does not do.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed, which would let the loop
                // go on with the flag lost.
                throw new AssertionError(e);
            }
            // Runs the callbacks due within the next 200 ms of looper time, which is how finished
            // replies reach the views.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Checked once more after the loop, so a condition that became true during the last idle
        // still passes.
        assertTrue("waited in vain", done.getAsBoolean());
    }

    /** Launcher link centalinemacau://app/genericJump -> Splash -> MainActivity -> the routed screen. */
    static <T extends Activity> T open(String tag, String data, Class<T> type) {
        // Each activity here is built from this application, so the permission grant below covers
        // all of them.
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the splash screen starts, so every screen in the chain already sees the
        // permission as held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Uri uri = Uri.parse("centalinemacau://app/genericJump").buildUpon()
                .appendQueryParameter("AppUrl", tag).appendQueryParameter("KeyId", data).build();
        // The package restricts the intent to this app, as a link from the launcher would be.
        Intent link = new Intent(Intent.ACTION_VIEW, uri).setPackage(app.getPackageName());
        // setup drives the splash screen through create, start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // Two seconds of looper time let the splash screen's delayed work run until it starts
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // MainActivity is built from the intent the splash screen actually started, so it receives
        // the link data that came with it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivityTest.nextStarted(splash, MainActivity.class)).setup().get();
        // Lets MainActivity route the link, which queues the next activity start.
        shadowOf(Looper.getMainLooper()).idle();
        // A route behind a login or a phone binding waits for that screen: the user completes it.
        Intent next = shadowOf(main).getNextStartedActivity();
        // The loop ends at the first intent for the target class, or when no started intent is
        // left.
        while (next != null && !next.getComponent().getClassName().equals(type.getName())) {
            String gate = next.getComponent().getClassName();
            // Only these two screens count as gates. Answering them with RESULT_OK lets
            // MainActivity carry on to the route it held back.
            if (gate.equals(LoginActivity.class.getName()) || gate.equals(UserPhoneModifyActivity.class.getName())) {
                // An empty result intent with RESULT_OK stands for a login or binding that the
                // user completed.
                shadowOf(main).receiveResult(next, Activity.RESULT_OK, new Intent());
                // Runs whatever MainActivity posts after the result, typically the start of the
                // held-back screen.
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Takes the next started intent, which may be the routed screen now that the gate has
            // been passed.
            next = shadowOf(main).getNextStartedActivity();
        }
        // Fails here with the screen's name if the chain never started the requested class.
        assertTrue(type.getSimpleName() + " started", next != null);
        // The returned activity is a fresh Robolectric instance built from the routed intent,
        // which keeps that intent's extras.
        return start(type, next);
    }

    /**
     * Builds and sets up the activity from the intent an earlier screen started, so the test uses
     * the real extras.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The cells that all the screen's cell lists show, less placeholders (loading, empty, error). */
    static List<Object> cells(Activity activity) {
        // Filters by simple class name. A cell named, for example, EmptyCell or LoadingCell is
        // dropped, and so is any other class whose name holds one of the four words.
        List<Object> found = new ArrayList<>();
        for (Object cell : shown(activity)) {
            String name = cell.getClass().getSimpleName();
            if (!name.contains("Empty") && !name.contains("Error")
                    && !name.contains("Init") && !name.contains("Loading")) found.add(cell);
        }
        // The cells stay in tree order, then in list order.
        return found;
    }

    /** The cells that all the screen's cell lists show. */
    static List<Object> shown(Activity activity) {
        // Reads adapter lists rather than child views, so rows that are off screen or not yet
        // bound are included.
        List<Object> found = new ArrayList<>();
        // Starts at the decor view, so lists in fragments attached to the window are found too.
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<Object> found) {
        // Only RecyclerViews backed by a CellListAdapter contribute, and getCurrentList gives the
        // list that was last submitted.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CellListAdapter) {
            found.addAll(((CellListAdapter) ((RecyclerView) view).getAdapter()).getCurrentList());
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order, so a list nested inside another list's row is visited
            // only if that row is attached.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The first building row shown, laid out. */
    static RecyclerView.ViewHolder firstBuilding(BuildingListActivity list) {
        // Waits for a building cell rather than any cell, since the list first holds placeholders.
        waitFor(() -> list.genericAdapter.getCurrentList().stream().anyMatch(c -> c instanceof BuildingPropertyCell));
        // The index is found in the adapter's list, which can start with non-building cells such
        // as headers.
        int at = 0;
        while (!(list.genericAdapter.getCurrentList().get(at) instanceof BuildingPropertyCell)) at++;
        // The binding's list is the one the genericAdapter feeds, so adapter positions match
        // holder positions.
        RecyclerView view = list.getBinding().recyclerView;
        // Measured exactly 1080 by 4000 px, which the test does by hand here, so the rows in that
        // tall area get holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Laying out creates and binds the holders that findViewHolderForAdapterPosition looks up.
        view.layout(0, 0, 1080, 4000);
        // Gives null if the row lies beyond the 4000 px laid out.
        return view.findViewHolderForAdapterPosition(at);
    }

    /** The row at [at] of a list, laid out. */
    static View row(RecyclerView view, int at) {
        // The same fixed 1080 by 4000 px pass as firstBuilding, so the row at a small position is
        // bound and measured.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        // Returns the row's item view for tapping or for reading its text views.
        return view.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The user pulls the list down to reload it: the list stands in its refresh layout. */
    static void pull(RecyclerView list) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) list.getParent()).autoRefresh();
        // Runs the refresh that autoRefresh posts, which starts the list's load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, as a user does, until [list]'s refresh has ended and its spinner has gone. */
    static void settle(RecyclerView list) {
        // Waits for the refresh layout to return to RefreshState.None, meaning its header has
        // closed after the load.
        waitFor(() -> ((com.scwang.smart.refresh.layout.SmartRefreshLayout) list.getParent()).getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        // One more second lets any animation or posted update after the refresh finish before the
        // test reads or filters.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(View view) {
        // A second of looper time passes before each click, so earlier posted work runs and
        // consecutive taps are spaced apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick runs the listener directly, with no touch events or on-screen check.
        view.performClick();
        // Runs what the click posts, such as opening a menu or starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A sale list row shows its hot tag as its cell says, and tapping it opens that building's
     * detail.
     */
    @Test
    public void saleListOpensABuildingsDetail() {
        // KeyId S opens the sale list.
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        RecyclerView.ViewHolder row = firstBuilding(list);
        // The cell is read at the holder's adapter position, so the tag and the opened detail are
        // compared with the same row.
        BuildingPropertyCell first = (BuildingPropertyCell) list.genericAdapter.getCurrentList().get(row.getAbsoluteAdapterPosition());
        // A hot listing's tag shows, with its word.
        android.widget.TextView hot = row.itemView.findViewById(R.id.hot_tag);
        // A null isHot counts as not hot. A hot row must show its tag visible, non-empty and laid
        // out with a width.
        assertEquals(Boolean.TRUE.equals(first.getBuildingProperty().isHot()),
                hot.getVisibility() == View.VISIBLE && hot.getText().length() > 0 && hot.getWidth() > 0);
        tap(row.itemView);

        // Finds the BuildingDetailActivity intent among those the list started.
        Intent detail = MainActivityTest.nextStarted(list, BuildingDetailActivity.class);
        // The building id is passed as a string extra, so the number is compared through
        // String.valueOf.
        assertEquals(String.valueOf(first.getBuildingProperty().getId()), detail.getStringExtra("PROPERTY_ID"));
        BuildingDetailActivity screen = start(BuildingDetailActivity.class, detail);
        // More than one cell means the detail's content has arrived beyond a single placeholder.
        waitFor(() -> screen.contentAdapter.getCurrentList().size() > 1);
        // The detail screen must still be open once its content is in.
        assertFalse(screen.isFinishing());
    }

    /** The district menu of the backend's tree: the ticked district goes into the list's request, from page 1, and the list narrows to it. */
    @Test
    public void districtMenuPutsTheTickedDistrictIntoTheRequest() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        firstBuilding(list);
        settle(list.getBinding().recyclerView);
        // The page index is moved forward first, so the check below shows that the district filter
        // resets it to 1.
        list.getFilterState().nextPage();
        // The first of 5 menu headers is the district menu, and entry 2 is ticked.
        tick(list, list.getBinding().listView, 5, 2);
        // The filter reloads the list through its refresh layout.
        assertSame(list.getBinding().refreshLayout, list.getBinding().recyclerView.getParent());
        // The district goes into the request as a one-element list under the key District.
        assertEquals(java.util.Collections.singletonList("Coloane"), list.getFilterState().getParams().get("District"));
        // A new filter starts again from page 1.
        assertEquals(1, list.getFilterState().getPageIndex());
        // Only building 103 remains in the narrowed list.
        waitFor(() -> listed(list, BuildingPropertyCell.class, c -> c.getBuildingProperty().getId()).equals(java.util.Collections.singletonList(103)));
    }

    /** Opens the first of the [count] menus above a list, ticks its entry [at] and confirms. */
    private static void tick(androidx.fragment.app.FragmentActivity screen, RecyclerView headers, int count, int at) {
        // Waits until the header list holds exactly count headers, so the menus are built before
        // the first one is tapped.
        waitFor(() -> headers.getAdapter() != null && headers.getAdapter().getItemCount() == count);
        // Header 0 opens a multi-select menu as a fragment.
        tap(row(headers, 0));
        // Waits for the menu fragment to be added before its views are read.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MenuTypeMultiSelectFragment));
        MenuTypeMultiSelectFragment menu = (MenuTypeMultiSelectFragment) screen.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof MenuTypeMultiSelectFragment).findFirst().get();
        // Ticks the entry at index at in the menu's list.
        tap(row(menu.getBindingView().list, at));
        // Confirming applies the ticked entries to the list's filter.
        tap(menu.getBindingView().btnOk);
    }

    /** Taps the menu header [at] and hands back the menu of [type] that it opens, once its view is in. */
    private static <T extends androidx.fragment.app.Fragment> T openMenu(androidx.fragment.app.FragmentActivity screen, RecyclerView headers, int at, Class<T> type) {
        // Taps header at, which should add a fragment of the given type.
        tap(row(headers, at));
        // Also waits for the fragment's view, since its binding is read right after this returns.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        // Returns the first fragment of the type.
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The list's cells of [type], each as [as] gives it. */
    private static <T> List<Object> listed(Activity screen, Class<T> type, java.util.function.Function<T, Object> as) {
        // Built on cells, so placeholders are dropped before the type filter, and the mapped
        // values keep list order.
        return cells(screen).stream().filter(type::isInstance).map(c -> as.apply(type.cast(c))).collect(java.util.stream.Collectors.toList());
    }

    /** The sale list's price menu offers sale prices: the picked range goes into the request as the price. */
    @Test
    public void salePriceMenuPutsTheSaleRangeIntoTheRequest() {
        // The sale list, so the price menu should offer sale ranges.
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        firstBuilding(list);
        RecyclerView headers = list.getBinding().listView;
        // All 5 headers must be in before header 1, the price menu, is tapped.
        waitFor(() -> headers.getAdapter() != null && headers.getAdapter().getItemCount() == 5);
        MenuTypePriceFragment prices = openMenu(list, headers, 1, MenuTypePriceFragment.class);
        // Picking row 2 applies at once, with no confirm button.
        tap(row(prices.getBindingView().list, 2));
        // The sale range goes into the request as a single comma-joined string under the key
        // Price.
        waitFor(() -> "500,1000".equals(list.getFilterState().getParams().get("Price")));
        // A sale list sends no Rent key.
        assertFalse(list.getFilterState().getParams().containsKey("Rent"));
    }

    /** The rent list's price presets (labelled in 萬, their ranges in 元 as the rents) list the rentals whose rent lies within them. */
    @Test
    public void rentPresetsListTheRentalsWithinThem() {
        // KeyId R opens the rent list, whose price menu shows the rent presets.
        BuildingListActivity list = open("BuildingList", "R", BuildingListActivity.class);
        firstBuilding(list);
        RecyclerView headers = list.getBinding().listView;
        waitFor(() -> headers.getAdapter() != null && headers.getAdapter().getItemCount() == 5);
        // Two presets are tried in turn on the same list, and the menu is reopened each round.
        for (int preset = 1; preset <= 2; preset++) {
            MenuTypePriceFragment prices = openMenu(list, headers, 1, MenuTypePriceFragment.class);
            tap(row(prices.getBindingView().list, preset));
            // Preset 1 should list only building 104, and preset 2 only building 102.
            List<Object> wanted = List.of(preset == 1 ? 104 : 102);
            // The wait compares the whole id list, so any extra or missing rental fails it.
            waitFor(() -> listed(list, BuildingPropertyCell.class, c -> c.getBuildingProperty().getId()).equals(wanted));
        }
    }

    @Test
    public void comparingFromTheListOpensTheComparisonWithThatBuilding() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        RecyclerView.ViewHolder row = firstBuilding(list);
        // Taps the row's compare button rather than the row itself.
        tap(row.itemView.findViewById(R.id.compare));
        // The compare button starts ComparisonActivity.
        Intent compare = MainActivityTest.nextStarted(list, ComparisonActivity.class);
        ComparisonActivity screen = start(ComparisonActivity.class, compare);
        // Waits for the comparison's cells before its columns are read.
        waitFor(() -> !cells(screen).isEmpty());
        // Its column shows the listing's price per foot and its building's floors.
        RecyclerView columns = screen.getBinding().cardsList;
        // Waits until the cards list has at least one child, so there is a column to read.
        waitFor(() -> columns.getChildCount() > 0);
        // Lays the columns out again, so the first column's text views hold their bound values.
        PersonalFragmentTest.relayout(columns);
        View column = columns.getChildAt(0);
        // The price per foot uses the same "約 HK $…元/呎" form as the average rows in
        // BuildingDetailItemViewHolder.
        assertEquals("約 HK $7,250元/呎", ((android.widget.TextView) column.findViewById(R.id.pricePerSqftText)).getText().toString());
        // The districtText view of the first column.
        assertEquals("2", ((android.widget.TextView) column.findViewById(R.id.districtText)).getText().toString());
    }

    /** A building favoured from its detail is listed in My favourites, opens its detail from there and is removed. */
    @Test
    public void aFavouredBuildingOpensFromMyFavouritesAndIsRemoved() {
        // Opens the mine tab first, so favourites can be opened from it later through
        // PersonalFragmentTest.open.
        MainActivity main = com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.mineTab();
        // Counts the backend's favourite records for the user id in KvStore, with an empty id when
        // none is stored.
        java.util.function.IntSupplier mine = () -> (int) backend.collection("favorite").stream()
                .filter(r -> KvStore.INSTANCE.getString("USER_KEY_ID", "").equals(r.get("UserKeyId"))).count();
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        tap(firstBuilding(list).itemView);
        BuildingDetailActivity detail = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(list, BuildingDetailActivity.class));
        waitFor(() -> detail.contentAdapter.getCurrentList().size() > 1);
        // A building that has not been favoured starts with its star off.
        assertFalse(detail.isFavorite());
        // The collect menu item adds the favourite.
        shadowOf(detail).clickMenuItem(R.id.collect);
        // Exactly one favourite record should exist for this user.
        waitFor(() -> mine.getAsInt() == 1);

        // The MyLove entry of the mine tab opens the favourites list.
        FavoriteListActivity favourites = com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.open(main, "MyLove", FavoriteListActivity.class);
        // The favourites list should show exactly one property cell.
        waitFor(() -> listed(favourites, app.estate.list.PropertyDorleNiaCell.class, c -> c).size() == 1);
        // This row is kept, and its heart is tapped at the end.
        View row = row(favourites.getBinding().recyclerView, 0);
        tap(row);
        Intent opened = MainActivityTest.nextStarted(favourites, BuildingDetailActivity.class);
        // The favourite opens the detail of building 101, passed as a string extra.
        assertEquals("101", opened.getStringExtra("PROPERTY_ID"));
        BuildingDetailActivity again = start(BuildingDetailActivity.class, opened);
        waitFor(() -> again.contentAdapter.getCurrentList().size() > 1);
        // Reopened, its star comes on: the star asks to remove it, and adds no second favourite.
        waitFor(again::isFavorite);
        // With the star on, the collect item should ask for confirmation instead of adding a
        // second record.
        shadowOf(again).clickMenuItem(R.id.collect);
        // The confirmation dialog is found by its tag, which is its class name.
        waitFor(() -> again.getSupportFragmentManager().findFragmentByTag(com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog.class.getName()) != null);
        // The count is still one, so the second tap added nothing.
        assertEquals(1, mine.getAsInt());
        // Removal is then done from the favourites row's heart, which raises an AlertDialog.
        tap(row.findViewById(R.id.iv_favorite));
        // Presses the positive button of the most recent AlertDialog.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the user has no favourite records left.
        waitFor(() -> mine.getAsInt() == 0);
    }

    @Test
    public void favouritingNeedsALogin() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        // Taps the favourite button of the first row with no user signed in.
        tap(firstBuilding(list).itemView.findViewById(R.id.favorite));
        // The test relies on nextStarted to find a LoginActivity start from the list.
        MainActivityTest.nextStarted(list, LoginActivity.class);
    }

    /** The agent's private listings (the mine tab's entry) list the shipped two; the rental opens its detail with its name and rent. */
    @Test
    public void privateListingOpensItsDetailWithItsRent() {
        // Launches MainActivity directly instead of through a link, so an agent can sign in first.
        MainActivity main = MainActivityTest.launch();
        // Signs in as an agent, which the private listings entry needs.
        com.cyrotor.centalinemacau.ui.login.LoginActivityTest.logInAsAgent(main);
        PrivateDomainHousingActivity list = PersonalFragmentTest.open(main, "PrivateDomainHousing", PrivateDomainHousingActivity.class);
        // Compares the building names in order, so both the contents and the order of the list are
        // checked.
        waitFor(() -> listed(list, BuildingPropertyCell.class, c -> c.getBuildingProperty().getBuilding()).equals(List.of("Taipa Heights", "Senado Court")));
        // The private listings are in the binding's recyclerView.
        RecyclerView rows = list.getBinding().recyclerView;
        // Maps the second building cell back to its position in the adapter, skipping any
        // non-building cells before it.
        int at = list.genericAdapter.getCurrentList().indexOf(cells(list).get(1));
        tap(row(rows, at));
        Intent opened = MainActivityTest.nextStarted(list, PrivateBuildingDetailActivity.class);
        // The second listing opens with id PB002.
        assertEquals("PB002", opened.getStringExtra("PROPERTY_ID"));
        PrivateBuildingDetailActivity detail = start(PrivateBuildingDetailActivity.class, opened);
        // The detail's content is in primaryList.
        RecyclerView content = detail.getBinding().primaryList;
        // Waits for the BuildingDetailCell, which holds the name and the rent.
        waitFor(() -> cells(detail).stream().anyMatch(c -> c instanceof app.building.cell.BuildingDetailCell));
        // Lays out and reads the row at the detail cell's position in that list.
        View cell = row(content, ((CellListAdapter) content.getAdapter()).getCurrentList().indexOf(
                cells(detail).stream().filter(c -> c instanceof app.building.cell.BuildingDetailCell).findFirst().get()));
        // The detail cell shows the second listing's building name.
        assertEquals("Senado Court", ((android.widget.TextView) cell.findViewById(R.id.buildingName)).getText().toString());
        // The rent view shows "租 HK $" followed by the formatted amount.
        assertEquals("租 HK $15,000", ((android.widget.TextView) cell.findViewById(R.id.rentHk)).getText().toString());
    }

    /** A private listing with a 360 tour, two photos and a floor plan: the Floor plan tab scrolls the strip to the plan. */
    @Test
    @SuppressWarnings("unchecked")
    public void privateDetailsFloorPlanTabShowsThePlan() {
        // Edits listing PB001 in the backend before the screen loads it, so the detail receives
        // these media.
        java.util.Map<String, Object> listing = backend.collection("buildingdetail").stream().filter(d -> "PB001".equals(d.get("KeyId"))).findFirst().get();
        java.util.Map<String, Object> building = (java.util.Map<String, Object>) listing.get("Building");
        // Adds one 360 video entry to the listing.
        building.put("PropertyWithVideo", List.of(java.util.Map.of("VideoType", "360Video", "KeyId", "V001", "BgImage", "/images/v001.png")));
        // Adds two photos.
        building.put("Imgs", List.of(java.util.Map.of("ID", 1, "Path", "/images/p201-1.png"), java.util.Map.of("ID", 2, "Path", "/images/p201-2.png")));
        ((java.util.Map<String, Object>) listing.get("Estate")).put("EstatesPics", List.of(java.util.Map.of("Path", "/images/e1-plan.png", "Type", "Floor plan")));
        // Opens the private detail straight from a link with KeyId PB001.
        PrivateBuildingDetailActivity detail = open("privateDomainHouseDetail", "PB001", PrivateBuildingDetailActivity.class);
        // The media strip is gridList.
        RecyclerView strip = detail.getBinding().gridList;
        // 1 video, 2 photos and 1 plan make 4 strip items.
        waitFor(() -> strip.getAdapter().getItemCount() == 4);
        // Taps the floor plan tab.
        tap(detail.findViewById(R.id.tvPlanImage));
        // A second of looper time lets the scroll finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The plan follows the 1 video and the 2 photos, so it sits at index 3 and should be the
        // first visible item.
        assertEquals(3, ((androidx.recyclerview.widget.LinearLayoutManager) strip.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** The map loads the backend's area tree and opens on its first district (Taipa), whose areas it marks. */
    @Test
    public void mapOpensOnTheFirstDistrictOfTheAreaTree() {
        // Opens the map search with KeyId S.
        MapToFindRoomActivity screen = open("MapFindBuilding", "S", MapToFindRoomActivity.class);
        // Finds the first Baidu MapView in the window and takes its map.
        BaiduMap map = find(screen.getWindow().getDecorView(), MapView.class).getMap();
        // Waits until the map centre lies within 1e-6 degrees of the first district's point in
        // both latitude and longitude.
        waitFor(() -> map.getMapStatus().target != null && Math.abs(map.getMapStatus().target.latitude - 22.155) < 1e-6
                && Math.abs(map.getMapStatus().target.longitude - 113.56) < 1e-6);
    }

    /**
     * Searches depth first, checking the view itself before its children.
     */
    static <T extends View> T find(View view, Class<T> type) {
        // Returns the view itself when it already has the wanted type.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // null when no view of the type is found.
        return null;
    }

    /** The shipped car parks (usage 車位) are listed; a row opens its detail, which prints the price in 萬 as the row does. */
    @Test
    public void parkingDetailPrintsThePriceAsItsRowDoes() {
        // The car park list is opened with an empty KeyId.
        ParkingListActivity screen = open("ParkingSpaceList", "", ParkingListActivity.class);
        RecyclerView rows = screen.getBinding().resultList;
        // The list is loaded by pulling it down.
        pull(rows);
        // Both car parks must be listed, in this order.
        waitFor(() -> listed(screen, estate.listing.card.BuildingListCell.class, c -> c.getResponse().getBuilding())
                .equals(List.of("Praia Car Park", "Nam Van Car Park")));
        // Skips cells of other types to reach the first car park row.
        int space = 0;
        while (!(((CellListAdapter) rows.getAdapter()).getCurrentList().get(space) instanceof estate.listing.card.BuildingListCell)) space++;
        // Tapping the car park row opens its BuildingDetailActivity.
        tap(row(rows, space));
        BuildingDetailActivity detail = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(screen, BuildingDetailActivity.class));
        // Waits for the BuildingDetailItem, whose holder writes the price.
        waitFor(() -> detail.contentAdapter.getCurrentList().stream().anyMatch(c -> c instanceof app.building.cell.BuildingDetailItem));
        int at = 0;
        while (!(detail.contentAdapter.getCurrentList().get(at) instanceof app.building.cell.BuildingDetailItem)) at++;
        // The item's row is looked up in secondaryList at the item's index in contentAdapter.
        android.widget.TextView price = row(detail.getBinding().secondaryList, at).findViewById(R.id.price);
        // BuildingDetailItemViewHolder's sale layouts write "售 HK $" plus the price's formatCount,
        // so this expects formatCount to give the amount in 萬.
        assertEquals("售 HK $120萬", price.getText().toString());
    }

    /** A car park's name submitted in the list's search bar narrows the list to that car park. */
    @Test
    public void parkingSearchNarrowsTheListToTheCarPark() {
        ParkingListActivity screen = open("ParkingSpaceList", "", ParkingListActivity.class);
        // Pulls the list down to load it.
        pull(screen.getBinding().resultList);
        // Waits until both car parks are in.
        waitFor(() -> listed(screen, estate.listing.card.BuildingListCell.class, c -> c.getResponse().getBuilding()).size() == 2);
        // The refresh must end before the search, or its reply could replace the narrowed list.
        settle(screen.getBinding().resultList);
        // Puts the search text into the search bar.
        screen.getBinding().search.setSearchText("Nam Van");
        // An ENTER key-down on the edit text submits the search, as the keyboard's enter key
        // would.
        screen.getBinding().search.findViewById(R.id.searchEditText)
                .dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // Only the matching car park should remain.
        waitFor(() -> listed(screen, estate.listing.card.BuildingListCell.class, c -> c.getResponse().getBuilding())
                .equals(List.of("Nam Van Car Park")));
    }

    /** The one-hand list narrows to the region ticked in its menu. */
    @Test
    public void oneHandListNarrowsToTheTickedRegion() {
        // Opens the one-hand list with an empty KeyId.
        OneHandActivity1 screen = open("FocusList", "", OneHandActivity1.class);
        // Pulls recyclerSecond, which holds the estates.
        pull(screen.getBinding().recyclerSecond);
        // Waits for more than one estate, so the filter has something to narrow.
        waitFor(() -> listed(screen, app.article.EstateListCell.class, c -> c.getOneHandBuildingItem().getEstateName()).size() > 1);
        // Waits for the refresh to end before the filter starts its own load.
        settle(screen.getBinding().recyclerSecond);
        // recyclerFirst has a single menu header, and its entry 2 is ticked.
        tick(screen, screen.getBinding().recyclerFirst, 1, 2);
        // Only one estate should remain.
        waitFor(() -> listed(screen, app.article.EstateListCell.class, c -> c.getOneHandBuildingItem().getEstateName())
                .equals(java.util.Collections.singletonList("Coloane Garden")));
    }

    /** The school tabs of the Academy_Cke menu list their schools; a school opens its detail with the buildings near it. */
    @Test
    public void aSchoolFromItsTabListsItsBuildings() {
        // Opens the school tabs with the Academy_Cke menu key.
        SchoolHomeTabActivity screen = open("AcademyList", "Academy_Cke", SchoolHomeTabActivity.class);
        // Waits for both tabs and for a school group cell.
        waitFor(() -> screen.getBinding().tabs.getTabCount() == 2 && cells(screen).stream().anyMatch(c -> c instanceof app.ui.building.SchoolListGroupCell));
        // Takes the first SchoolTabFragment among the attached fragments.
        SchoolTabFragment primary = (SchoolTabFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SchoolTabFragment).findFirst().get();
        // The first row of the tab is a group that holds its own list of schools.
        RecyclerView schools = row(primary.getBindingView().recycler, 0).findViewById(R.id.menu_list);
        // The group lists 2 schools.
        assertEquals(2, schools.getAdapter().getItemCount());
        // Taps the first school.
        tap(row(schools, 0));
        Intent opened = MainActivityTest.nextStarted(screen, SchoolDetailsActivity.class);
        // The school opens with KEY_ID C001.
        assertEquals("C001", opened.getStringExtra("KEY_ID"));
        SchoolDetailsActivity school = start(SchoolDetailsActivity.class, opened);
        // The school's detail lists its nearby buildings in this order.
        waitFor(() -> listed(school, app.listing.BuildingCell.class, c -> c.getResponse().getBuilding()).equals(List.of("Harbour View", "Coloane Garden")));
    }

    /** A school tab whose list reply carries no total (no data) lists nothing, and its pull-down ends. */
    @Test
    public void aSchoolTabWithoutATotalEndsItsRefresh() throws Exception {
        // Works on a copy of the data under the name no-total, so the edits below leave the other
        // tests' data unchanged.
        java.nio.file.Path data = MainActivityTest.copyOfData("no-total"), routes = data.resolve("routes.json");
        // Points the route that served the coordinate page at a raw reply item. The match must be
        // exact, newline and two spaces of indentation included.
        java.nio.file.Files.writeString(routes, java.nio.file.Files.readString(routes)
                .replace("\"op\": \"page\",\n  \"collection\": \"coordinate\"", "\"op\": \"item\", \"raw\": true, \"collection\": \"reply\""));
        // The reply is a bare success with no total and no data.
        java.nio.file.Files.writeString(data.resolve("reply.json"), "[{\"success\": true}]");
        // Serves the edited copy for the rest of this test.
        backend.serve(data.toFile());
        SchoolHomeTabActivity screen = open("AcademyList", "Academy_Cke", SchoolHomeTabActivity.class);
        // Waits for both tabs to be built.
        waitFor(() -> screen.getBinding().tabs.getTabCount() == 2);
        // The first tab's list is the one that is pulled.
        RecyclerView list = ((SchoolTabFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SchoolTabFragment).findFirst().get()).getBindingView().recycler;
        // Pulls the list, which loads from the edited route.
        pull(list);
        // The test passes only if the refresh state returns to None within waitFor's limit.
        settle(list);
        // With no data, no cells are left once placeholders are dropped.
        assertTrue(cells(screen).isEmpty());
    }

    /** The cherry-picked listings, each row with its price in 萬 as the listing's detail prints it. */
    @Test
    public void cherryPickListLoads() {
        // Opens the cherry-picked list with the Winnow_Cke key.
        CherryPickBuildingListActivity screen = open("WinnowBuildingList", "Winnow_Cke", CherryPickBuildingListActivity.class);
        // Waits for the first real cell.
        waitFor(() -> !cells(screen).isEmpty());
        // Takes the first RecyclerView in the window, which this test uses as the cherry-pick
        // list.
        RecyclerView rows = find(screen.getWindow().getDecorView(), RecyclerView.class);
        List<String> prices = new ArrayList<>();
        // Walks every adapter position, laying out each row in turn.
        for (int at = 0; at < rows.getAdapter().getItemCount(); at++) {
            android.widget.TextView price = row(rows, at).findViewById(R.id.price);
            // Rows without a price view are skipped.
            if (price != null) prices.add(price.getText().toString());
        }
        // On failure the message lists all the prices read.
        assertTrue(prices.toString(), prices.contains("售 HK $920萬 (售 MOP $920萬)"));
    }

    /** The agents narrow to the district ticked in their menu. */
    @Test
    public void agentListNarrowsToTheTickedDistrict() {
        // Opens the agent list with an empty KeyId.
        AgentListActivity screen = open("StaffList", "", AgentListActivity.class);
        // Pulls recyclerSecond, which holds the agents.
        pull(screen.getBinding().recyclerSecond);
        // Waits for both agents.
        waitFor(() -> listed(screen, app.listing.cells.AgentPrizeCell.class, c -> c.getAgentListItem().getName()).size() == 2);
        // Waits for the refresh to end before the filter's load.
        settle(screen.getBinding().recyclerSecond);
        // The one district header's entry 1 is ticked.
        tick(screen, screen.getBinding().recyclerFirst, 1, 1);
        // Only one agent should remain.
        waitFor(() -> listed(screen, app.listing.cells.AgentPrizeCell.class, c -> c.getAgentListItem().getName())
                .equals(java.util.Collections.singletonList("Ada Lei")));
    }

    @Test
    public void agentListOpensAnAgent() {
        // Opens the agent list first, so the list loads before the agent's detail is opened.
        AgentListActivity screen = open("StaffList", "", AgentListActivity.class);
        pull(screen.getBinding().recyclerSecond);
        // Waits until the agent list shows at least one cell.
        waitFor(() -> !cells(screen).isEmpty());
        // Opens agent S001 through its own link, a second chain from splash to the routed screen.
        AgentActivity agent = open("StaffDetails", "S001", AgentActivity.class);
        // Waits until the agent's page shows at least one cell.
        waitFor(() -> !cells(agent).isEmpty());
    }

    /** Pulling up asks for page 2; the stand-in's few buildings end on page 1, so the rows stay as they were. */
    @Test
    public void loadingMorePastTheLastPageKeepsTheRows() {
        // Opens the sale list through its link.
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        firstBuilding(list);
        // Counts the building rows before loading more.
        long rows = list.genericAdapter.getCurrentList().stream().filter(c -> c instanceof BuildingPropertyCell).count();
        // autoLoadMore returns true when it starts a load.
        assertTrue(list.getBinding().refreshLayout.autoLoadMore());
        // Waits until page 2 has been asked for and the load has ended.
        waitFor(() -> list.getFilterState().getPageIndex() == 2 && !list.getBinding().refreshLayout.isLoading());
        // A further second of looper time lets any list update from the reply land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The same number of building rows as before.
        assertEquals(rows, list.genericAdapter.getCurrentList().stream().filter(c -> c instanceof BuildingPropertyCell).count());
        // No EmptyCell is added after the empty second page.
        assertFalse(list.genericAdapter.getCurrentList().stream().anyMatch(c -> c instanceof app.buildinglist.EmptyCell));
    }

    @Test
    public void oneHandRowOpensItsEstatesDetail() {
        // Opens the one-hand list.
        OneHandActivity1 screen = open("FocusList", "", OneHandActivity1.class);
        // Pulls recyclerSecond to load the estates.
        pull(screen.getBinding().recyclerSecond);
        // Waits for an estate cell.
        waitFor(() -> cells(screen).stream().anyMatch(c -> c instanceof app.article.EstateListCell));
        RecyclerView view = screen.getBinding().recyclerSecond;
        // Skips cells of other types to the first estate.
        int at = 0;
        while (!(((CellListAdapter) view.getAdapter()).getCurrentList().get(at) instanceof app.article.EstateListCell)) at++;
        // The cell is kept to compare its key with the intent.
        app.article.EstateListCell cell = (app.article.EstateListCell) ((CellListAdapter) view.getAdapter()).getCurrentList().get(at);
        // Tapping the estate row opens its estate book detail.
        tap(row(view, at));
        // The row starts EstateBookDetailActivity.
        Intent detail = MainActivityTest.nextStarted(screen, EstateBookDetailActivity.class);
        // The detail receives the estate's key as KEY_ID.
        assertEquals(cell.getOneHandBuildingItem().getKeyId(), detail.getStringExtra("KEY_ID"));
        EstateBookDetailActivity estate = start(EstateBookDetailActivity.class, detail);
        // Waits until the estate detail shows at least one cell.
        waitFor(() -> !cells(estate).isEmpty());
    }

    /** A detail whose listing names an agent: the agent's call button dials the agent's phone. */
    @Test
    public void detailsAgentCallDialsTheAgent() {
        // Opens the sale list.
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        // Opens the detail of the first building.
        tap(firstBuilding(list).itemView);
        BuildingDetailActivity screen = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(list, BuildingDetailActivity.class));
        // In this detail, gridList holds the agents.
        RecyclerView agents = screen.getBinding().gridList;
        // Waits for at least one agent.
        waitFor(() -> agents.getAdapter().getItemCount() > 0);
        // Taps the first agent's call button.
        tap(row(agents, 0).findViewById(R.id.button_staff_call));
        // Drains started activities until one with ACTION_DIAL, skipping any others the tap
        // started.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(screen).getNextStartedActivity();
        // Fails if no dial intent was started.
        assertTrue("a dial started", dial != null);
        // The dial intent's URI is tel: followed by the agent's phone from the backend.
        assertEquals("tel:66001234", dial.getDataString());
    }

    /** A listing's photo opens the zoomable photo browser; tapping the photo there returns its index. */
    @Test
    public void detailsPhotoOpensTheBrowserOnIt() {
        // Opens the sale list.
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        // Opens the detail of the first building.
        tap(firstBuilding(list).itemView);
        BuildingDetailActivity screen = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(list, BuildingDetailActivity.class));
        // Waits until a titled photo is in the image list.
        waitFor(() -> screen.imagesAdapter.getCurrentList().stream().anyMatch(c -> c instanceof app.photo.cell.TitledPhotoCell));
        // Taps the photo's icon in row 0 of primaryList.
        tap(row(screen.getBinding().primaryList, 0).findViewById(R.id.icon));
        // The tap opens the browser, which is started from the intent.
        ImageBrowserActivity browser = start(ImageBrowserActivity.class, MainActivityTest.nextStarted(screen, ImageBrowserActivity.class));
        // Runs the browser's posted setup.
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the shown photo closes the browser.
        tap(row(browser.getBinding().recyclerView, 0));
        // The browser must be finishing after the tap.
        assertTrue(browser.isFinishing());
        // The default of -1 tells a missing extra apart from index 0.
        assertEquals(0, shadowOf(browser).getResultIntent().getIntExtra("PROPERTY_IMAGES_INDEX", -1));
    }

    /** A detail shows its estate on a map, and the shops at its point under their natures' titles. */
    @Test
    public void detailShowsItsMapAndTheShopsNearIt() {
        // Opens the sale list.
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        // Opens the detail of the first building.
        tap(firstBuilding(list).itemView);
        BuildingDetailActivity screen = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(list, BuildingDetailActivity.class));
        List<Object> nearby = new ArrayList<>();
        // The list is rebuilt on each poll, so repeated polls do not pile up entries.
        waitFor(() -> {
            nearby.clear();
            // Nature titles and shop titles are gathered in adapter order.
            for (Object c : screen.contentAdapter.getCurrentList()) {
                if (c instanceof estate.cell.NearByTitleCell) nearby.add(((estate.cell.NearByTitleCell) c).getTitle());
                if (c instanceof shop.detail.ShopDetailCell) nearby.add(((shop.detail.ShopDetailCell) c).getShopDetail().getRoomTitle());
            }
            // Stops once two titles and their two shops are in.
            return nearby.size() == 4;
        });
        // Each nature title comes right before its shop.
        assertEquals(List.of("Nearby shops shop", "Taipa Walk Shop 12", "Nearby shops office build", "Taipa Walk 2/F Office 5"), nearby);
        // Finds the map cell's position in the content list.
        int map = 0;
        while (!(screen.contentAdapter.getCurrentList().get(map) instanceof app.building.cell.MapCell)) map++;
        // The map row must have a height once laid out in secondaryList.
        assertTrue(row(screen.getBinding().secondaryList, map).getHeight() > 0);
    }

    @Test
    public void transactionsAfterLogin() {
        // The deal list is behind a login, which open's gate loop answers.
        TransactionActivity screen = open("ClinchDeal", "", TransactionActivity.class);
        // Pulls recyclerSecond to load the deals.
        pull(screen.getBinding().recyclerSecond);
        // Both deals are listed, in this order.
        waitFor(() -> listed(screen, app.building.cell.TransactionItemCell.class, c -> c.getTransactionItem().getName())
                .equals(List.of("Harbour View", "Lotus Court")));
    }

    /** The deal-date menu's month lists only that month's deals. */
    @Test
    public void aMonthListsOnlyThatMonthsDeals() {
        // Opens the deal list.
        TransactionActivity screen = open("ClinchDeal", "", TransactionActivity.class);
        // recyclerFirst holds the menu headers.
        RecyclerView headers = screen.getBinding().recyclerFirst;
        // Waits until at least one header is in.
        waitFor(() -> headers.getAdapter() != null && headers.getAdapter().getItemCount() > 0);
        // Header 0 opens the deal-date menu.
        TransactionDateMenuFragment menu = openMenu(screen, headers, 0, TransactionDateMenuFragment.class);
        // The months are in the menu's list.
        RecyclerView months = menu.getBindingView().list;
        // The month's row is found by its label in the OptionAdapter's items.
        tap(row(months, ((OptionAdapter) months.getAdapter()).getItems().indexOf("2026年11月")));
        // Only the deal from that month remains.
        waitFor(() -> listed(screen, app.building.cell.TransactionItemCell.class, c -> c.getTransactionItem().getName())
                .equals(List.of("Harbour View")));
    }

    /** Turned with its menus built, the deal list comes back with them, and its date menu still narrows the deals. */
    @Test
    public void theDealListKeepsItsMenusThroughARotation() {
        // Builds a second activity from the routed intent inside a controller, so that recreate
        // can be driven.
        org.robolectric.android.controller.ActivityController<TransactionActivity> controller = Robolectric.buildActivity(
                TransactionActivity.class, open("ClinchDeal", "", TransactionActivity.class).getIntent()).setup();
        // The header list before the rotation.
        RecyclerView before = controller.get().getBinding().recyclerFirst;
        // Waits until the headers are in.
        waitFor(() -> before.getAdapter() != null && before.getAdapter().getItemCount() > 0);
        // Opens the date menu once before the rotation.
        openMenu(controller.get(), before, 0, TransactionDateMenuFragment.class);
        // recreate runs the rotation's teardown and rebuild on the same controller.
        controller.recreate();
        // The activity after the rotation.
        TransactionActivity screen = controller.get();
        // Its header list must be rebuilt.
        RecyclerView headers = screen.getBinding().recyclerFirst;
        // Waits for the headers after the rotation.
        waitFor(() -> headers.getAdapter() != null && headers.getAdapter().getItemCount() > 0);
        // The date menu must open again after the rotation.
        RecyclerView months = openMenu(screen, headers, 0, TransactionDateMenuFragment.class).getBindingView().list;
        // The same month's row is found and tapped.
        tap(row(months, ((OptionAdapter) months.getAdapter()).getItems().indexOf("2026年11月")));
        // Only that month's deal remains.
        waitFor(() -> listed(screen, app.building.cell.TransactionItemCell.class, c -> c.getTransactionItem().getName()).equals(List.of("Harbour View")));
    }

    @Test
    public void propertyAfterPhoneBinding() {
        // The route is behind a phone binding, which open's gate loop answers as bound.
        PropertyActivity screen = open("MineProperty", "", PropertyActivity.class);
        // The screen stays open, not finishing.
        waitFor(() -> !screen.isFinishing());
    }

    /** From the start: the home tab's search bar, a keyword, and the list of its buildings. */
    private static BuildingListActivity fromSearch(String keyword) {
        // Starts the search screen from the intent that BuildingSearchActivityTest provides.
        BuildingSearchActivity search = start(BuildingSearchActivity.class, BuildingSearchActivityTest.Companion.open());
        // Submits the keyword there.
        BuildingSearchActivityTest.Companion.submit(search, keyword);
        // The search result list is started from the intent the search screen started.
        return start(BuildingListActivity.class, MainActivityTest.nextStarted(search, BuildingListActivity.class));
    }

    /**
     * Taps [view] once it shows with a size, laid out at the screen's width. (This list's window gets no
     * traversals from Robolectric here, so PersonalFragmentTest.tap's on-screen check can't run.)
     */
    static void press(View view) {
        // Lays out the whole root, so the view's window gives it a size.
        View root = view.getRootView();
        // Measured exactly as 1080 by 1920 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Fails unless the view is shown and has both width and height after the layout.
        assertTrue(view + " shows with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // performClick runs the listener directly.
        view.performClick();
        // Runs what the click posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A signed-in user's heart favours a building; a second tap asks first, and Yes removes it. */
    @Test
    public void aFavouriteIsRemovedAfterYes() throws Exception {
        // Sets the user type in KvStore before any screen starts, so the screens read a signed-in
        // user.
        KvStore.INSTANCE.put("USER_TYPE", 0);
        // The user id that the favourite records are matched against.
        KvStore.INSTANCE.put("USER_KEY_ID", "U-1");
        // Reaches the list through the home search with the keyword.
        BuildingListActivity list = fromSearch("harbour");
        // The list is read once its buildings are in (firstBuilding waits for them).
        int at = firstBuilding(list).getAbsoluteAdapterPosition();
        // The id of the first building row.
        Object id = ((BuildingPropertyCell) list.genericAdapter.getCurrentList().get(at)).getBuildingProperty().getId();
        // The record may hold the id as a number or as its string, so both forms are matched.
        BooleanSupplier favoured = () -> backend.collection("favorite").stream().anyMatch(r -> "U-1".equals(r.get("UserKeyId")) && (r.containsValue(id) || r.containsValue(String.valueOf(id))));
        // The first heart press adds the favourite.
        press(firstBuilding(list).itemView.findViewById(R.id.favorite));
        // Waits until the backend holds the record.
        waitFor(favoured);
        // A second of real time and a second of looper time pass before the second press.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // firstBuilding is called again, since the row may be a different holder after the update.
        press(firstBuilding(list).itemView.findViewById(R.id.favorite));
        // The second press asks first, and yes answers the dialog.
        PersonalFragmentTest.yes(list);
        // Waits until the record is gone.
        waitFor(() -> !favoured.getAsBoolean());
    }

    /** The list's More menu shows its options above Reset and Confirm; Confirm narrows the list to the ticked option. */
    @Test
    public void moreMenuNarrowsTheListToTheTickedOption() {
        // Opens the sale list.
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        firstBuilding(list);
        RecyclerView headers = list.getBinding().listView;
        // All 5 headers must be in before header 4 is pressed.
        waitFor(() -> headers.getAdapter() != null && headers.getAdapter().getItemCount() == 5);
        // Header 4 opens the More menu.
        press(row(headers, 4));
        // Waits until the More menu fragment is resumed.
        waitFor(() -> list.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MenuTypeMoreFragment && f.isResumed()));
        MenuTypeMoreFragment more = (MenuTypeMoreFragment) list.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof MenuTypeMoreFragment).findFirst().get();
        // Ticks the option at position 3.
        press(more.getBindingView().list.findViewHolderForAdapterPosition(3).itemView);
        // The options stand above the buttons, not under them.
        int[] options = new int[2], confirm = new int[2];
        // Reads the options list's position on screen.
        more.getBindingView().list.getLocationOnScreen(options);
        // Reads the confirm button's position on screen.
        more.getBindingView().primaryButton.getLocationOnScreen(confirm);
        // The bottom of the options list must not go below the top of the confirm button.
        assertTrue(options[1] + more.getBindingView().list.getHeight() <= confirm[1]);
        // Confirm applies the ticked option.
        press(more.getBindingView().primaryButton);
        // Option 3 goes into the request as CountF with the value "3".
        assertEquals("3", list.getFilterState().getParams().get("CountF"));
        // Only building 103 remains.
        waitFor(() -> listed(list, BuildingPropertyCell.class, c -> c.getBuildingProperty().getId()).equals(java.util.Collections.singletonList(103)));
    }
}
