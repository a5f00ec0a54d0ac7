package app.backpress

import android.app.Activity
import app.picker.ImagePicker

/** Lets a page's floating window take the back press before the page closes. */
object BackPressGuard {
    /** Closes the activity's floating window and says so; false when none shows. */
    fun consume(activity: Activity): Boolean {
        // Checked first, so the back press passes on to the page when no window shows.
        if (!ImagePicker.isShowing(activity)) return false
        // This call closes the window; it runs only after the check above found one showing.
        ImagePicker.configure()
        return true
    }

    /** Closes any floating window left when its page goes. */
    fun release() = ImagePicker.configure()
}
