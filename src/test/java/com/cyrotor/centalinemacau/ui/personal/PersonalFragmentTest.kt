package com.cyrotor.centalinemacau.ui.personal

import android.app.Activity
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.menu.MenuCell
import com.cyrotor.centalinemacau.ui.coupon.my.MyCouponActivity
import com.cyrotor.centalinemacau.ui.favorite.FavoriteListActivity
import com.cyrotor.centalinemacau.ui.history.HistoryActivity
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.login.LoginActivityTest
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivity
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import com.cyrotor.centalinemacau.ui.personal.evaluation.EvaluationActivity
import com.cyrotor.centalinemacau.ui.personal.notification.SystemNotificationListActivity
import com.cyrotor.centalinemacau.ui.personal.take360.Take360Activity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mine tab of a logged-in user lists the backend's menu, each group by its sort, and opens its pages. */
@RunWith(RobolectricTestRunner::class)
class PersonalFragmentTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theMineMenuOpensItsPages() {
        val main = MainActivityTest.launch()
        LoginActivityTest.logIn(main)
        await("mine tab") { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == true }
        val mine = main.supportFragmentManager.findFragmentByTag("f4") as PersonalFragment
        val first = mine.bindingView.listFirst
        val second = mine.bindingView.listSecond
        await("menu") { cells(first).size == 4 && cells(second).size == 5 }
        assertEquals(listOf("MyLove", "BrowsingHistory", "MineCoupon", "MineProperty"), cells(first).map { (it as MenuCell).homeTab.url })
        assertEquals(listOf("Valuation", "SystemMessageList", "Invitation", "Shooting360", "SaleActivity"), cells(second).map { (it as MenuCell).homeTab.url })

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
        holder(second, 3).performClick()
        MainActivityTest.nextStarted(main, Take360Activity::class.java)
    }

    companion object {
        /**
         * The WorkManager that the startup provider gives the app on a device (the settings screens
         * measure the cache with it); Robolectric installs no manifest providers, so a test starts
         * one, on an in-memory database, and [stopWorkManager] drops it.
         */
        @JvmStatic
        fun startWorkManager() {
            val configuration = Configuration.Builder().build()
            WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                WorkManagerTaskExecutor(configuration.taskExecutor), true))
        }

        @JvmStatic
        fun stopWorkManager() = WorkManagerImpl.setDelegate(null)

        /** Launches the app, logs the user in on the mine tab and waits for its menu. */
        @JvmStatic
        fun mineTab(): MainActivity {
            val main = MainActivityTest.launch()
            LoginActivityTest.logIn(main)
            await("mine menu") { mine(main).let { cells(it.bindingView.listSecond).isNotEmpty() } }
            return main
        }

        @JvmStatic
        fun mine(main: MainActivity): PersonalFragment {
            await("mine tab") { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == true }
            return main.supportFragmentManager.findFragmentByTag("f4") as PersonalFragment
        }

        /** Taps the mine menu's entry [url] and builds the screen it starts. */
        @JvmStatic
        fun <T : Activity> open(main: MainActivity, url: String, type: Class<T>): T {
            val mine = mine(main)
            for (list in listOf(mine.bindingView.listFirst, mine.bindingView.listSecond, mine.bindingView.listThird)) {
                val at = cells(list).indexOfFirst { (it as MenuCell).homeTab.url == url }
                if (at < 0) continue
                holder(list, at).performClick()
                return Robolectric.buildActivity(type, MainActivityTest.nextStarted(main, type)).setup().get()
            }
            throw AssertionError("no $url in the mine menu")
        }
    }
}
