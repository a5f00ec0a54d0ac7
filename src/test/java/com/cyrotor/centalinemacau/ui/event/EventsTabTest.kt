/*
 * Drives the real main screen from MainActivityTest.launch and uses the shared HomeTabTest
 * helpers: await pumps the looper for up to 15 s, cells reads the adapter's current list, and
 * holder lays the list out at 1080×4000 and returns a row. The test waits for two event cells,
 * taps the first and checks the key carried by the detail intent. It then builds
 * EventDetailActivity from that intent and waits for the toolbar title.
 */
package com.cyrotor.centalinemacau.ui.event

import app.activitylist.ActivityListCell
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.event.detail.EventDetailActivity
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The events tab lists the backend's events; one opens on its detail. */
@RunWith(RobolectricTestRunner::class)
class EventsTabTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theEventsTabListsEventsThatOpenOnTheirDetail() {
        val main = MainActivityTest.launch()
        // Selecting the home item is what makes the single EventFragment found next available.
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_home
        // single() fails if there is no EventFragment or more than one.
        val events = main.supportFragmentManager.fragments.filterIsInstance<EventFragment>().single()
        val list = events.bindingView.list
        // Exactly two ActivityListCell rows must appear before the tap.
        await("events") { cells(list).count { it is ActivityListCell } == 2 }

        holder(list, 0).performClick()
        // nextStarted returns the intent that started EventDetailActivity.
        val intent = MainActivityTest.nextStarted(main, EventDetailActivity::class.java)
        val key = (cells(list)[0] as ActivityListCell).event.activityTimeKey
        // The tapped row's activityTimeKey must travel as ACTIVITY_TIME_KEY.
        assertEquals(key, intent.getStringExtra("ACTIVITY_TIME_KEY"))
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup().get()
        // The title shows that the detail loaded for that key.
        await("detail") { detail.binding.toolbar.title?.toString() == "Harbour View open day" }
    }
}
