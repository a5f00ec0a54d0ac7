/*
 * Wraps one ArticleResponse as a list cell that uses the article item layout, keys its content by
 * the article's code and builds an ArticleViewHolder.
 */
package app.article.list

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.ArticleResponse

class ArticleCell(val article: ArticleResponse) : Cell {

    override val viewType: Int
        get() = R.layout.layout_article_item_view

    override val contentKey: String
        get() = "${article.code}"

    override fun createViewHolder(itemView: View, support: CellCallbacks): ArticleViewHolder {
        return ArticleViewHolder(itemView, support)
    }
}
