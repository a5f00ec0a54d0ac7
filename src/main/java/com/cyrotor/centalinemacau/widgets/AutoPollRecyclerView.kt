/*
 * Scrolls this list on its own by 8 px on each axis every 16 ms through a self-reposting PollTask.
 * A touch down pauses the scrolling, and a release or cancel restarts it once startPolling has run
 * at least once.
 */
package com.cyrotor.centalinemacau.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoPollRecyclerView(context: Context, attr: AttributeSet?) : RecyclerView(context, attr) {

    var autoPollTask = PollTask(this)
    private var polling = false
    private var resumeAfterTouch = false

    fun startPolling() {
        // Removes any pending task first, so only one repost chain runs at a time.
        if (polling) stopPolling()
        resumeAfterTouch = true
        polling = true
        postDelayed(autoPollTask, 16)
    }

    fun stopPolling() {
        polling = false
        removeCallbacks(autoPollTask)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                if (polling) stopPolling()
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                if (resumeAfterTouch) startPolling()
            }
        }
        return super.onTouchEvent(e)
    }

    companion object
    class PollTask(autoPollRecyclerView: AutoPollRecyclerView) : Runnable {

        /**
         * Holds the view weakly, so a queued task does not keep it reachable; once the view is
         * collected, run just returns.
         */
        private val viewRef = WeakReference(autoPollRecyclerView)

        override fun run() {
            val view = viewRef.get() ?: return
            if (view.polling && view.resumeAfterTouch) {
                view.scrollBy(8, 8)
                view.postDelayed(view.autoPollTask, 16)
            }
        }
    }
}
