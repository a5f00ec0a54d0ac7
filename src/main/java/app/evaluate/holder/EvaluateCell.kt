/*
 * Wraps one estate evaluation response as an adapter cell that inflates cell_evaluate, uses the
 * response keyId string as its content key, and creates an EvaluateHolder with the shared
 * callbacks.
 */
package app.evaluate.holder

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.EstateEvaluateListResponse

class EvaluateCell(
    val response: EstateEvaluateListResponse
) : Cell {

    override val viewType: Int
        get() = R.layout.cell_evaluate

    override val contentKey: String
        get() = response.keyId.toString()

    override fun createViewHolder(itemView: View, support: CellCallbacks): EvaluateHolder {
        return EvaluateHolder(itemView, support)
    }

}
