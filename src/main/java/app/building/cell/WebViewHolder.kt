/*
 * Shows a web page inside a list cell. Binding sets the title and loads the cell's URL. The web
 * view's client and the JavaScript bridge report page events back to the adapter through
 * CellCallbacks: a followed link dispatches code 0, and messages from the page dispatch 1 or 2.
 */
package app.building.cell

import com.cyrotor.centalinemacau.R
import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.jsbridge.JsBridge
import app.jsbridge.JsCallbacks
import app.util.setGone
import com.cyrotor.centalinemacau.widgets.FitWebView

@SuppressLint("SetJavaScriptEnabled")
class WebViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val webContent = itemView.findViewById<FitWebView>(R.id.webContent)
    private val webTitleView = itemView.findViewById<AppCompatTextView>(R.id.text_title)

    private var loadOnBind = true

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is WebCell) {
            webTitleView.text = cell.webTitle
            // An empty title hides the header view instead of leaving a blank line.
            if (cell.webTitle.isEmpty()) {
                webTitleView.setGone()
            }

            if (loadOnBind) {
                webContent.loadUrl(cell.webUrl)
            } else {
                webContent.setGone()
            }
        }
    }

    init {
        webContent.isVerticalScrollBarEnabled = false
        webContent.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?
            ): Boolean {
                // Every link is loaded into this same view, and returning true keeps the system
                // from handling it elsewhere. The adapter is only notified while the holder still
                // has a valid position.
                request?.url?.toString()?.let { url ->
                    view?.loadUrl(url)
                    if (absoluteAdapterPosition >= 0) {
                        support.dispatchRangeChanged(absoluteAdapterPosition, 0)
                    }
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Images stay off until the first page finishes loading, so text renders first.
                if (!webContent.settings.loadsImagesAutomatically) {
                    webContent.settings.loadsImagesAutomatically = true
                }
            }
        }
        webContent.settings.apply {
            loadWithOverviewMode = false
            builtInZoomControls = false
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadsImagesAutomatically = false
            // Appends a marker to the default user agent.
            userAgentString += ";centalinemacau"
        }
        val jsCallbacks = JsCallbacks().apply {
            setHandleTextListener {
                // The text "fdck" maps to code 1 and "scrollHeight=0" maps to code 2. Any other
                // text is ignored.
                if ("fdck" == it) {
                    support.dispatchRangeChanged(absoluteAdapterPosition, 1)
                } else if ("scrollHeight=0" == it) {
                    support.dispatchRangeChanged(absoluteAdapterPosition, 2)
                }
            }
        }
        // Page scripts reach the callbacks through the name "macau", which relies on JavaScript
        // being enabled above.
        webContent.addJavascriptInterface(JsBridge(jsCallbacks), "macau")
    }

}
