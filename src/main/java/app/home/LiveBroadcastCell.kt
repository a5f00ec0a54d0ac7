/*
 * Holds one live-stream entry as a cell that inflates item_home_livebroadcast and is bound by
 * LiveBroadcastHolder.
 */
package app.home

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.HomeLiveInfo

class LiveBroadcastCell(val liveInfo: HomeLiveInfo) : Cell {

    /**
     * Fixed key: it does not change with liveInfo.
     */
    override val contentKey: String = "HomeLiveBroadCastCell"

    override val viewType: Int = R.layout.item_home_livebroadcast

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return LiveBroadcastHolder(itemView, support)
    }

}
