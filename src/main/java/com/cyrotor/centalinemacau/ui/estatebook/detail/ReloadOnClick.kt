/*
 * Callback that reloads the detail screen through refreshDetail each time it runs.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

class ReloadOnClick(private val activity: EstateBookDetailActivity) : () -> Unit {
    fun reload() {
        activity.refreshDetail()
    }

    override fun invoke() {
        reload()
    }
}
