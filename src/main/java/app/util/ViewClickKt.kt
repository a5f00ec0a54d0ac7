package app.util

import android.view.View

// Ignores clicks that arrive within [debounce] ms of the last handled one
fun View.setOnDebouncedClickListener(debounce: Long = 1000, click: (View) -> Unit = {}) {
    // Captured per call, so each listener set this way keeps its own timer.
    var lastClickTime: Long = 0
    this.setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // Strict greater-than: a click exactly debounce ms later is still dropped.
        if (currentTimeMillis - lastClickTime > debounce) {
            lastClickTime = currentTimeMillis
            click(it)
        }
    }
}
