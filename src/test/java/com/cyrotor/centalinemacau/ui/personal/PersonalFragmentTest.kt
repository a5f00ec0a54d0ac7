/*
 * Tests the mine tab of a logged-in user and provides helpers that other test classes import. The
 * test waits for the fragment tagged f4 to resume and its grids to fill. It then checks which menu
 * urls appear in which grid and in what order, and taps entries to check the activities they
 * start. In the companion, mineTab launches and logs in, mine finds the tab, and open finds an
 * entry in the visible grid and builds its activity. tap and yes press views only when a user
 * could see them, and relayout runs a layout pass by idling the main looper. startWorkManager and
 * stopWorkManager set and clear a WorkManager delegate and are used as a pair.
 */
package com.cyrotor.centalinemacau.ui.personal

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.menu.MenuCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.widgets.WhetherToConfirmDialog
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mine tab of a logged-in user lists the backend's menu, each group by its sort, and opens its pages. */
@RunWith(RobolectricTestRunner::class)
class PersonalFragmentTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theMineMenuOpensItsPages() {
        val main = MainActivityTest.launch()
        LoginActivityTest.logIn(main)
        // The PersonalFragment is found by its tag f4. Waiting for it to resume ensures its
        // binding and grids exist before they are read.
        await("mine tab") { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == true }
        val mine = main.supportFragmentManager.findFragmentByTag("f4") as PersonalFragment
        val first = mine.bindingView.listFirst
        val second = mine.bindingView.listSecond
        // Waits for exactly 4 entries in the first grid and 6 in the second.
        await("menu") { cells(first).size == 4 && cells(second).size == 6 }
        // A user sees the user's grids; the agent's grid stays in its hidden card, and the menu
        // loaded before the login (no user key) brought no agent's entries into any grid.
        assertFalse(mine.bindingView.listThird.isShown)
        val agentOnly = setOf("MyCustomer", "Scan", "PrivateDomainHousing")
        // The hidden third grid is checked as well, so no agent-only url reaches any grid.
        for (list in listOf(first, second, mine.bindingView.listThird)) {
            assertTrue(cells(list).none { (it as MenuCell).homeTab.url in agentOnly })
        }
        // These positions are the ones the clicks below rely on: first[0] MyLove, first[1]
        // BrowsingHistory, first[2] MineCoupon, second[0] Valuation, second[1] SystemMessageList,
        // second[3] Shooting360.
        assertEquals(listOf("MyLove", "BrowsingHistory", "MineCoupon", "MineProperty"), cells(first).map { (it as MenuCell).homeTab.url })
        assertEquals(listOf("Valuation", "SystemMessageList", "Invitation", "Shooting360", "SaleActivity", "StaffInteractive"), cells(second).map { (it as MenuCell).homeTab.url })

