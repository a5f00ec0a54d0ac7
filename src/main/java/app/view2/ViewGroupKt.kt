/*
 * Adds index-based iteration over a ViewGroup's children; hasNext rereads childCount each time, so
 * removals through remove() are tracked.
 */
package app.view2

import android.view.View
import android.view.ViewGroup

// Each iteration of the sequence starts a fresh iterator over the children.
fun ViewGroup.children(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> = this@children.iterator()
}

fun ViewGroup.iterator(): MutableIterator<View> {
    return object : MutableIterator<View> {
        var index = 0

        override fun next(): View {
            val next = getChildAt(index++)
            return next ?: throw IndexOutOfBoundsException()
        }

        override fun hasNext(): Boolean {
            return index < childCount
        }

        override fun remove() {
            // Stepping back keeps the next child in reach: after next returns child 0, removing it
            // resets index to 0, which now holds the old child 1.
            removeViewAt(--index)
        }
    }
}
