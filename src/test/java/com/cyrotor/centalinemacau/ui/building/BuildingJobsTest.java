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
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.SchoolHomeTabActivity;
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
import com.cyrotor.centalinemacau.ui.transaction.TransactionActivity;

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
import java.util.HashMap;
import java.util.Map;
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

import app.buildinglist.TelvaTia;

/** The building jobs, each reached from the launcher through a link that MainActivity routes. */
@RunWith(RobolectricTestRunner.class)
public class BuildingJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Waits (on the network threads and the main looper) until [done] holds. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("waited in vain", done.getAsBoolean());
    }

    /** Launcher link centalinemacau://app/genericJump -> Splash -> MainActivity -> the routed screen. */
    static <T extends Activity> T open(String tag, String data, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Uri uri = Uri.parse("centalinemacau://app/genericJump").buildUpon()
                .appendQueryParameter("AppUrl", tag).appendQueryParameter("KeyId", data).build();
        Intent link = new Intent(Intent.ACTION_VIEW, uri).setPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivityTest.nextStarted(splash, MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A route behind a login or a phone binding waits for that screen: the user completes it.
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(type.getName())) {
            String gate = next.getComponent().getClassName();
            if (gate.equals(LoginActivity.class.getName()) || gate.equals(UserPhoneModifyActivity.class.getName())) {
                shadowOf(main).receiveResult(next, Activity.RESULT_OK, new Intent());
                shadowOf(Looper.getMainLooper()).idle();
            }
            next = shadowOf(main).getNextStartedActivity();
        }
        assertTrue(type.getSimpleName() + " started", next != null);
        return start(type, next);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The cells that all the screen's cell lists show, less placeholders (loading, empty, error). */
    static List<Object> cells(Activity activity) {
        List<Object> found = new ArrayList<>();
        for (Object cell : shown(activity)) {
            String name = cell.getClass().getSimpleName();
            if (!name.contains("Empty") && !name.contains("Error") && !name.contains("TorleLor")
                    && !name.contains("Init") && !name.contains("Loading")) found.add(cell);
        }
        return found;
    }

    /** The cells that all the screen's cell lists show. */
    static List<Object> shown(Activity activity) {
        List<Object> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<Object> found) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CellListAdapter) {
            found.addAll(((CellListAdapter) ((RecyclerView) view).getAdapter()).getCurrentList());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The first building row shown, laid out. */
    static RecyclerView.ViewHolder firstBuilding(BuildingListActivity list) {
        waitFor(() -> list.genericAdapter.getCurrentList().stream().anyMatch(c -> c instanceof TelvaTia));
        int at = 0;
        while (!(list.genericAdapter.getCurrentList().get(at) instanceof TelvaTia)) at++;
        RecyclerView view = list.getBinding().recyclerView;
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view.findViewHolderForAdapterPosition(at);
    }

    /** The row at [at] of a list, laid out. */
    static View row(RecyclerView view, int at) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The user pulls the list down to reload it: the list stands in its refresh layout. */
    static void pull(RecyclerView list) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) list.getParent()).autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saleListOpensABuildingsDetail() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        RecyclerView.ViewHolder row = firstBuilding(list);
        TelvaTia first = (TelvaTia) list.genericAdapter.getCurrentList().get(row.getAbsoluteAdapterPosition());
        // A hot listing's tag shows, with its word.
        android.widget.TextView hot = row.itemView.findViewById(R.id.hot_tag);
        assertEquals(Boolean.TRUE.equals(first.getBuildingProperty().isHot()),
                hot.getVisibility() == View.VISIBLE && hot.getText().length() > 0 && hot.getWidth() > 0);
        tap(row.itemView);

        Intent detail = MainActivityTest.nextStarted(list, BuildingDetailActivity.class);
        assertEquals(String.valueOf(first.getBuildingProperty().getId()), detail.getStringExtra("PROPERTY_ID"));
        BuildingDetailActivity screen = start(BuildingDetailActivity.class, detail);
        waitFor(() -> screen.contentAdapter.getCurrentList().size() > 1);
        assertFalse(screen.isFinishing());
    }

    /** The district menu of the backend's tree: the ticked district goes into the list's request, from page 1, and the list narrows to it. */
    @Test
    public void districtMenuPutsTheTickedDistrictIntoTheRequest() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        firstBuilding(list);
        list.getFilterState().nextPage();
        tick(list, list.getBinding().listView, 3, 2);
        // The filter reloads the list through its refresh layout.
        assertSame(list.getBinding().refreshLayout, list.getBinding().recyclerView.getParent());
        assertEquals(java.util.Collections.singletonList("Coloane"), list.getFilterState().getParams().get("District"));
        assertEquals(1, list.getFilterState().getPageIndex());
        waitFor(() -> listed(list, TelvaTia.class, c -> c.getBuildingProperty().getId()).equals(java.util.Collections.singletonList(103)));
    }

    /** Opens the first of the [count] menus above a list, ticks its entry [at] and confirms. */
    private static void tick(androidx.fragment.app.FragmentActivity screen, RecyclerView headers, int count, int at) {
        waitFor(() -> headers.getAdapter() != null && headers.getAdapter().getItemCount() == count);
        tap(row(headers, 0));
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MenuTypeMultiSelectFragment));
        MenuTypeMultiSelectFragment menu = (MenuTypeMultiSelectFragment) screen.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof MenuTypeMultiSelectFragment).findFirst().get();
        tap(row(menu.getBindingView().list, at));
        tap(menu.getBindingView().btnOk);
    }

    /** The list's cells of [type], each as [as] gives it. */
    private static <T> List<Object> listed(Activity screen, Class<T> type, java.util.function.Function<T, Object> as) {
        return cells(screen).stream().filter(type::isInstance).map(c -> as.apply(type.cast(c))).collect(java.util.stream.Collectors.toList());
    }

    /** The sale list's price menu offers sale prices: the picked range goes into the request as the price. */
    @Test
    public void salePriceMenuPutsTheSaleRangeIntoTheRequest() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        firstBuilding(list);
        RecyclerView headers = list.getBinding().listView;
        waitFor(() -> headers.getAdapter() != null && headers.getAdapter().getItemCount() == 3);
        tap(row(headers, 1));
        waitFor(() -> list.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MenuTypePriceFragment && f.getView() != null));
        MenuTypePriceFragment prices = (MenuTypePriceFragment) list.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof MenuTypePriceFragment).findFirst().get();
        tap(row(prices.getBindingView().list, 2));
        waitFor(() -> "500,1000".equals(list.getFilterState().getParams().get("Price")));
        assertFalse(list.getFilterState().getParams().containsKey("Rent"));
    }

    @Test
    public void comparingFromTheListOpensTheComparisonWithThatBuilding() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        RecyclerView.ViewHolder row = firstBuilding(list);
        tap(row.itemView.findViewById(R.id.compare));
        Intent compare = MainActivityTest.nextStarted(list, ComparisonActivity.class);
        ComparisonActivity screen = start(ComparisonActivity.class, compare);
        waitFor(() -> !cells(screen).isEmpty());
    }

    /** A building favoured from its detail is listed in My favourites, opens its detail from there and is removed. */
    @Test
    public void aFavouredBuildingOpensFromMyFavouritesAndIsRemoved() {
        MainActivity main = com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.mineTab();
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        tap(firstBuilding(list).itemView);
        BuildingDetailActivity detail = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(list, BuildingDetailActivity.class));
        waitFor(() -> detail.contentAdapter.getCurrentList().size() > 1);
        shadowOf(detail).clickMenuItem(R.id.collect);
        String me = KvStore.INSTANCE.getString("USER_KEY_ID", "");
        waitFor(() -> backend.collection("favorite").stream().filter(r -> me.equals(r.get("UserKeyId"))).count() == 1);

        FavoriteListActivity favourites = com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.open(main, "MyLove", FavoriteListActivity.class);
        waitFor(() -> listed(favourites, app.estate.list.PropertyDorleNiaCell.class, c -> c).size() == 1);
        View row = row(favourites.getBinding().recyclerView, 0);
        tap(row);
        Intent opened = MainActivityTest.nextStarted(favourites, BuildingDetailActivity.class);
        assertEquals("101", opened.getStringExtra("PROPERTY_ID"));
        BuildingDetailActivity again = start(BuildingDetailActivity.class, opened);
        waitFor(() -> again.contentAdapter.getCurrentList().size() > 1);
        tap(row.findViewById(R.id.iv_favorite));
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.collection("favorite").stream().noneMatch(r -> me.equals(r.get("UserKeyId"))));
    }

    @Test
    public void favouritingNeedsALogin() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        tap(firstBuilding(list).itemView.findViewById(R.id.favorite));
        MainActivityTest.nextStarted(list, LoginActivity.class);
    }

    @Test
    public void privateDomainDetailShowsItsSections() {
        PrivateBuildingDetailActivity screen = open("privateDomainHouseDetail", "101", PrivateBuildingDetailActivity.class);
        waitFor(() -> !cells(screen).isEmpty());
    }

    /** The map loads the backend's area tree and opens on its first district (Taipa), whose areas it marks. */
    @Test
    public void mapOpensOnTheFirstDistrictOfTheAreaTree() {
        MapToFindRoomActivity screen = open("MapFindBuilding", "S", MapToFindRoomActivity.class);
        BaiduMap map = find(screen.getWindow().getDecorView(), MapView.class).getMap();
        waitFor(() -> map.getMapStatus().target != null && Math.abs(map.getMapStatus().target.latitude - 22.155) < 1e-6
                && Math.abs(map.getMapStatus().target.longitude - 113.56) < 1e-6);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void parkingListShowsThatNoSpaceMatches() {
        // The stand-in holds no parking spaces (usage 車位): the list answers with its empty cell.
        ParkingListActivity screen = open("ParkingSpaceList", "", ParkingListActivity.class);
        pull(screen.getBinding().resultList);
        waitFor(() -> shown(screen).stream().anyMatch(c -> c instanceof app.buildinglist.EmptyCell));
    }

    /** A parking space's row opens its detail, which prints the price in 萬 as the row does. */
    @Test
    public void parkingDetailPrintsThePriceAsItsRowDoes() {
        backend.collection("building").get(2).put("PropertyUsage", "車位");
        ParkingListActivity screen = open("ParkingSpaceList", "", ParkingListActivity.class);
        RecyclerView rows = screen.getBinding().resultList;
        pull(rows);
        waitFor(() -> cells(screen).stream().anyMatch(c -> c instanceof estate.listing.card.BuildingListCell));
        int space = 0;
        while (!(((CellListAdapter) rows.getAdapter()).getCurrentList().get(space) instanceof estate.listing.card.BuildingListCell)) space++;
        tap(row(rows, space));
        BuildingDetailActivity detail = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(screen, BuildingDetailActivity.class));
        waitFor(() -> detail.contentAdapter.getCurrentList().stream().anyMatch(c -> c instanceof app.building.cell.BuildingDetailItem));
        int at = 0;
        while (!(detail.contentAdapter.getCurrentList().get(at) instanceof app.building.cell.BuildingDetailItem)) at++;
        android.widget.TextView price = row(detail.getBinding().secondaryList, at).findViewById(R.id.price);
        assertEquals("售 HK $920萬", price.getText().toString());
    }

    /** The one-hand list narrows to the region ticked in its menu. */
    @Test
    public void oneHandListNarrowsToTheTickedRegion() {
        OneHandActivity1 screen = open("FocusList", "", OneHandActivity1.class);
        pull(screen.getBinding().recyclerSecond);
        waitFor(() -> listed(screen, app.article.EstateListCell.class, c -> c.getOneHandBuildingItem().getEstateName()).size() > 1);
        tick(screen, screen.getBinding().recyclerFirst, 1, 2);
        waitFor(() -> listed(screen, app.article.EstateListCell.class, c -> c.getOneHandBuildingItem().getEstateName())
                .equals(java.util.Collections.singletonList("Coloane Garden")));
    }

    @Test
    public void schoolTabsOpen() {
        SchoolHomeTabActivity screen = open("AcademyList", "", SchoolHomeTabActivity.class);
        waitFor(() -> !screen.isFinishing());
    }

    /** The cherry-picked listings, each row with its price in 萬 as the listing's detail prints it. */
    @Test
    public void cherryPickListLoads() {
        CherryPickBuildingListActivity screen = open("WinnowBuildingList", "", CherryPickBuildingListActivity.class);
        waitFor(() -> !cells(screen).isEmpty());
        RecyclerView rows = find(screen.getWindow().getDecorView(), RecyclerView.class);
        List<String> prices = new ArrayList<>();
        for (int at = 0; at < rows.getAdapter().getItemCount(); at++) {
            android.widget.TextView price = row(rows, at).findViewById(R.id.price);
            if (price != null) prices.add(price.getText().toString());
        }
        assertTrue(prices.toString(), prices.contains("售 HK $920萬 (售 MOP $920萬)"));
    }

    /** The agents narrow to the district ticked in their menu. */
    @Test
    public void agentListNarrowsToTheTickedDistrict() {
        AgentListActivity screen = open("StaffList", "", AgentListActivity.class);
        pull(screen.getBinding().recyclerSecond);
        waitFor(() -> listed(screen, app.listing.cells.AgentPrizeCell.class, c -> c.getAgentListItem().getName()).size() == 2);
        tick(screen, screen.getBinding().recyclerFirst, 1, 1);
        waitFor(() -> listed(screen, app.listing.cells.AgentPrizeCell.class, c -> c.getAgentListItem().getName())
                .equals(java.util.Collections.singletonList("Ada Lei")));
    }

    @Test
    public void agentListOpensAnAgent() {
        AgentListActivity screen = open("StaffList", "", AgentListActivity.class);
        pull(screen.getBinding().recyclerSecond);
        waitFor(() -> !cells(screen).isEmpty());
        AgentActivity agent = open("StaffDetails", "S001", AgentActivity.class);
        waitFor(() -> !cells(agent).isEmpty());
    }

    /** Pulling up asks for page 2; the stand-in's few buildings end on page 1, so the rows stay as they were. */
    @Test
    public void loadingMorePastTheLastPageKeepsTheRows() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        firstBuilding(list);
        long rows = list.genericAdapter.getCurrentList().stream().filter(c -> c instanceof TelvaTia).count();
        assertTrue(list.getBinding().refreshLayout.autoLoadMore());
        waitFor(() -> list.getFilterState().getPageIndex() == 2 && !list.getBinding().refreshLayout.isLoading());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(rows, list.genericAdapter.getCurrentList().stream().filter(c -> c instanceof TelvaTia).count());
        assertFalse(list.genericAdapter.getCurrentList().stream().anyMatch(c -> c instanceof app.buildinglist.EmptyCell));
    }

    @Test
    public void oneHandRowOpensItsEstatesDetail() {
        OneHandActivity1 screen = open("FocusList", "", OneHandActivity1.class);
        pull(screen.getBinding().recyclerSecond);
        waitFor(() -> cells(screen).stream().anyMatch(c -> c instanceof app.article.EstateListCell));
        RecyclerView view = screen.getBinding().recyclerSecond;
        int at = 0;
        while (!(((CellListAdapter) view.getAdapter()).getCurrentList().get(at) instanceof app.article.EstateListCell)) at++;
        app.article.EstateListCell cell = (app.article.EstateListCell) ((CellListAdapter) view.getAdapter()).getCurrentList().get(at);
        tap(row(view, at));
        Intent detail = MainActivityTest.nextStarted(screen, EstateBookDetailActivity.class);
        assertEquals(cell.getOneHandBuildingItem().getKeyId(), detail.getStringExtra("KEY_ID"));
        EstateBookDetailActivity estate = start(EstateBookDetailActivity.class, detail);
        waitFor(() -> !cells(estate).isEmpty());
    }

    /** A detail whose listing names an agent: the agent's call button dials the agent's phone. */
    @Test
    public void detailsAgentCallDialsTheAgent() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        tap(firstBuilding(list).itemView);
        BuildingDetailActivity screen = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(list, BuildingDetailActivity.class));
        RecyclerView agents = screen.getBinding().gridList;
        waitFor(() -> agents.getAdapter().getItemCount() > 0);
        tap(row(agents, 0).findViewById(R.id.button_staff_call));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(screen).getNextStartedActivity();
        assertTrue("a dial started", dial != null);
        assertEquals("tel:66001234", dial.getDataString());
    }

    /** A listing's photo opens the zoomable photo browser; tapping the photo there returns its index. */
    @Test
    public void detailsPhotoOpensTheBrowserOnIt() {
        BuildingListActivity list = open("BuildingList", "S", BuildingListActivity.class);
        tap(firstBuilding(list).itemView);
        BuildingDetailActivity screen = start(BuildingDetailActivity.class, MainActivityTest.nextStarted(list, BuildingDetailActivity.class));
        waitFor(() -> screen.imagesAdapter.getCurrentList().stream().anyMatch(c -> c instanceof app.photo.cell.TitledPhotoCell));
        tap(row(screen.getBinding().primaryList, 0).findViewById(R.id.icon));
        ImageBrowserActivity browser = start(ImageBrowserActivity.class, MainActivityTest.nextStarted(screen, ImageBrowserActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(browser.getBinding().recyclerView, 0));
        assertTrue(browser.isFinishing());
        assertEquals(0, shadowOf(browser).getResultIntent().getIntExtra("PROPERTY_IMAGES_INDEX", -1));
    }

    @Test
    public void transactionsAfterLogin() {
        TransactionActivity screen = open("ClinchDeal", "", TransactionActivity.class);
        pull(screen.getBinding().recyclerSecond);
        waitFor(() -> !shown(screen).isEmpty());
    }

    @Test
    public void propertyAfterPhoneBinding() {
        PropertyActivity screen = open("MineProperty", "", PropertyActivity.class);
        waitFor(() -> !screen.isFinishing());
    }

    /** From the start: the home tab's search bar, a keyword, and the list of its buildings. */
    private static BuildingListActivity fromSearch(String keyword) {
        BuildingSearchActivity search = start(BuildingSearchActivity.class, BuildingSearchActivityTest.Companion.open());
        BuildingSearchActivityTest.Companion.submit(search, keyword);
        return start(BuildingListActivity.class, MainActivityTest.nextStarted(search, BuildingListActivity.class));
    }

    /**
     * Taps [view] once it shows with a size, laid out at the screen's width. (This list's window gets no
     * traversals from Robolectric here, so PersonalFragmentTest.tap's on-screen check can't run.)
     */
    static void press(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(view + " shows with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A signed-in user's heart favours a building; a second tap asks first, and Yes removes it. */
    @Test
    public void aFavouriteIsRemovedAfterYes() throws Exception {
        KvStore.INSTANCE.put("USER_TYPE", 0);
        KvStore.INSTANCE.put("USER_KEY_ID", "U-1");
        BuildingListActivity list = fromSearch("harbour");
        Object id = ((TelvaTia) list.genericAdapter.getCurrentList().get(firstBuilding(list).getAbsoluteAdapterPosition())).getBuildingProperty().getId();
        BooleanSupplier favoured = () -> backend.collection("favorite").stream().anyMatch(r -> "U-1".equals(r.get("UserKeyId"))
                && (r.containsValue(id) || r.containsValue(String.valueOf(id))));
        press(firstBuilding(list).itemView.findViewById(R.id.favorite));
        waitFor(favoured);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        press(firstBuilding(list).itemView.findViewById(R.id.favorite));
        PersonalFragmentTest.yes(list);
        waitFor(() -> !favoured.getAsBoolean());
    }

    /** The list's More menu shows its options above Reset and Confirm; Confirm applies the ticked option. */
    @Test
    public void moreMenuAppliesTheTickedOption() {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (String room : new String[]{"", "2", "3"}) {
            rooms.add(new HashMap<>(Map.of("ID", 30410 + rooms.size(), "PID", 3041, "Sort", rooms.size(), "KeyId", room, "Name", room.isEmpty() ? "Any" : room + " rooms")));
        }
        Map<String, Object> group = new HashMap<>(Map.of("ID", 3041, "PID", 304, "Name", "Rooms", "ParameterName", "Room", "childList", rooms));
        backend.collection("appmenu").add(new HashMap<>(Map.of("ID", 304, "PID", 300, "Modular", 0, "Sort", 4,
                "Name", "More", "Url", "More", "KeyId", "AM304", "childList", List.of(group))));
        BuildingListActivity list = fromSearch("harbour");
        RecyclerView headers = list.getBinding().listView;
        waitFor(() -> headers.getAdapter() != null && headers.getAdapter().getItemCount() == 4);
        press(row(headers, 3));
        waitFor(() -> list.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MenuTypeMoreFragment && f.isResumed()));
        MenuTypeMoreFragment more = (MenuTypeMoreFragment) list.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof MenuTypeMoreFragment).findFirst().get();
        press(more.getBindingView().list.findViewHolderForAdapterPosition(2).itemView);
        // The options stand above the buttons, not under them.
        int[] options = new int[2], confirm = new int[2];
        more.getBindingView().list.getLocationOnScreen(options);
        more.getBindingView().primaryButton.getLocationOnScreen(confirm);
        assertTrue(options[1] + more.getBindingView().list.getHeight() <= confirm[1]);
        press(more.getBindingView().primaryButton);
        assertEquals("2", list.getFilterState().getParams().get("Room"));
    }
}
