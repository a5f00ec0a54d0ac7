package com.cyrotor.centalinemacau.ui.coupon

import androidx.recyclerview.widget.RecyclerView
import com.cyrotor.centalinemacau.ui.main.BackendRule
import coupon.UserCouponCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.coupon.my.MyCouponActivity
import com.cyrotor.centalinemacau.ui.coupon.my.MyCouponFragment
import com.cyrotor.centalinemacau.ui.coupon.my.details.CouponDetailsActivity
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.login.LoginActivityTest
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.PersonalFragment
import app.menu.MenuCell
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

/** My coupons, from the mine menu: the user's coupons list under "all"; one opens on a page per voucher it holds. */
@RunWith(RobolectricTestRunner::class)
class MyCouponActivityTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun myCouponsListAndOpenOnTheirVouchers() {
        val main = MainActivityTest.launch()
        LoginActivityTest.logIn(main)
        await("mine tab") { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == true }
        val menu = (main.supportFragmentManager.findFragmentByTag("f4") as PersonalFragment).bindingView.listFirst
        await("menu") { cells(menu).any { (it as MenuCell).homeTab.url == "MineCoupon" } }
        holder(menu, cells(menu).indexOfFirst { (it as MenuCell).homeTab.url == "MineCoupon" }).performClick()

        val coupons = Robolectric.buildActivity(MyCouponActivity::class.java,
            MainActivityTest.nextStarted(main, MyCouponActivity::class.java)).setup().get()
        await("tabs") { coupons.binding.tabs.tabCount == 4 }
        assertEquals(coupons.getString(R.string.coupon_all), coupons.binding.tabs.getTabAt(0)!!.text.toString())
        lateinit var list: RecyclerView
        await("all coupons") {
            val all = coupons.supportFragmentManager.fragments.filterIsInstance<MyCouponFragment>().firstOrNull { it.type == null && it.view != null }
            all != null && cells(all.bindingView.recycler.also { list = it }).size == 1
        }
        assertEquals("UC1", (cells(list)[0] as UserCouponCell).coupon.id)

        holder(list, 0).findViewById<android.view.View>(R.id.status).performClick()
        val detail = Robolectric.buildActivity(CouponDetailsActivity::class.java,
            MainActivityTest.nextStarted(coupons, CouponDetailsActivity::class.java)).setup().get()
        assertEquals(2, detail.binding.viewPager.adapter!!.itemCount)

        // The coupon centre opens from the image above the tabs.
        tap(coupons.binding.topImage)
        // Its word stands on it.
        val root = coupons.binding.root
        val word = (0 until root.childCount).map(root::getChildAt).filterIsInstance<TextView>().single { it.text == coupons.getString(R.string.coupon_center_title) }
        assertTrue(shown(word) && word.top == coupons.binding.topImage.top)
        MainActivityTest.nextStarted(coupons, CouponActivity::class.java)
    }
}
