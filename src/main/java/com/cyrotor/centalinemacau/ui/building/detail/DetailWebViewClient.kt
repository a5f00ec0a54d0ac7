/*
 * Lets the detail WebView switch image loading on once a page finishes, and keeps link taps
 * loading inside the same view.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyrotor.centalinemacau.widgets.FitWebView

class DetailWebViewClient(private val webView: FitWebView) : WebViewClient() {

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)
        val isLoaded = webView.settings.loadsImagesAutomatically
        // The setting is read from the constructor's FitWebView, not the callback view, and is
        // only turned on, never back off.
        if (!isLoaded) {
            webView.settings.loadsImagesAutomatically = true
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url?.toString()
        // Both branches return true, so the system never handles a link itself; a null request or
        // view just drops it.
        return if (url != null && view != null) {
            view.loadUrl(url)
            true
        } else true
    }
}
