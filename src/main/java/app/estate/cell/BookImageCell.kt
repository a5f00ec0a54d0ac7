/*
 * Describes one image-carousel item: it carries image paths, flags and image entities, and
 * supplies the key, the carousel layout and an EstateImageViewHolder.
 */
package app.estate.cell

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.EstateBookDetailImg

class BookImageCell(
    val paths: List<String>,
    val mode: Int,
    var isFavorite: Boolean,
    var isVs: Boolean,
    val isNewHouse: Boolean,
    val pathEntities: List<EstateBookDetailImg>
) : Cell {

    /**
     * With no paths, each read returns a new random number, so two reads of an empty cell's key
     * differ.
     */
    override val contentKey: String
        get() = if (paths.isNotEmpty()) paths[0] else Math.random().toString()

    // Create the ViewHolder for this cell type
    override fun createViewHolder(view: View, support: CellCallbacks): CellViewHolder {
        return EstateImageViewHolder(view, support)
    }

    //每项对应的 xml 布局
    override val viewType: Int
        get() = R.layout.item_general_vp2_carousel
}
