package com.cyrotor.centalinemacau.ui.estatebook.detail

import app.adapter.Cell
import android.content.Intent
import app.estate.cell.EvaluateListCell

/**
 * Runs the favour call once the user is signed in (the intent, if any, is not read). It throws if
 * the cell is not an EvaluateListCell or the position is outside its list.
 */
class SelectEvaluateIntent(
    private val activity: EstateBookDetailActivity,
    private val cell: Cell,
    private val position: Int,
    private val favourType: Int
) : (Intent?) -> Unit {
    fun configureIntent(intent: Intent?) {
                        activity.favourEvaluate(
                            (cell as EvaluateListCell).evaluates[position].keyId.toString(),
                            favourType
                        )
                    }

    override fun invoke(p1: Intent?) {
        configureIntent(p1)
    }
}
