/*
 * Base lifecycle callbacks that ignore every event except the destruction of one chosen activity.
 * When that activity is destroyed, the watcher unregisters itself from the activity's application
 * and then calls onTargetDestroyed.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * @description 用于监听activity的生命周期方法的回调
 */

abstract class ActivityLifecycleWatcher(
    /**
     * The target [Activity] to check for lifecycle callbacks.
     */
    val targetActivity: Activity,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == targetActivity) {
            // Unregistering before the callback means onTargetDestroyed runs once and the
            // application no longer holds this watcher or its activity.
            targetActivity.application.unregisterActivityLifecycleCallbacks(this)
            onTargetDestroyed()
        }
    }

    /** Called when the [targetActivity] is destroyed. */
    abstract fun onTargetDestroyed()

}
