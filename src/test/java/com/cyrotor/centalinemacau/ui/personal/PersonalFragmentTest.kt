package com.cyrotor.centalinemacau.ui.personal

import app.menu.MenuCell
import com.cyrotor.centalinemacau.ui.coupon.my.MyCouponActivity
import com.cyrotor.centalinemacau.ui.favorite.FavoriteListActivity
import com.cyrotor.centalinemacau.ui.history.HistoryActivity
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.login.LoginActivityTest
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.evaluation.EvaluationActivity
import com.cyrotor.centalinemacau.ui.personal.notification.SystemNotificationListActivity
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.StubBackend

/** The mine tab of a logged-in user lists the backend's menu, each group by its sort, and opens its pages. */
@RunWith(RobolectricTestRunner::class)
class PersonalFragmentTest {
    private lateinit var backend: StubBackend

    @Before
    fun start() {
        backend = StubBackend.start(StubBackend.dataFolder(), 0)
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun theMineMenuOpensItsPages() {
        val main = MainActivityTest.launch()
        LoginActivityTest.logIn(main)
        await("mine tab") { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == true }
        val mine = main.supportFragmentManager.findFragmentByTag("f4") as PersonalFragment
        val first = mine.bindingView.listFirst
        val second = mine.bindingView.listSecond
        await("menu") { cells(first).size == 4 && cells(second).size == 3 }
        assertEquals(listOf("MyLove", "BrowsingHistory", "MineCoupon", "MineProperty"), cells(first).map { (it as MenuCell).homeTab.url })
        assertEquals(listOf("Valuation", "SystemMessageList", "Invitation"), cells(second).map { (it as MenuCell).homeTab.url })

        holder(first, 0).performClick()
        MainActivityTest.nextStarted(main, FavoriteListActivity::class.java)
        holder(first, 1).performClick()
        MainActivityTest.nextStarted(main, HistoryActivity::class.java)
        holder(first, 2).performClick()
        MainActivityTest.nextStarted(main, MyCouponActivity::class.java)
        holder(second, 0).performClick()
        MainActivityTest.nextStarted(main, EvaluationActivity::class.java)
        holder(second, 1).performClick()
        MainActivityTest.nextStarted(main, SystemNotificationListActivity::class.java)
    }
}
