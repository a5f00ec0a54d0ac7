/*
 * Describes an article list row keyed by the article code, using the article layout and an
 * ArticleViewHolder.
 */
package app.article

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.OneHandArticle

/**
 * qrCodeShow is read by partial binds to toggle the QR overlay.
 */
class ArticleCell(val article: OneHandArticle, var qrCodeShow: Boolean = false) : Cell {
    override val viewType get() = R.layout.cell_article

    override val contentKey get() = article.code

    override fun createViewHolder(itemView: View, support: CellCallbacks) =
        ArticleViewHolder(itemView, support)
}
