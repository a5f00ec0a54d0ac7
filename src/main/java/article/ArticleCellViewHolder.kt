package article

import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cyrotor.centalinemacau.R
import app.util.setOnDebouncedClickListener
import app.util.toDateOnly

class ArticleCellViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    val title = itemView.findViewById<AppCompatTextView>(R.id.title)
    val time = itemView.findViewById<AppCompatTextView>(R.id.time)
    val image = itemView.findViewById<AppCompatImageView>(com.cyrotor.centalinemacau.R.id.image)

    /**
     * The position is read when the click fires, not at bind time, so it follows moves of the
     * item.
     */
    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        when (cell) {
            is ArticleCell -> {
                title.text = cell.article.title
                time.text = cell.article.createAt.toDateOnly()
                // With no images the load is skipped and the view is cleared (a pending load too), so
                // a recycled view does not keep the image of its earlier item.
                if(!cell.article.images.isNullOrEmpty())
                support.imageLoader?.loadImage(
                    image, cell.article.images[0]
                )
                else {
                    support.imageLoader?.requestManager?.clear(image)
                    image.setImageDrawable(null)
                }
            }
        }
    }
}
