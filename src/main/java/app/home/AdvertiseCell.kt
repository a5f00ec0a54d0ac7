/*
 * Wraps one AdvertiseResponse as a list cell drawn with the single-image layout by
 * SingleImageHolder. The cell is keyed by its picture URL, so ads with the same URL, or two ads
 * that both lack one, get the same key.
 */
package app.home

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.AdvertiseResponse

class AdvertiseCell(
    private val advertise: AdvertiseResponse
) : Cell {

    fun getData() = advertise

    override val viewType: Int
        get() = R.layout.single_image

    override val contentKey: String
        get() = "${advertise.advertise?.pictureUrl}"

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return SingleImageHolder(itemView, support)
    }
}
