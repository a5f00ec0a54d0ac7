package com.cyrotor.centalinemacau.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.Cell
import app.adapter.CellListAdapter
import app.home.DiamondListCell
import app.home.HomeBannerCell
import app.home.LiveBroadcastCell
import app.home.SearchCell
import app.home.HomeBuildingCell
import app.home.TransactionCellFactory
import app.session.UserSession
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.centa.CentaActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.home.cell.HomeTabFragment
import com.cyrotor.centalinemacau.ui.home.homebottom.HomeLatestFragment
import com.cyrotor.centalinemacau.ui.home.homebottom.HomePriceCutFragment
import com.cyrotor.centalinemacau.ui.home.homebottom.HomeRecommendFragment
import com.cyrotor.centalinemacau.ui.base.BindingFragment
import app.binding.RefreshListBinding
import com.cyrotor.centalinemacau.ui.home.search.BuildingSearchActivity
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.login.LoginActivityTest
import com.cyrotor.centalinemacau.ui.coupon.my.MyCouponActivity
import com.cyrotor.centalinemacau.ui.main.MainActivity
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.ui.transaction.TransactionActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyrotor.centalinemacau.widgets.HomeAdDialogFragment
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.HomeCouponDialogFragment
import com.cyrotor.centalinemacau.ui.coupon.my.MyCouponFragment
import coupon.UserCouponCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home tab from the launcher: its modules, the ad dialog, the recommended list, and what each opens. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun homeShowsTheBackendsModulesAndListAndEachOpensItsScreen() {
        val main = MainActivityTest.launch()
        val home = main.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
        val list = home.bindingView.list
        await("home modules") { cells(list).any { it is SearchCell } }
        val modules = cells(list)
        // The module list stands in the collapsing app bar above the tabbed lists, its search bar on screen.
        assertTrue(list.parent === home.bindingView.collapsingToolbar && home.bindingView.collapsingToolbar.parent === home.bindingView.appBar)
        shadowOf(Looper.getMainLooper()).idle()
        // Taller than the screen, the modules scroll away with the page: the list lays them all out in the app bar, which scrolls by all of them.
        assertFalse(list.canScrollVertically(1))
        assertTrue(home.bindingView.appBar.totalScrollRange >= list.height)
        assertTrue("search bar shown", shown(list.findViewHolderForAdapterPosition(modules.indexOfFirst { it is SearchCell })!!.itemView.findViewById(R.id.home_search)))
        val tools = list.findViewHolderForAdapterPosition(modules.indexOfFirst { it is DiamondListCell })!!.itemView.findViewById<RecyclerView>(R.id.diamond_list)
        assertTrue("tool entry laid out", tools.getChildAt(0).height > 0)
        assertTrue("live row has a size", holder(list, modules.indexOfFirst { it is LiveBroadcastCell }).findViewById<View>(R.id.item_iv).height > 0)
        assertEquals(2, (modules.first { it is HomeBannerCell } as HomeBannerCell).list.size)
        assertEquals("Moving", (modules.first { it is DiamondListCell } as DiamondListCell).diamonds[0].appUrl)
        // The pushed coupon's dialog comes first; closing it brings the ad.
        await("coupon dialog") { main.supportFragmentManager.fragments.any { it is HomeCouponDialogFragment } }
        val coupons = main.supportFragmentManager.fragments.filterIsInstance<HomeCouponDialogFragment>().single()
        assertEquals("CT1", coupons.data.single().id)
        shadowOf(Looper.getMainLooper()).idle()
        val close = coupons.requireView().findViewById<View>(R.id.closeButton)
        assertTrue("coupon dialog's close shown", shown(close))
        close.performClick()
        await("ad dialog") { main.supportFragmentManager.fragments.any { it is HomeAdDialogFragment } }
        shadowOf(Looper.getMainLooper()).idle()
        val ad = main.supportFragmentManager.fragments.filterIsInstance<HomeAdDialogFragment>().single()
        assertTrue("ad dialog's close shown", shown(ad.requireView().findViewById(R.id.close)))
        // The ad opens its building; the first banner, turned to, opens its estate.
        press(ad.requireView().findViewById(R.id.image))
        assertEquals("101", MainActivityTest.nextStarted(main, BuildingDetailActivity::class.java).getStringExtra("PROPERTY_ID"))
        val pager = holder(list, modules.indexOfFirst { it is HomeBannerCell }).findViewById<ViewPager2>(R.id.viewPager)
        val pages = pager.getChildAt(0) as RecyclerView
        // Turned back to the first banner, as a user does while the banners turn by themselves every 4 s, and laid out at
        // its size: the first page is bound whether or not a frame has passed.
        await("first banner bound") {
            pager.setCurrentItem(0, false)
            pages.requestLayout()
            pager.measure(View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(pager.height, View.MeasureSpec.EXACTLY))
            pager.layout(pager.left, pager.top, pager.right, pager.bottom)
            pages.findViewHolderForAdapterPosition(0) != null
        }
        press(pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.image))
        assertEquals("E001", MainActivityTest.nextStarted(main, EstateBookDetailActivity::class.java).getStringExtra("KEY_ID"))

        // The search bar opens the building search.
        holder(list, modules.indexOfFirst { it is SearchCell }).findViewById<View>(R.id.home_search).performClick()
        MainActivityTest.nextStarted(main, BuildingSearchActivity::class.java)
        // The tool menu's first entry opens the centre on its articles page.
        assertEquals(1, tapTool(main, 0, CentaActivity::class.java).getIntExtra("POSITION", 0))

        // The recommended list: sale prices in 萬, and a row opens its building.
        val recommend = main.supportFragmentManager.fragments.filterIsInstance<HomeRecommendFragment>().single()
        val rows = recommend.bindingView.recyclerView
        await("recommended rows") { cells(rows).any { it is HomeBuildingCell } }
        val first = cells(rows).indexOfFirst { it is HomeBuildingCell }
        val row = holder(rows, first)
        assertTrue(row.findViewById<TextView>(R.id.text_hk_price).text.toString(), row.findViewById<TextView>(R.id.text_hk_price).text.contains("580萬"))
        // Four rows are fewer than a page of five: no more pages are asked for.
        assertFalse(recommend.bindingView.refreshLayout.autoLoadMore())
        // The card, the row's one click target, holds the row.
        val card = row.findViewById<ViewGroup>(R.id.viewCard)
        assertTrue(card.height > 0 && card.findViewById<View>(R.id.text_hk_price) != null && card.findViewById<View>(R.id.title) != null)
        card.performClick()
        val detail: Intent = MainActivityTest.nextStarted(main, BuildingDetailActivity::class.java)
        assertEquals((cells(rows)[first] as HomeBuildingCell).building.id.toString(), detail.getStringExtra("PROPERTY_ID"))

        // The latest list runs newest first, a page of five; the price-cut list holds the reduced hot listing alone.
        home.bindingView.pager.currentItem = 1
        await("latest") { ids(main, HomeLatestFragment::class.java) == listOf("106", "105", "104", "103", "102") }
        home.bindingView.pager.currentItem = 2
        await("price cut") { ids(main, HomePriceCutFragment::class.java) == listOf("101") }
    }

    @Test
    fun theFloatingButtonOpensItsPage() {
        val main = MainActivityTest.launch()
        val button = main.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single().bindingView.imageFloat
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("floating button shown", shown(button))
        button.performClick()
        val web = org.robolectric.Robolectric.buildActivity(WebActivity::class.java, MainActivityTest.nextStarted(main, WebActivity::class.java)).setup().get()
        assertEquals("hk.property-app.example", android.net.Uri.parse(shadowOf(web.webView).lastLoadedUrl).host)
    }

    @Test
    fun aLoggedInUserClaimsTheHomeDialogsCouponAndItsButtonThenOpensTheirCoupons() {
        val main = MainActivityTest.launch()
        LoginActivityTest.logIn(main)
        await("coupon dialog") { main.supportFragmentManager.fragments.any { it is HomeCouponDialogFragment } }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<HomeCouponDialogFragment>().last().requireView()
        val row = dialog.findViewById<RecyclerView>(R.id.rvItems).getChildAt(0)
        assertTrue("the coupon's name and date show", shown(row.findViewById(R.id.title)) && shown(row.findViewById(R.id.time)))
        val claim = dialog.findViewById<View>(R.id.claimButton)
        assertTrue("claim shown", shown(claim))
        // Taps a second apart, as a finger's: the first claims; once claimed, a tap opens my coupons.
        await("claimed") {
            Thread.sleep(1100)
            claim.performClick()
            shadowOf(main).peekNextStartedActivity() != null
        }
        // My coupons lists the claimed one.
        val mine = org.robolectric.Robolectric.buildActivity(MyCouponActivity::class.java,
            MainActivityTest.nextStarted(main, MyCouponActivity::class.java)).setup().get()
        await("the claimed coupon listed") {
            mine.supportFragmentManager.fragments.filterIsInstance<MyCouponFragment>().any { page -> page.type == null && page.view != null &&
                cells(page.bindingView.recycler).any { (it as UserCouponCell).coupon.volumeName == "Viewing coupon" } }
        }
    }

    /** Turned while the coupon dialog shows over the home's tabs, the home comes back with its tabs and the one coupon dialog; turned again while the ad that follows shows, it comes back with its dialogs from the first. */
    @Test
    fun theHomeKeepsItsTabsAndCouponDialogThroughARotation() {
        val controller = MainActivityTest.launchController()
        await("coupon dialog and tab pages") { controller.get().supportFragmentManager.fragments.let { all -> all.any { it is HomeCouponDialogFragment } && all.any { it is HomeTabFragment } } }
        controller.recreate()
        val main = controller.get()
        await("the coupon dialog again") { main.supportFragmentManager.fragments.filterIsInstance<HomeCouponDialogFragment>().singleOrNull()?.data?.singleOrNull()?.id == "CT1" }
        await("tab pages again") { main.supportFragmentManager.fragments.any { it is HomeTabFragment && it.list.isNotEmpty() && it.view != null } }
        main.supportFragmentManager.fragments.filterIsInstance<HomeCouponDialogFragment>().single().requireView().findViewById<View>(R.id.closeButton).performClick()
        await("ad dialog") { main.supportFragmentManager.fragments.any { it is HomeAdDialogFragment } }
        controller.recreate()
        await("the coupon dialog first again") { controller.get().supportFragmentManager.fragments.let { all -> all.any { it is HomeCouponDialogFragment } && all.none { it is HomeAdDialogFragment } } }
    }

    /** Signed in, each tap of a deals entry opens the deals once; back on the home a while later, with the saved accounts read again, none opens again. */
    @Test
    fun aDealsEntryOpensTheDealsOncePerTap() {
        val data = MainActivityTest.copyOfData("deals")
        val apphome = data.resolve("apphome.json").toFile()
        apphome.writeText(apphome.readText().replace("\"AppUrl\": \"StaffList\"", "\"AppUrl\": \"ClinchDeal\""))
        backend.serve(data.toFile())
        val main = MainActivityTest.launch()
        LoginActivityTest.logIn(main, "66002468", "802468")
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_home
        val accounts = ViewModelProvider(main)[AccountViewModel::class.java].savedAccounts
        var emissions = 0
        accounts.observe(main) { emissions++ }
        var opened = 0
        val count = { opened += generateSequence { shadowOf(main).nextStartedActivity }.count { it.component?.className == TransactionActivity::class.java.name } }
        val list = main.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single().bindingView.list
        await("home tool menu") { cells(list).any { it is DiamondListCell } }
        val menu = holder(list, cells(list).indexOfFirst { it is DiamondListCell }).findViewById<RecyclerView>(R.id.diamond_list)
        for (tap in 1..2) {
            Thread.sleep(1100)
            holder(menu, 6).performClick()
            await("the deals open") { count(); opened == tap }
        }
        // The deals stay over the main screen for a while; back, the saved accounts are read again.
        val seen = emissions
        MainActivityTest.launched!!.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        MainActivityTest.launched!!.restart().resume()
        await("the saved accounts again") { emissions > seen }
        count()
        assertEquals(2, opened)
    }

    /** A deal tapped signed out opens, once signed in, under its own estate's name, not that of a deal tapped before. */
    @Test
    fun aDealTappedSignedOutOpensUnderItsOwnEstateOnceSignedIn() {
        val data = MainActivityTest.copyOfData("home-deals")
        val apphome = data.resolve("apphome.json").toFile()
        apphome.writeText(apphome.readText().trimEnd().removeSuffix("]") + """, {"Module": 7, "Name": "Deals", "Sort": 7, "Object": [
            {"AvgPrice": 98000, "EstatesName": "Ocean Gardens", "Percent": 0.02}, {"AvgPrice": 91000, "EstatesName": "Harbour View", "Percent": -0.01}]}]""")
        // The shipped user's code twice, for the two sign-ins (a code is taken once).
        val codes = data.resolve("codes.json").toFile()
        codes.writeText(codes.readText().replace("\n]", ",\n {\"Phone\": \"66002468\", \"AreaCode\": \"853\", \"Code\": \"802468\"}\n]"))
        backend.serve(data.toFile())
        val main = MainActivityTest.launch()
        val first = LoginActivityTest.logIn(main, "66002468", "802468")
        // The closed login screen is gone, as on a phone: it watches the accounts no more.
        ViewModelProvider(first)[AccountViewModel::class.java].savedAccounts.removeObservers(first)
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_home
        val list = main.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single().bindingView.list
        await("the deals row") { cells(list).any { it is TransactionCellFactory } }
        val deals = holder(list, cells(list).indexOfFirst { it is TransactionCellFactory }).findViewById<RecyclerView>(R.id.recycler)
        holder(deals, 2).findViewById<View>(R.id.root).performClick()
        assertEquals("Ocean Gardens", MainActivityTest.nextStarted(main, TransactionActivity::class.java).getStringExtra("SEARCH_TITLE"))
        ViewModelProvider(main)[AccountViewModel::class.java].logout()
        await("signed out") { !UserSession.hasUserKeyId }
        holder(deals, 1).findViewById<View>(R.id.root).performClick()
        LoginActivityTest.logIn(main, "66002468", "802468", MainActivityTest.nextStarted(main, LoginActivity::class.java))
        await("the deals open") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("Harbour View", MainActivityTest.nextStarted(main, TransactionActivity::class.java).getStringExtra("SEARCH_TITLE"))
    }

    private fun ids(main: MainActivity, type: Class<out BindingFragment<RefreshListBinding>>): List<String> =
        main.supportFragmentManager.fragments.filterIsInstance(type).flatMap { cells(it.bindingView.recyclerView) }
            .filterIsInstance<HomeBuildingCell>().map { it.building.id.toString() }

    companion object {
        /** Taps the home tool menu's entry [index] once the home modules are in; the screen it starts. */
        @JvmStatic
        fun tapTool(main: MainActivity, index: Int, type: Class<*>): Intent {
            val list = main.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single().bindingView.list
            await("home tool menu") { cells(list).any { it is DiamondListCell } }
            val menu = holder(list, cells(list).indexOfFirst { it is DiamondListCell }).findViewById<RecyclerView>(R.id.diamond_list)
            holder(menu, index).performClick()
            return MainActivityTest.nextStarted(main, type)
        }

        /** Lets the main looper and the backend run until [condition] holds (15 s at most). */
        @JvmStatic
        fun await(what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!condition()) {
                if (System.currentTimeMillis() > end) throw AssertionError("never: $what")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
        }

        /** On screen, with a size, as a user sees it (the start command's rule for what can be tapped). */
        @JvmStatic
        fun shown(view: View): Boolean =
            view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(android.graphics.Rect())

        /**
         * Taps [view] on the screen's own layout, once it shows and no other view drawn over it takes the touch;
         * the touch goes to the view, or to the nearest group around it that takes taps (a row around its label).
         */
        @JvmStatic
        fun press(view: View) {
            view.rootView.requestLayout()
            shadowOf(Looper.getMainLooper()).idle()
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
            assertTrue("$name shows", shown(view))
            assertFalse("$name is drawn over", com.cyrotor.centalinemacau.ui.splash.StartApp.covered(view))
            generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        }

        @JvmStatic
        fun cells(list: RecyclerView): List<Cell> = (list.adapter as CellListAdapter).currentList

        /** The laid-out row at [position], scrolled to first. */
        @JvmStatic
        fun holder(list: RecyclerView, position: Int): View {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
    }
}
