/*
 * Loads a PhotoCell's url into a PhotoView through the callbacks' image loader.
 */
package app.buildinglist

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.github.chrisbanes.photoview.PhotoView

class PhotoViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    val photoView = itemView.findViewById<PhotoView>(R.id.photoView)

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is PhotoCell) {
            // If there is no image loader the call is skipped; the same default drawable is passed
            // for both resource arguments.
            support.imageLoader?.load(
                photoView,
                cell.url,
                R.drawable.artist_veiwpager_default,
                R.drawable.artist_veiwpager_default
            )
        }
    }
}
