/*
 * Launch block that passes a SelectEvaluateIntent with the same activity, cell, position and
 * favour type to the scope's startActivity. The cell cast and list lookup only happen when that
 * block runs.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import app.adapter.Cell
import launcher.LaunchScope

class SelectEvaluateLaunchBlock(
    private val activity: EstateBookDetailActivity,
    private val cell: Cell,
    private val position: Int,
    private val favourType: Int
) : (LaunchScope) -> Unit {
    fun launchSelectEvaluate(scope: LaunchScope) {
                    scope.startActivity(SelectEvaluateIntent(activity, cell, position, favourType))
                }

    override fun invoke(p1: LaunchScope) {
        launchSelectEvaluate(p1)
    }
}
