package com.cyrotor.centalinemacau.ui.estatebook.comments

import android.content.Intent
import android.os.Looper
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.main.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The estate's comments: an empty comment is refused, and nobody signed in is sent to log in first. */
@RunWith(RobolectricTestRunner::class)
class CommentsListActivityTest {
    @get:Rule val backend = BackendRule()

    /** Lets the send button's 1 s debounce pass, whichever clock it reads. */
    private fun idle() {
        // The wall-clock sleep covers a debounce that reads system time. The looper advance covers
        // one that posts on the paused main looper. 1100 ms is the 1 s window plus 100 ms of
        // margin.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    @Test
    fun postingNeedsTextAndASignedInUser() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            CommentsListActivity::class.java,
            Intent(app, CommentsListActivity::class.java).putExtra("KEY_ID", "E001")
        )
        // The NoActionBar theme of its manifest line: the screen sets its own toolbar.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // Work posted during setup runs before the first click.
        idle()

        activity.binding.searchInput.setText("")
        activity.binding.send.performClick()
        // Lets the click's debounce pass and any toast it posts be shown before the toast is read.
        idle()
        assertEquals(app.getString(R.string.toast_no_comment_hint), ShadowToast.getTextOfLatestToast())
        // Robolectric hands out each started activity once, so null here means the empty comment
        // started nothing, not even the login screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        activity.binding.searchInput.setText("Bright flats, quiet street")
        activity.binding.send.performClick()
        idle()
        // With text but no signed-in user, the next started screen must be the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
