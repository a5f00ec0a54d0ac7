package app.ui.cell

import android.annotation.SuppressLint
import android.view.View
import com.cyrotor.centalinemacau.widgets.FitWebView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.wrapHtml
import com.cyrotor.centalinemacau.R

/**
 * Loads the HTML again only when the bound content changes.
 */
@SuppressLint("SetJavaScriptEnabled")
class HtmlViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    private val webView: FitWebView = itemView.findViewById(R.id.web_view)
    private var loaded = false
    private var loadedHtml: String? = null

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        // Later binds return early only when the HTML matches the page already loaded, so a
        // recycled holder reloads when it is bound to a different TextCell.
        val myCell = cell as? TextCell ?: return
        val html = wrapHtml(myCell.content)
        if (loaded && html == loadedHtml) return
        // With a null base URL and a null history URL, the wrapped HTML is loaded as UTF-8 text.
        webView.loadDataWithBaseURL(
            null, html,
            "text/html", "utf-8", null
        )
        loaded = true
        loadedHtml = html
    }

}
