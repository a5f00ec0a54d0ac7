/*
 * Binds an ArticleCell to the article item view: the first image goes through the callbacks'
 * optional image loader, and the title, content and creation date fill three text views. A
 * debounced click on the whole row reports the row's adapter position through the shared
 * callbacks.
 */
package app.article.list

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.toDateOnly
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView

class ArticleViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    val imageView: ShapeableImageView = itemView.findViewById(R.id.image)
    val titleView: AppCompatTextView = itemView.findViewById(com.cyrotor.centalinemacau.R.id.title)
    val contentView: AppCompatTextView = itemView.findViewById(R.id.content)
    val timeView: AppCompatTextView = itemView.findViewById(com.cyrotor.centalinemacau.R.id.time)


    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        // Cells of any other type are ignored and the views keep what they showed before; payloads
        // are not used, so every bind redraws all four views.
        if (cell is ArticleCell) {
            // The first of the article's images is shown.
            support.imageLoader?.load(
                imageView,
                cell.article.images?.firstOrNull(),
                com.cyrotor.centalinemacau.R.drawable.ic_image,
                com.cyrotor.centalinemacau.R.drawable.ic_image
            )
            titleView.text = cell.article.title
            contentView.text = cell.article.arContent
            timeView.text = cell.article.createAt.toDateOnly()
        }
    }


}
