/*
 * Drives the map search end to end under Robolectric. openMap goes from the building search,
 * through a submitted query and the list's map menu item, to MapToFindRoomActivity. Each activity
 * is built from the intent the one before it started, so it arrives already set up. The test then
 * checks the layout and taps a district marker to reach building level. It taps a building marker
 * to fill the bottom sheet's list, and opens a row's detail. tap depends on the map's camera
 * having settled, because it aims at a point projected with the current zoom and centre.
 */
package com.cyrotor.centalinemacau.ui.map

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.building2.BuildingItem
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.building.List.BuildingListActivity
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.await
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.cells
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.holder
import com.cyrotor.centalinemacau.ui.home.HomeTabTest.Companion.shown
import com.cyrotor.centalinemacau.ui.home.search.BuildingSearchActivity
import com.cyrotor.centalinemacau.ui.home.search.BuildingSearchActivityTest
import com.cyrotor.centalinemacau.ui.main.BackendRule
import com.cyrotor.centalinemacau.ui.main.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Finding by map, from the home tab's search through the building list's map button. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    @get:Rule val backend = BackendRule()

    private fun openMap(): MapToFindRoomActivity {
        val search = Robolectric.buildActivity(BuildingSearchActivity::class.java, BuildingSearchActivityTest.open()).setup().get()
        // Blocks until the search list shows at least one cell, so the submit below runs against a
        // loaded screen.
        await("entries") { cells(search.binding.listView).isNotEmpty() }
        BuildingSearchActivityTest.submit(search, "harbour")
        val list = Robolectric.buildActivity(BuildingListActivity::class.java,
            MainActivityTest.nextStarted(search, BuildingListActivity::class.java)).setup().get()
        // The menu item only records a start of MapToFindRoomActivity; the next line reads that
        // intent back and builds the activity from it.
        shadowOf(list).clickMenuItem(R.id.action_map)
        return Robolectric.buildActivity(MapToFindRoomActivity::class.java,
            MainActivityTest.nextStarted(list, MapToFindRoomActivity::class.java)).setup().get()
    }

    /** A finger's tap just above the point, where a marker's image stands. */
    private fun tap(map: MapView, at: LatLng) {
        // The pixel point comes from the map's projection at call time, so tapping before the
        // camera moves finish would hit the old position.
        val p = map.map.projection.toScreenLocation(at)
        val time = SystemClock.uptimeMillis()
        // Down and up land on the same spot 50 ms apart, which reads as a tap rather than a drag
        // or long press.
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y - 5f, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, p.x.toFloat(), p.y - 5f, 0))
    }

    @Test
    fun aRegionMarkerZoomsToItsBuildingsAndABuildingMarkerListsWhatIsThere() {
        val screen = openMap()
        // The drawing surface waits for the draw button; the rows stand in the bottom sheet.
        assertFalse(screen.binding.strokeView.isShown)
        assertTrue(screen.binding.contentList.parent === screen.binding.scrollLayout)
        // Picks the one MapView among the coordinator's direct children; single() fails the test
        // if there are none or several.
        val map = screen.binding.coordinatorLayout.let { c -> (0 until c.childCount).map(c::getChildAt).filterIsInstance<MapView>().single() }
        // Runs pending main-looper work so layout has measured the map before its height is
        // compared with the coordinator's.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the map fills the screen", shown(map) && map.height == screen.binding.coordinatorLayout.height)
        // The area tree's first district opens at the area level.
        await("area level") { map.map.mapStatus.zoom < 16f && map.map.mapStatus.target?.latitude == 22.155 }
        tap(map, LatLng(22.156, 113.557)) // Taipa Central
        await("building level") { map.map.mapStatus.zoom == 17f && map.map.mapStatus.target?.latitude == 22.156 }
        shadowOf(Looper.getMainLooper()).idle() // the map tells the screen of the new zoom: building markers
        tap(map, LatLng(22.157, 113.556)) // Harbour View
        await("its listings") { cells(screen.binding.contentList).isNotEmpty() }
        // Exactly one row, the tapped building, shows the list was narrowed to that marker.
        assertEquals(listOf("Harbour View"), cells(screen.binding.contentList).map { (it as BuildingItem).inner.building })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the marker's rows show", shown(screen.binding.contentList))
        // A row opens that listing's detail.
        holder(screen.binding.contentList, 0).performClick()
        // The row's click starts BuildingDetailActivity, whose PROPERTY_ID extra must be that
        // listing's id.
        assertEquals("101", MainActivityTest.nextStarted(screen, BuildingDetailActivity::class.java).getStringExtra("PROPERTY_ID"))
    }
}
