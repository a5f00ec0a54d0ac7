/*
 * Wraps one activity detail as a list cell, together with an active flag and optional highlight
 * text for its view holder, and creates an ActivityViewHolder for the cell_activity layout.
 */
package app.ui.cell

import android.text.SpannableStringBuilder
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.ActivityDetailResponse
import com.cyrotor.centalinemacau.R

class ActivityCell(
    val detail: ActivityDetailResponse,
    val active: Boolean,
    val highlight: SpannableStringBuilder?
) : Cell {
    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return ActivityViewHolder(itemView, support)
    }

    override val viewType: Int get() = R.layout.cell_activity
    /**
     * A missing activity or title gives the string "null" as the key.
     */
    override val contentKey: String get() = detail.activity?.title.toString()
}
