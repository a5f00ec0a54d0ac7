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
 * Loads the HTML once per holder instance.
 */
@SuppressLint("SetJavaScriptEnabled")
class HtmlViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {
    private val webView: FitWebView = itemView.findViewById(R.id.web_view)
    private var loaded = false

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        // Once loaded is set, later binds return early, so a recycled holder keeps the first
        // cell's page even when it is bound to a different TextCell.
        if (loaded) return
        val myCell = cell as? TextCell ?: return
        // With a null base URL and a null history URL, the wrapped HTML is loaded as UTF-8 text.
        webView.loadDataWithBaseURL(
            null, wrapHtml(myCell.content),
            "text/html", "utf-8", null
        )
        loaded = true
    }

}
