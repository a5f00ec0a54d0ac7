package lifecycle

import android.app.Activity

/**
 * Tells block each time the activity's window gains (true) or loses (false) focus.
 */
object FocusObserver {
    fun observe(activity: Activity, block: (Boolean) -> Unit) {
        // Each call adds another listener, and none is removed here.
        activity.window.decorView.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus -> block(hasFocus) }
    }
}
