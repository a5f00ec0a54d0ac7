/*
 * Describes one list row of estate 360 media, holding string lists, response entities and a mode.
 * The adapter uses it to inflate item_estate_360 and build an Estate360ViewHolder.
 */
package app.estate.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Estate360Response

class Estate360Cell(
    val kidAero: List<String>,
    val kid360: List<String>,
    val kidKol: List<String>,
    val paths: List<Estate360Response>,
    val mode: Int,
    val dataVideo: List<Estate360Response>?,
    val kidAeroEntity: List<Estate360Response>?,
    val kid360Entity: List<Estate360Response>?,
    val kidKolEntity: List<Estate360Response>?,
) : Cell {

    override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
        return Estate360ViewHolder(itemView, support)
    }

    override val contentKey: String get() {
        // The key is the first path's keyId. With no paths, every read returns a new random
        // number, so no two reads match.
        return if (paths.isNotEmpty()) paths[0].keyId.toString() else Math.random().toString()
    }

    override val viewType: Int get() {
        return R.layout.item_estate_360
    }

}
