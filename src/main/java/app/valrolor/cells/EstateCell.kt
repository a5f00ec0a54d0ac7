/*
 * Wraps one estate response as a list cell that inflates listitem_estate, is keyed by the
 * response's keyId and builds an EstateViewHolder for its view.
 */
package app.valrolor.cells

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.InformationPlatformResponse

class EstateCell(
    val informationPlatformResponse: InformationPlatformResponse
) : Cell {
    override val viewType: Int
        get() = R.layout.listitem_estate

    override val contentKey: String
        get() = informationPlatformResponse.keyId.toString()

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CellViewHolder {
        return EstateViewHolder(itemView, support)
    }
}
