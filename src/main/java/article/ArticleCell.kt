/*
 * Wraps one ArticleResponse as an adapter cell that uses the news-article item layout and builds
 * an ArticleCellViewHolder for it.
 */
package article

import app.adapter.Cell
import app.adapter.CellCallbacks
import android.view.View
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.ArticleResponse

class ArticleCell(
    val article: ArticleResponse
) : Cell {
    // Layout resource of the article item
    override val viewType: Int
        get() = R.layout.cell_article_news

    /**
     * The key is the article code as text, so two articles with equal codes give equal keys.
     */
    override val contentKey: String
        get() = article.code.toString()

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): ArticleCellViewHolder {
        return ArticleCellViewHolder(itemView, support)
    }
}
