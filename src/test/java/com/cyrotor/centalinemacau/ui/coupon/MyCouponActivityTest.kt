/*
 * Robolectric tests that sign in on the main screen, open My coupons from the personal tab's menu,
 * and check its tabs, its "all" list, a coupon's detail pages, the coupon centre link and the
 * state kept through recreation. Robolectric records started intents without launching them, so
 * each next screen is built from the intent MainActivityTest.nextStarted returns for it. The
 * shared path is myCoupons, which waits for the menu entry, taps it and builds My coupons, and
 * then all, which waits until the unfiltered tab's list holds an exact count. Each step that
 * depends on loaded data waits with await rather than asserting at once.
 */
package com.cyrotor.centalinemacau.ui.coupon

import androidx.recyclerview.widget.RecyclerView
import com.cyrotor.centalinemacau.ui.main.BackendRule
import coupon.UserCouponCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.coupon.my.MyCouponActivity
import com.cyrotor.centalinemacau.ui.coupon.my.MyCouponFragment
import com.cyrotor.centalinemacau.ui.coupon.my.details.CouponDetailsActivity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.coupon.my.details.CouponDetailFragment
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.login.LoginActivityTest
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragment
import app.coupon.CouponDetailCell
import app.menu.MenuCell
import com.cyrotor.centalinemacau.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.TextView
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.shown
import com.cyrotor.centalinemacau.ui.personal.PersonalFragmentTest.Companion.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My coupons, from the mine menu: the user's own coupons list under "all"; one opens on a page per voucher it holds. */
@RunWith(RobolectricTestRunner::class)
class MyCouponActivityTest {
    @get:Rule val backend = BackendRule()

    /** Taps the mine menu's "My coupons" of the signed-in [main]. */
    private fun myCoupons(main: MainActivity): MyCouponActivity {
        // The fragment tagged "f4" is cast on the next line with no null check, so the wait for it
        // to be resumed must come first.
        await("mine tab") { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == true }
        val menu = (main.supportFragmentManager.findFragmentByTag("f4") as PersonalFragment).bindingView.listFirst
        // Every cell in this list is cast to MenuCell, so it must hold only menu cells; the wait
        // covers entries that arrive after the fragment has resumed.
        await("menu") { cells(menu).any { (it as MenuCell).homeTab.url == "MineCoupon" } }
        // The click on the row only records the start of MyCouponActivity.
        holder(menu, cells(menu).indexOfFirst { (it as MenuCell).homeTab.url == "MineCoupon" }).performClick()
        return Robolectric.buildActivity(MyCouponActivity::class.java,
            MainActivityTest.nextStarted(main, MyCouponActivity::class.java)).setup().get()
    }

    /** The "all" tab's list of [coupons], once it holds [count] coupons. */
    private fun all(coupons: MyCouponActivity, count: Int): RecyclerView {
        // The recycler is captured inside the await lambda so that it can be returned once the
        // wait ends.
        lateinit var list: RecyclerView
        await("all coupons") {
            // The tab fragments share one class, and the "all" tab is the one whose type is null;
            // view != null skips an instance whose view has not been created.
            val all = coupons.supportFragmentManager.fragments.filterIsInstance<MyCouponFragment>().firstOrNull { it.type == null && it.view != null }
            // The also call stores the recycler on every pass, so the list returned is the one
            // that met the count. The count is exact: with count 1, a list of two cells keeps the
            // wait going.
            all != null && cells(all.bindingView.recycler.also { list = it }).size == count
        }
        return list
    }

