/*
 * Opens ImageAndVideoBrowserActivity with two picture entries passed as a parcelable list,
 * together with a title. The test checks the title and that one child view is built per picture.
 * It then checks that the play button of the entry with a video starts VideoStandardPlayerActivity
 * and passes that video's address. The controller is closed by use when the test ends.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail.image

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.DtoPropertyWithVideoList
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.video.VideoStandardPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A unit's pictures open in the browser; the play button of a video entry opens the standard player. */
@RunWith(RobolectricTestRunner::class)
class ImageAndVideoBrowserActivityTest {

    @Test
    fun videoEntryOpensTheStandardPlayer() {
        val video = "https://video.example/unit.mp4"
        // The first entry carries a video. The second has empty strings for everything but its
        // picture, so the list mixes both kinds.
        val pictures = arrayListOf(
            DtoPropertyWithVideoList("U1", "A", "https://img.example/a.jpg", video),
            DtoPropertyWithVideoList("", "", "https://img.example/b.jpg", "")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageAndVideoBrowserActivity::class.java)
            .putParcelableArrayListExtra("PROPERTY_IMAGES", pictures)
            .putExtra("BOOK_NAME", "Units")
        Robolectric.buildActivity(ImageAndVideoBrowserActivity::class.java, intent).use { controller ->
            val activity = controller.get()
            // The theme is set on the activity before setup, so it is in place when the views are
            // inflated in onCreate.
            activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            controller.setup()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Units", activity.binding.title.text.toString())
            // One child per picture entry: two entries give two children.
            assertEquals(2, activity.binding.linearLayout.childCount)

            // Position 0 is the entry with a video, so its play button must be visible.
            val holder = activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!
            val play = holder.itemView.findViewById<View>(R.id.playButton)
            assertEquals(View.VISIBLE, play.visibility)
            play.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(VideoStandardPlayerActivity::class.java.name, started.component?.className)
            // The player receives the video address itself under this extra.
            assertEquals(video, started.getStringExtra("ESTATE_VIDEO_KEY_ID"))
        }
    }
}
