/*
 * Holds at most one floating view at a time in the shared current field. with() starts a Builder
 * whose setters only record options. show() first closes whatever is current, then inflates the
 * layout against the activity's decor view and wires dragging if asked. It adds the view, makes
 * this builder current and then runs the show callback. configure() removes the current view and
 * forgets the builder.
 */
package app.picker

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.pickeroption.SortType
import app.pickeroption.TimeRange

/**
 * The floating window a page shows over its content (the 360 page's small video player): one
 * layout at a time, added to the activity's window until configure() closes it.
 */
object ImagePicker {
    /**
     * This field is shared across activities, so showing a window on one activity closes the one
     * showing on another.
     */
    private var current: Builder? = null

    fun with(activity: Activity) = Builder(activity)

    /** Closes the floating window that is showing, if any. */
    fun configure() {
        current?.dismiss()
        current = null
    }

    /**
     * Compares by identity, so this is true only for the exact activity whose builder is current.
     */
    fun isShowing(activity: Activity) = current?.activity === activity

    class Builder internal constructor(internal val activity: Activity) {
        private var layoutId = 0
        private var onInflate: (View) -> Unit = {}
        private var timeRange = TimeRange.ALL_TIME
        private var draggable = false
        private var sortType = SortType.DEFAULT
        private var onShow: () -> Unit = {}
        private var view: View? = null

        fun setLayout(layoutId: Int, block: (View) -> Unit) = apply {
            this.layoutId = layoutId
            onInflate = block
        }

        fun setTimeRange(range: TimeRange) = apply { timeRange = range }

        /** Whether the window can be dragged. */
        fun setEnabled(enabled: Boolean) = apply { draggable = enabled }

        fun setSortType(type: SortType) = apply { sortType = type }

        /** Runs once the window shows. */
        fun registerCallbacks(block: () -> Unit) = apply { onShow = block }

        @SuppressLint("ClickableViewAccessibility")
        fun show() {
            configure()
            val root = activity.window.decorView as ViewGroup
            // With attachToRoot false the view gets the decor view's layout params but is added
            // only by addView below, after onInflate has set it up.
            val floatView = LayoutInflater.from(activity).inflate(layoutId, root, false)
            onInflate(floatView)
            if (draggable) {
                // rawX and rawY are screen coordinates, so each move adds the finger's change
                // since the last event; a finger going from x 100 to x 130 shifts the view 30
                // pixels right.
                var lastX = 0f
                var lastY = 0f
                floatView.setOnTouchListener { v, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> { lastX = event.rawX; lastY = event.rawY }
                        MotionEvent.ACTION_MOVE -> {
                            v.translationX += event.rawX - lastX
                            v.translationY += event.rawY - lastY
                            lastX = event.rawX
                            lastY = event.rawY
                        }
                    }
                    // Returning true keeps the rest of the gesture coming to this listener.
                    true
                }
            }
            root.addView(floatView)
            view = floatView
            current = this
            onShow()
        }

        internal fun dismiss() {
            // Removes the view from whichever parent holds it; a builder that was never shown does
            // nothing here.
            view?.let { (it.parent as? ViewGroup)?.removeView(it) }
            view = null
        }
    }
}