    @Test
    fun myCouponsListAndOpenOnTheirVouchers() {
        val main = MainActivityTest.launch()
        LoginActivityTest.logIn(main, "66002468", "802468")
        val coupons = myCoupons(main)
        await("tabs") { coupons.binding.tabs.tabCount == 4 }
        assertEquals(coupons.getString(R.string.coupon_all), coupons.binding.tabs.getTabAt(0)!!.text.toString())
        val list = all(coupons, 1)
        assertEquals("UC1", (cells(list)[0] as UserCouponCell).coupon.id)

        // The tap goes to the row's status view, not to the row itself.
        holder(list, 0).findViewById<android.view.View>(R.id.status).performClick()
        val detail = Robolectric.buildActivity(CouponDetailsActivity::class.java,
            MainActivityTest.nextStarted(coupons, CouponDetailsActivity::class.java)).setup().get()
        assertEquals(2, detail.binding.viewPager.adapter!!.itemCount)

        // The coupon centre opens from the image above the tabs.
        tap(coupons.binding.topImage)
        // Its word stands on it.
        val root = coupons.binding.root
        // Only the root's direct children are searched, and single() fails unless exactly one
        // TextView holds the coupon centre title.
        val word = (0 until root.childCount).map(root::getChildAt).filterIsInstance<TextView>().single { it.text == coupons.getString(R.string.coupon_center_title) }
        assertTrue(shown(word) && word.top == coupons.binding.topImage.top)
        MainActivityTest.nextStarted(coupons, CouponActivity::class.java)
    }

    /** Turned, my coupons keep a page per tab, the coupon listed under "all", and its detail keeps its voucher. */
    @Test
    fun myCouponsAndTheirDetailKeepTheirPagesThroughARotation() {
        val main = MainActivityTest.launch()
        LoginActivityTest.logIn(main, "66002468", "802468")
        // A second MyCouponActivity is built from the first one's intent so the test holds a
        // controller that it can recreate.
        val controller = Robolectric.buildActivity(MyCouponActivity::class.java, myCoupons(main).intent).setup()
        await("tabs") { controller.get().binding.tabs.tabCount == 4 }
        // recreate() destroys the activity and builds a new one from its saved state, as a
        // rotation does; controller.get() then returns the new instance.
        controller.recreate()
        val list = all(controller.get(), 1)
        // distinct() keeps the first occurrence of each type in fragment order, so the list must
        // read null for "all", then 0, 1 and -1.
        assertEquals(listOf(null, 0, 1, -1), controller.get().supportFragmentManager.fragments.filterIsInstance<MyCouponFragment>().map { it.type }.distinct())
        holder(list, 0).findViewById<android.view.View>(R.id.status).performClick()
        val detail = Robolectric.buildActivity(CouponDetailsActivity::class.java,
            MainActivityTest.nextStarted(controller.get(), CouponDetailsActivity::class.java)).setup()
        // This is a lambda rather than a value because recreation replaces the fragment and its
        // views; it returns null until the fragment's view exists.
        val title = { detail.get().supportFragmentManager.fragments.filterIsInstance<CouponDetailFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.title)?.text?.toString() }
        await("the voucher") { title() != null }
        // The title is captured before recreation, so the rebuilt page must show the same voucher.
        val shown = title()
        detail.recreate()
        await("the voucher again") { title() == shown }
    }

    /** A new user's coupon received in the coupon centre is marked received there and is the one listed in My coupons. */
    @Test
    fun aCouponReceivedInTheCentreIsListedInMyCoupons() {
        val main = MainActivityTest.launch()
        LoginActivityTest.logIn(main)
        val coupons = myCoupons(main)
        tap(coupons.binding.topImage)
        val centre = Robolectric.buildActivity(CouponActivity::class.java, MainActivityTest.nextStarted(coupons, CouponActivity::class.java)).setup().get()
        val offers = centre.binding.recyclerView
        await("the coupons on offer") { cells(offers).any { it is CouponDetailCell } }
        // As a local function it looks up the row again on each call, so the check after the tap
        // reads the row as it is then bound.
        fun status() = holder(offers, cells(offers).indexOfFirst { it is CouponDetailCell }).findViewById<android.widget.TextView>(R.id.tv_status)
        tap(status())
        await("marked received") { status().text == centre.getString(R.string.coupon_already_receive) }

        // My coupons again, its menu entry tapped a second after the first time.
        Thread.sleep(1_100)
        // Tapping the menu again builds a fresh My coupons screen, and single() requires exactly
        // one coupon there.
        val received = cells(all(myCoupons(main), 1)).map { (it as UserCouponCell).coupon }.single()
        assertEquals("Viewing coupon", received.volumeName)
    }
}
