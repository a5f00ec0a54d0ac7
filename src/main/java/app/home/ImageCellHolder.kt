/*
 * Shows one DiamondCell's picture and reports taps on the row as a selection of its position. The
 * picture is loaded as a bitmap through the shared image loader's Glide request manager. When the
 * bitmap arrives, the view keeps its width and takes the height that matches the picture's aspect
 * ratio.
 */
package app.home

import com.cyrotor.centalinemacau.R
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.math.roundToInt

class ImageCellHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val imageView = itemView.findViewById<AppCompatImageView>(R.id.home_image_cell_image)

    init {
        // absoluteAdapterPosition is read when the tap happens, so the position sent is the row's
        // current one even after items moved.
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is DiamondCell) {
            // The entry's name, for a picture that has not loaded.
            imageView.contentDescription = cell.diamond.name
            // If imageLoader or its requestManager is null, nothing loads and the view keeps
            // whatever it showed before.
            support.imageLoader
                ?.requestManager
                ?.asBitmap()
                ?.load(cell.diamond.paths)
                ?.addListener(object : RequestListener<Bitmap?> {
                    // Returning false lets Glide go on with its normal failure handling for the
                    // target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Keep the width, but dynamically determine the height.
                        resource?.run {
                            imageView.apply {
                                // Example: a 400 px wide view and a 1200×600 bitmap give 400 × 600
                                // / 1200 = 200 px; the product is taken in Int before the float
                                // division. A view not yet laid out has width 0 and gets height 0.
                                layoutParams.height =
                                    ((width * this@run.height).toFloat() / this@run.width).roundToInt()
                            }
                        }
                        // Returning false still lets Glide put the bitmap into imageView.
                        return false
                    }
                })
                ?.into(imageView)
        }
    }

}
