/*
 * Wraps one evaluation response as a cell rendered by EvaluateItemHolder. Its key joins the id and
 * both counts, so a change in either count gives a new key.
 */
package app.estate.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.EstateEvaluateListResponse

class EvaluateItemCell(val response: EstateEvaluateListResponse) : Cell {

    // ✅ 内容不变即不刷新
    override val contentKey: String
        get() = "${response.keyId}-${response.favourCount}-${response.hootingCount}"

    override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
        return EvaluateItemHolder(view, support)
    }

    override val viewType: Int
        get() = R.layout.item_cell_eva_item
}