        // Only the first entry goes through tap, which also checks that it is visible. The rest
        // are clicked directly.
        tap(holder(first, 0))
        MainActivityTest.nextStarted(main, FavoriteListActivity::class.java)
        holder(first, 1).performClick()
        MainActivityTest.nextStarted(main, HistoryActivity::class.java)
        holder(first, 2).performClick()
        MainActivityTest.nextStarted(main, MyCouponActivity::class.java)
        holder(second, 0).performClick()
        MainActivityTest.nextStarted(main, EvaluationActivity::class.java)
        holder(second, 1).performClick()
        MainActivityTest.nextStarted(main, SystemNotificationListActivity::class.java)
        // Index 3 is Shooting360, which starts Take360Activity; index 2, Invitation, is not
        // opened.
        holder(second, 3).performClick()
        MainActivityTest.nextStarted(main, Take360Activity::class.java)
    }

    companion object {
        /**
         * Taps [view] as a user can: scrolled into view, it has a size on screen and shows a word
         * or a picture (itself or a view inside it).
         */
        @JvmStatic
        fun tap(view: View) {
            // Twice: a picture that arrives during the first layout can move the view again.
            repeat(2) {
                relayout(view)
                // With immediate true, the parents scroll the view's whole bounds into sight at
                // once instead of animating.
                view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            }
            // A final layout after the last scroll, so the visibility check reads the settled
            // position.
            relayout(view)
            // Names the view in the failure message by its resource entry name. A view without an
            // id makes the lookup throw, so its toString is used instead.
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
            // getGlobalVisibleRect is false when no part of the view is on screen, and shows
            // requires text, a hint or a picture somewhere inside it.
            assertTrue("$name can be seen and tapped", view.getGlobalVisibleRect(Rect()) && shows(view))
            view.performClick()
        }

        /** Taps Yes in the confirm dialog (WhetherToConfirmDialog) that [activity] shows, once it shows. */
        @JvmStatic
        fun yes(activity: FragmentActivity) {
            // The dialog is looked up by the fragment tag equal to WhetherToConfirmDialog's class
            // name, and its view must exist before tvConfirm can be found.
            val tag = WhetherToConfirmDialog::class.java.name
            await("asked to confirm") { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
            tap(activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(R.id.tvConfirm))
        }

        /** Lays the window out again as a frame does (HomeTabTest.holder lays a list out at a size of its own). */
        @JvmStatic
        fun relayout(view: View) {
            // requestLayout on the root only marks the window dirty. The 50 ms of main-looper time
            // lets the pending layout run.
            view.rootView.requestLayout()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        /**
         * Recursive: a TextView counts with text or a hint, an ImageView with a drawable, a
         * ViewGroup when any child shows. Any other view counts as showing nothing, and any view
         * not shown fails at once.
         */
        private fun shows(view: View): Boolean = view.isShown && when (view) {
            is TextView -> !view.text.isNullOrEmpty() || !view.hint.isNullOrEmpty()
            is ImageView -> view.drawable != null
            is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it)) }
            else -> false
        }

        /**
         * The WorkManager that the startup provider gives the app on a device (the settings screens
         * measure the cache with it); Robolectric installs no manifest providers, so a test starts
         * one, on an in-memory database, and [stopWorkManager] drops it.
         */
        @JvmStatic
        fun startWorkManager() {
            // A default configuration; its task executor backs the WorkManagerTaskExecutor passed
            // in.
            val configuration = Configuration.Builder().build()
            WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                WorkManagerTaskExecutor(configuration.taskExecutor), true))
        }

        /**
         * Clearing the delegate means later tests do not reuse this instance.
         */
        @JvmStatic
        fun stopWorkManager() = WorkManagerImpl.setDelegate(null)

        /** Launches the app, logs the user in on the mine tab (a new user, or the shipped one) and waits for its menu. */
        @JvmStatic @JvmOverloads
        fun mineTab(shipped: Boolean = false): MainActivity {
            val main = MainActivityTest.launch()
            // shipped logs in with the shipped user's phone and code; otherwise
            // LoginActivityTest.logIn uses its defaults.
            if (shipped) LoginActivityTest.logIn(main, "66002468", "802468") else LoginActivityTest.logIn(main)
            // The second grid filling shows that the logged-in menu has arrived.
            await("mine menu") { mine(main).let { cells(it.bindingView.listSecond).isNotEmpty() } }
            return main
        }

        @JvmStatic
        fun mine(main: MainActivity): PersonalFragment {
            // The same wait as in theMineMenuOpensItsPages, so callers may ask for the tab right
            // after launching.
            await("mine tab") { main.supportFragmentManager.findFragmentByTag("f4")?.isResumed == true }
            return main.supportFragmentManager.findFragmentByTag("f4") as PersonalFragment
        }

        /** Taps the mine menu's entry [url], in the grid that the user sees, and builds the screen it starts. */
        @JvmStatic
        fun <T : Activity> open(main: MainActivity, url: String, type: Class<T>): T {
            val mine = mine(main)
            // All three grids are searched, because which of them the user sees depends on the
            // login.
            val lists = listOf(mine.bindingView.listFirst, mine.bindingView.listSecond, mine.bindingView.listThird)
            // Before the login's menu arrives, the first group stands in the hidden staff grid.
            var row: View? = null
            // Each poll lays the window out again and takes the first shown grid that holds url.
            // The row is null until its holder is bound, so the loop waits until a bound row is
            // shown.
            await("$url in the mine menu") {
                relayout(mine.bindingView.listFirst)
                val list = lists.firstOrNull { list -> list.isShown && cells(list).any { (it as MenuCell).homeTab.url == url } }
                row = list?.let { l -> l.findViewHolderForAdapterPosition(cells(l).indexOfFirst { (it as MenuCell).homeTab.url == url })?.itemView }
                row?.isShown == true
            }
            // tap checks again that the row is on screen and shows something before clicking it.
            tap(row!!)
            // The new screen is built from the intent that the main activity started; nextStarted
            // checks the type against type.
            return Robolectric.buildActivity(type, MainActivityTest.nextStarted(main, type)).setup().get()
        }
    }
}
