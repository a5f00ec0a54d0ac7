/*
 * Opens FullScreenActivity with a tour key and waits for the web view to load the page the backend
 * returns for that key. The test then checks the loaded page and the toolbar title. The answer
 * arrives off the main thread, so the test polls rather than checking once.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estate360

import android.content.Intent
import android.os.Looper
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.main.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A 360 tour opened full screen: its detail comes from the backend, its title and page show. */
@RunWith(RobolectricTestRunner::class)
class FullScreenActivityTest {
    /**
     * Serves the tour detail for key V001.
     */
    @get:Rule val backend = BackendRule()

    @Test
    fun showsTheTourOfTheKeyGiven() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenActivity::class.java)
            .putExtra("ESTATE_VIDEO_KEY_ID", "V001")
        val controller = Robolectric.buildActivity(FullScreenActivity::class.java, intent)
        // The NoActionBar theme of its manifest line: the screen sets its own toolbar.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        // Setup runs onCreate, which starts the request for the tour detail.
        val activity = controller.setup().get()
        val web = activity.binding.webView
        // Polls up to 500 times, each time advancing the main looper by 20 ms and sleeping 10 ms.
        // That gives the background answer several seconds to reach the web view.
        for (i in 0 until 500) {
            if (shadowOf(web).lastLoadedUrl != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertEquals("https://tour.example/v001/index.html", shadowOf(web).lastLoadedUrl)
        // The toolbar shows the tour's title from the same answer.
        assertEquals("Harbour View 360 tour", activity.binding.toolbar.title.toString())
    }
}
