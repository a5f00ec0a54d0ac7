/*
 * Lets a global layout listener be removed later from an activity's root view, holding both only
 * weakly.
 */
package app.lifecycle

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class GlobalLayoutRegistration(
    activity: Activity,
    globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener,
) : Registration {
    private val activityRef = WeakReference(activity)
    private val listenerRef = WeakReference(globalLayoutListener)

    override fun unregister() {
        val activity = activityRef.get()
        val listener = listenerRef.get()
        // If either was already collected there is nothing to remove; both references are cleared
        // regardless, so later calls do nothing.
        if (activity != null && listener != null) {
            ActivityViews.rootViewOf(activity).viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        activityRef.clear()
        listenerRef.clear()
    }
}
