/*
 * Optionally scrolls the detail list back to its first item, then always runs the given action
 * after the scroll call.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

class ScrollToTopThenRun(
    private val scrollToTop: Boolean,
    private val activity: EstateBookDetailActivity,
    private val then: () -> Unit
) : () -> Unit {
    fun scrollAndRun() {
        if (scrollToTop) activity.binding.recyclerView.scrollToPosition(0)
        then()
    }

    override fun invoke() {
        scrollAndRun()
    }
}
