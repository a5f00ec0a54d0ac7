/*
 * Wraps one evaluation record response as a list cell whose view type is the record item layout,
 * binding through EvaluationRecordViewHolder.
 */
package evaluation.ui

import android.view.View

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.EvaluationRecordResponse

class EvaluationRecordCell(val response: EvaluationRecordResponse) : Cell {

    override val viewType: Int
        get() = R.layout.evaluation_record_item

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return EvaluationRecordViewHolder(
            itemView,
            support
        )
    }

    /**
     * Amount 500 and name A give the key 500-A, so records matching on both fields share a key; a
     * null field appears as null.
     */
    override val contentKey: String get() {
        return "${response.evaMoney}-${response.propertyName}"
    }
}
