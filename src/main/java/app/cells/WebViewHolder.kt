/*
 * Shows a titled web page inside a list row. The holder configures its WebView once at
 * construction, and then loads the cell's URL on the first bind only, guarded by loaded.
 * WebPageClient keeps link navigation inside the same view and asks the adapter callbacks to
 * refresh the row at its position. It also turns image loading on after a page finishes.
 */
package app.cells

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.widgets.FitWebView

@SuppressLint("SetJavaScriptEnabled")
class WebViewHolder(itemView: View, support: app.adapter.CellCallbacks) : CellViewHolder(itemView, support) {

    private val webView: FitWebView = itemView.findViewById(R.id.webView)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.webViewTitle)
    /**
     * Set after the first load and never reset, so later binds only update overview mode and keep
     * the current title and page.
     */
    private var loaded = false

    init {
        webView.isVerticalScrollBarEnabled = false
        webView.webViewClient = WebPageClient(itemView, support, webView)
        webView.settings.apply {
            loadWithOverviewMode = false
            builtInZoomControls = false
            displayZoomControls = false
            defaultZoom
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.NORMAL
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Images start off and are switched on by WebPageClient.onPageFinished once a page has
            // loaded.
            loadsImagesAutomatically = false
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is WebCell) {
            // Overview mode is applied before the loaded check, so it follows the current cell
            // even when no reload happens.
            webView.settings.loadWithOverviewMode = cell.overviewMode
            if (loaded) return

            titleText.text = cell.webTitle
            webView.loadUrl(cell.webUrl)
            loaded = true
        }
    }

    private class WebPageClient(val itemView: View, val support: app.adapter.CellCallbacks, val webView: FitWebView) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning true stops the WebView's own handling. A null request or a non-web scheme
            // such as mailto is dropped without loading anything.
            val uri = request?.url ?: return true
            val scheme = uri.scheme?.lowercase()
            if (scheme != "http" && scheme != "https") return true
            val url = uri.toString()
            view?.loadUrl(url)
            // The row position comes from the item view's tag, and only an Int tag triggers the
            // range-changed call, which passes a count of 0.
            val position = itemView.tag
            if (position != null && position is Int) {
                support.dispatchRangeChanged(position, 0)
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!webView.settings.loadsImagesAutomatically) {
                webView.settings.loadsImagesAutomatically = true
            }
        }
    }
}
