/*
 * Turns this list into a vertical list that closes the PanelSwitchHelper panel when a touch goes
 * down anywhere except inside one of the listed message views of a row. The check runs only on
 * ACTION_DOWN. The listener always returns false, so it never takes the gesture from the rows.
 * Until setPanelSwitchHelper gives a helper, hiding does nothing.
 */
package com.cyrotor.centalinemacau.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrotor.centalinemacau.R
import com.effective.android.panel.PanelSwitchHelper

class AutoHidePanelRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var panelSwitchHelper: PanelSwitchHelper? = null

    fun setPanelSwitchHelper(helper: PanelSwitchHelper?) {
        panelSwitchHelper = helper
    }

    init {
        layoutManager = LinearLayoutManager(context)
        addOnItemTouchListener(object : OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    // A touch on empty space below the last row finds no child and closes the
                    // panel.
                    val child = rv.findChildViewUnder(e.x, e.y)
                    if (child == null) {
                        dismissPanel()
                        return false
                    }
                    val messageViewIds = intArrayOf(
                        R.id.voicePlayerSelf_previewMessageView,
                        R.id.voicePlayer_previewMessageView,
                        R.id.msgAttachmentSelf_previewMessageView,
                        R.id.msgAttachment_previewMessageView,
                        R.id.shareMsgSelf_previewMessageView,
                        R.id.shareMsg_previewMessageView,
                        R.id.changeHouseSelf_previewMessageView,
                        R.id.changeHouse_previewMessageView
                    )
                    val cmMsgs = messageViewIds.map { child.findViewById<View>(it) }

                    // If the row lacks every one of these message views, it is treated as a plain
                    // row and the panel closes.
                    if (cmMsgs.all { it == null }) {
                        dismissPanel()
                        return false
                    }

                    // Keeps only the message views this row actually contains, since each row
                    // layout holds just some of the listed ids.
                    val v = messageViewIds.map { child.findViewById<View>(it) }.filterNotNull()

                    // Hide the panel unless the touch lands inside one of the message views
                    var value = true
                    for (it in v)
                        // value stays true only if the touch is outside every present view, so a
                        // press inside any one of them keeps the panel open.
                        value = value && !isInside(it, e)

                    if (value) {
                        dismissPanel()
                    }
                }
                return false
            }

            fun dismissPanel() {
                panelSwitchHelper?.hidePanel()
            }

            // Compares screen coordinates from getLocationOnScreen with rawX and rawY, so
            // scrolling and parent offsets do not matter. The bounds are strict, so a touch
            // exactly on an edge counts as outside. For a view at (100, 200) sized 300 by 80, rawX
            // 250 and rawY 240 count as inside.
            fun isInside(view: View?, event: MotionEvent): Boolean {
                if (view == null) return false
                val location = IntArray(2)
                view?.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]

                return x < event.rawX && event.rawX < (x + view.width) &&
                    y < event.rawY && event.rawY < (y + view.height)
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }
}
