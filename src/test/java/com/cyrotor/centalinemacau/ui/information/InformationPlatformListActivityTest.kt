/*
 * Drives the information platform the way a user reaches it: from the home tool menu into
 * InformationPlatformListActivity, then from its first video into Estate360DetailActivity. Every
 * check uses the data that BackendRule serves. Each list fills asynchronously, so each one is
 * awaited before its contents are asserted.
 */
package com.cyrotor.centalinemacau.ui.information

import app.valrolor.cells.EstateCell
import com.cyrotor.centalinemacau.ui.estate360.Estate360DetailActivity
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.tapTool
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The information platform from the home tool menu: its tabs, the first tab's videos, the featured row, and a video's detail. */
@RunWith(RobolectricTestRunner::class)
class InformationPlatformListActivityTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theToolMenuOpensThePlatformWithItsTabsAndVideos() {
        // The intent is the one tapTool reports for position 1 once the main screen has been
        // launched through the privacy policy and the splash.
        val intent = tapTool(MainActivityTest.launch(), 1, InformationPlatformListActivity::class.java)
        val platform = Robolectric.buildActivity(InformationPlatformListActivity::class.java, intent).setup().get()
        val list = platform.binding.firstList
        // The first list fills from the backend after setup, so the test waits for an EstateCell
        // before reading the tabs or the cells.
        await("videos") { cells(list).any { it is EstateCell } }
        assertEquals(listOf("Estate talk", "Market view"), (0 until platform.binding.tabLayout.tabCount).map { platform.binding.tabLayout.getTabAt(it)!!.text.toString() })
        // The first tab holds exactly one video, so any extra or missing record changes this list.
        assertEquals(listOf("IFT2"), cells(list).map { (it as EstateCell).informationPlatformResponse.keyId })
        // The featured row is awaited on its own, because a filled first list does not mean the
        // recommend adapter has its item yet.
        await("featured") { platform.binding.recyclerViewRecommend.adapter!!.itemCount == 1 }

        holder(list, 0).performClick()
        // nextStarted skips any other started intents, such as a permission request, until it
        // finds the detail activity.
        val video = MainActivityTest.nextStarted(platform, Estate360DetailActivity::class.java)
        assertEquals("IFT2", video.getStringExtra("ESTATE_VIDEO_KEY_ID"))
        // The video's detail is served like a 360 tour's: its title shows.
        val detail = Robolectric.buildActivity(Estate360DetailActivity::class.java, video).setup().get()
        await("video detail") { detail.binding.toolbar.title == "Lotus Court walk-through" }
    }
}
