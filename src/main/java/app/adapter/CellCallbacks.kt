/*
 * Holds an optional ImageLoader and a set of optional listener slots that cells and their view
 * holders use to report events back to a screen. A screen registers a listener through an on… or
 * set… method, and a holder reports an event by calling the matching dispatch… method. Each slot
 * keeps at most one listener, and registering again replaces the earlier one. A dispatch with
 * nothing registered does nothing.
 */
package app.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import image.ImageLoader

open class CellCallbacks(val imageLoader: ImageLoader?) : FragmentHost {
    /**
     * Each slot stays null until registered; a null slot makes its dispatch method a no-op rather
     * than an error.
     */
    var emptyCallback: (() -> Unit)? = null
    var positionCallback: ((Int) -> Unit)? = null
    var textCallback: ((String) -> Unit)? = null
    var rangeCallback: ((Int, Int) -> Unit)? = null
    var viewCallback: ((View, Int, Int) -> Unit)? = null
    var tripleCallback: ((Int, Int, Int) -> Unit)? = null
    var indexCallback: ((Int) -> Unit)? = null

    /**
     * Both overrides only pass through the FragmentHost defaults, so a subclass can replace them
     * with its own activity or view model.
     */
    override val activity2: FragmentActivity?
        get() = super.activity2

    override val viewModelStore: ViewModel?
        get() = super.viewModelStore

    /**
     * Each dispatch forwards its arguments unchanged to the listener of matching shape, so the
     * meaning of the numbers is agreed between the holder that sends them and the screen that
     * registered.
     */
    fun dispatchIndexSelected(index: Int) {
        indexCallback?.invoke(index)
    }

    fun dispatchEmpty() {
        emptyCallback?.invoke()
    }

    fun dispatchPositionSelected(index: Int) {
        positionCallback?.invoke(index)
    }

    fun dispatchTextChanged(content: String) {
        textCallback?.invoke(content)
    }

    fun dispatchRangeChanged(start: Int, end: Int) {
        rangeCallback?.invoke(start, end)
    }

    fun dispatchTripleChanged(start: Int, count: Int, increments: Int) {
        tripleCallback?.invoke(start, count, increments)
    }

    fun dispatchViewClick(view: View, start: Int, position: Int) {
        viewCallback?.invoke(view, start, position)
    }

    /**
     * Registration overwrites the slot; to drop a listener, assign null to the matching property.
     */
    fun onIndexSelected(block: (Int) -> Unit) {
        indexCallback = block
    }

    fun onEmpty(block: () -> Unit) {
        emptyCallback = block
    }

    fun onPositionSelected(block: (Int) -> Unit) {
        positionCallback = block
    }

    fun onTextChanged(block: (String) -> Unit) {
        textCallback = block
    }

    fun onRangeChanged(block: (Int, Int) -> Unit) {
        rangeCallback = block
    }

    fun onTripleChanged(block: (Int, Int, Int) -> Unit) {
        tripleCallback = block
    }

    fun onViewClick(block: (View, Int, Int) -> Unit) {
        viewCallback = block
    }

    // The set…Callback forms that many screens call; the JVM names keep clear of the properties' setters.
    @JvmName("registerIndexCallback")
    fun setIndexCallback(block: (Int) -> Unit) = onIndexSelected(block)

    @JvmName("registerEmptyCallback")
    fun setEmptyCallback(block: () -> Unit) = onEmpty(block)

    @JvmName("registerPositionCallback")
    fun setPositionCallback(block: (Int) -> Unit) = onPositionSelected(block)

    @JvmName("registerTextCallback")
    fun setTextCallback(block: (String) -> Unit) = onTextChanged(block)

    @JvmName("registerRangeCallback")
    fun setRangeCallback(block: (Int, Int) -> Unit) = onRangeChanged(block)

    @JvmName("registerTripleCallback")
    fun setTripleCallback(block: (Int, Int, Int) -> Unit) = onTripleChanged(block)

    @JvmName("registerViewCallback")
    fun setViewCallback(block: (View, Int, Int) -> Unit) = onViewClick(block)
}
