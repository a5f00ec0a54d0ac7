/*
 * Renders one estate dynamic as a list row. bind2 turns a date-prefixed releaseTime into month-day
 * and year labels, fills in the title and content, and shows up to three document thumbnails
 * through the support image loader. bind2 copies every document path, not just the first three,
 * into imageUrls. The click listeners are set once in init and read that list only at tap time,
 * then open ImageBrowserActivity at the tapped thumbnail's index. This way a recycled holder
 * browses the item it was last bound to.
 */
package app.estate.cell

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setInvisible
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.building.detail.image.ImageBrowserActivity

class DynamicItemHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    /**
     * bind2 blanks both date labels when releaseTime is null or does not start with a date.
     */
    private val monthDay = itemView.findViewById<AppCompatTextView>(R.id.time_month)
    private val yearText = itemView.findViewById<AppCompatTextView>(R.id.time_year)

    private val title = itemView.findViewById<AppCompatTextView>(R.id.content_title)
    private val description = itemView.findViewById<AppCompatTextView>(R.id.content)

    /**
     * The three thumbnails stand for document positions 0, 1 and 2, the same indices used in
     * dtoDocumentList and imageUrls.
     */
    private val image1 = itemView.findViewById<AppCompatImageView>(R.id.image1)
    private val image2 = itemView.findViewById<AppCompatImageView>(R.id.image2)
    private val image3 = itemView.findViewById<AppCompatImageView>(R.id.image3)

    /**
     * Holds the paths of every document of the bound item, in list order. It is refilled on each
     * bind2, so it can hold more entries than there are thumbnails.
     */
    val imageUrls = ArrayList<String>()

    init {
        // When imageUrls is empty the tap does nothing; otherwise the browser gets the full list
        // and starts at index 0.
        image1.setOnDebouncedClickListener {
            if (imageUrls.isNotEmpty()) {
                val intent = Intent(itemView.context, ImageBrowserActivity::class.java)
                intent.putStringArrayListExtra(
                    "PROPERTY_IMAGES",
                    imageUrls
                )
                intent.putExtra("PROPERTY_IMAGES_INDEX", 0)
                intent.putExtra("BOOK_NAME", "户型介绍")
                itemView.context.startActivity(intent)
            }
        }
        // Same as image1, but the browser starts at index 1.
        image2.setOnDebouncedClickListener {
            if (imageUrls.isNotEmpty()) {
                val intent = Intent(itemView.context, ImageBrowserActivity::class.java)
                intent.putStringArrayListExtra(
                    "PROPERTY_IMAGES",
                    imageUrls
                )
                intent.putExtra("PROPERTY_IMAGES_INDEX", 1)
                intent.putExtra("BOOK_NAME", "户型介绍")
                itemView.context.startActivity(intent)
            }
        }
        // Same again, but the browser starts at index 2, the third document.
        image3.setOnDebouncedClickListener {
            if (imageUrls.isNotEmpty()) {
                val intent = Intent(itemView.context, ImageBrowserActivity::class.java)
                intent.putStringArrayListExtra(
                    "PROPERTY_IMAGES",
                    imageUrls
                )
                intent.putExtra("PROPERTY_IMAGES_INDEX", 2)
                intent.putExtra("BOOK_NAME", "户型介绍")
                itemView.context.startActivity(intent)
            }
        }
    }

    /**
     * A cell that is not a DynamicItemCell is ignored, so the labels, thumbnails and imageUrls
     * from the previous bind stay in place.
     */
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is DynamicItemCell) {
            val item = cell.data

            // The pattern demands four digits, a dash, two digits, a dash and two digits at the
            // start, so the substrings below, which reach index 10, stay in range. It checks only
            // the shape, not whether the month or day is valid.
            val dateRegex = "^\\d{4}-\\d{2}-\\d{2}.*$".toRegex()
            if (item.releaseTime != null && dateRegex.matches(item.releaseTime)) {
                // For a value shaped "YYYY-MM-DD hh:mm", characters 5–6 and 8–9 give "MM月DD日", and
                // characters 0–3 give "YYYY年".
                monthDay.text =
                    "${item.releaseTime.substring(5, 7)}月${item.releaseTime.substring(8, 10)}日"
                yearText.text = "${item.releaseTime.substring(0, 4)}年"
            } else {
                // Blanking both labels keeps a recycled holder from showing the previous row's
                // date.
                monthDay.text = ""
                yearText.text = ""
            }
            title.text = item.title
            description.text = item.content

            // Clearing first keeps paths from the previously bound item out of the browser list.
            imageUrls.clear()
            // A null document list leaves imageUrls empty, so the thumbnail taps do nothing.
            item.dtoDocumentList?.forEach { image ->
                imageUrls.add(image.path.toString())
            }
            // More than three documents show the first three; null or zero hide every thumbnail.
            // Each branch sets the visibility of every thumbnail, as holders are recycled.
            when (item.dtoDocumentList?.size?.coerceAtMost(3)) {
                // With one document, only image1 gets a load request, and the other two are
                // hidden.
                1 -> {
                    support.imageLoader?.loadImage(
                        image1,
                        item.dtoDocumentList?.get(0)?.path,
                        R.drawable.image_placeholder_large,
                        R.drawable.image_placeholder_large
                    )
                    image1.visibility = View.VISIBLE
                    image2.setInvisible()
                    image3.setInvisible()
                }

                // With two documents, image1 and image2 each load their own path, and image3 is
                // hidden.
                2 -> {
                    support.imageLoader?.loadImage(
                        image2,
                        item.dtoDocumentList?.get(1)?.path,
                        R.drawable.image_placeholder_large,
                        R.drawable.image_placeholder_large
                    )
                    support.imageLoader?.loadImage(
                        image1,
                        item.dtoDocumentList?.get(0)?.path,
                        R.drawable.image_placeholder_large,
                        R.drawable.image_placeholder_large
                    )
                    image1.visibility = View.VISIBLE
                    image2.visibility = View.VISIBLE
                    image3.setInvisible()
                }

                // With three or more documents each thumbnail shows its own path and none is
                // hidden.
                3 -> {
                    support.imageLoader?.loadImage(
                        image2,
                        item.dtoDocumentList?.get(1)?.path,
                        R.drawable.image_placeholder_large,
                        R.drawable.image_placeholder_large
                    )
                    support.imageLoader?.loadImage(
                        image1,
                        item.dtoDocumentList?.get(0)?.path,
                        R.drawable.image_placeholder_large,
                        R.drawable.image_placeholder_large
                    )
                    support.imageLoader?.loadImage(
                        image3,
                        item.dtoDocumentList?.get(2)?.path,
                        R.drawable.image_placeholder_large,
                        R.drawable.image_placeholder_large
                    )
                    image1.visibility = View.VISIBLE
                    image2.visibility = View.VISIBLE
                    image3.visibility = View.VISIBLE
                }

                else -> {
                    image1.setInvisible()
                    image2.setInvisible()
                    image3.setInvisible()
                }
            }

        }
    }
}
