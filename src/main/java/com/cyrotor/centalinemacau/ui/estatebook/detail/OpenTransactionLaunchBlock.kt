/*
 * Launch block that passes an OpenTransactionIntent, built from the same activity and cell, to the
 * scope's startActivity; the cell is only cast when that block runs.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import app.adapter.Cell
import launcher.LaunchScope

class OpenTransactionLaunchBlock(
    private val activity: EstateBookDetailActivity,
    private val cell: Cell
) : (LaunchScope) -> Unit {
    fun launchOpenTransaction(scope: LaunchScope) {
                    scope.startActivity(OpenTransactionIntent(activity, cell))
                }

    override fun invoke(p1: LaunchScope) {
        launchOpenTransaction(p1)
    }
}
