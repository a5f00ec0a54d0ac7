/*
 * A row for an image with an optional title, which ImageLinkViewHolder loads from url into
 * item_imagelink.
 */
package app.onehand.cell

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class ImageLinkCell(val title: String?, val url: String?) : Cell {

    override val viewType: Int
        get() = R.layout.item_imagelink

    override fun createViewHolder(itemView: View, support: CellCallbacks): ImageLinkViewHolder {
        return ImageLinkViewHolder(itemView, support)
    }

    /**
     * A null part becomes the text null, so a null title with url x gives the key null_x.
     */
    override val contentKey: String
        get() = title.toString()+"_"+url
}
