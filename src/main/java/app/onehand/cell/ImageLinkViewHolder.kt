/*
 * Shows a remote image with an optional caption and reports taps on the image through the
 * callbacks. bind2 hides the caption when the title is null or empty. It then starts a Glide
 * bitmap load of url, using the placeholder drawable while loading and on error. When the bitmap
 * arrives, the listener resizes the image view before Glide puts the bitmap into it.
 */
package app.onehand.cell

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cyrotor.centalinemacau.R
import kotlin.math.roundToInt

class ImageLinkViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    val imageView: AppCompatImageView = itemView.findViewById(R.id.imageView)

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.titleText)

    init {
        // Only the image is clickable, and a tap reports absoluteAdapterPosition as it stands at
        // click time.
        imageView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is ImageLinkCell) {
            if (cell.title.isNullOrEmpty()) {
                titleView.setGone()
            } else {
                titleView.setVisible()
                titleView.text = cell.title
            }
            Glide.with(itemView).asBitmap().load(cell.url).placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .addListener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on to show the error drawable as usual.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Keep the image's aspect ratio at the full item width
                        resource?.let {
                            // For example, an item 1080 px wide with an 800 by 400 bitmap gets a
                            // height of 1080 * 400 / 800 = 540 px.
                            imageView.layoutParams.height =
                                ((itemView.width * it.height).toFloat() / it.width).roundToInt()
                        }
                        // Returning false lets Glide set the bitmap on the view itself.
                        return false
                    }

                })
                .into(imageView)
        }
    }
}
