/*
 * Wraps a whole list of evaluations as one cell shown by EvaluateViewHolder. The key is the list's
 * string form, so it follows whatever each response's toString prints.
 */
package app.estate.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.EstateEvaluateListResponse

class EvaluateListCell(val evaluates: List<EstateEvaluateListResponse>) : Cell {

    override val contentKey: String
        get() = evaluates.toString()

    override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
        return EvaluateViewHolder(view, support)
    }

    override val viewType: Int
        get() = R.layout.item_moment_evaluate
}
