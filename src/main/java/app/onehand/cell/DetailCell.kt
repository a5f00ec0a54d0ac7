/*
 * Wraps one OneHandDetailResponse as a row in item_one_hand_detail, and DetailViewHolder reads
 * that response back from oneHandDetailInfo when binding.
 */
package app.onehand.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.OneHandDetailResponse

class DetailCell(val oneHandDetailInfo: OneHandDetailResponse) : Cell {

    override val viewType: Int
        get() = R.layout.item_one_hand_detail

    override fun createViewHolder(itemView: View, support: CellCallbacks): DetailViewHolder {
        return DetailViewHolder(itemView, support)
    }

    /**
     * The key is keyId in string form, so two responses with the same keyId give the same key.
     */
    override val contentKey: String
        get() = oneHandDetailInfo.keyId.toString()
}
