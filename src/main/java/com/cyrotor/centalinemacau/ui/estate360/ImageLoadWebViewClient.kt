/*
 * Keeps link navigation inside the same WebView. It also turns automatic image loading on once any
 * page finishes, so a view that started with images switched off shows them from then on.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ImageLoadWebViewClient(private val webView: WebView) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The setting is checked first so it is written only while images are still switched off.
        if (!webView.settings.loadsImagesAutomatically) {
            webView.settings.loadsImagesAutomatically = true
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        request?.url?.toString()?.let {
            view?.loadUrl(it)
        }
        // Returning true tells WebView the app handled the request. The URL was already loaded
        // into the same view above, so links stay in this view. A null request or URL is dropped
        // without loading anything.
        return true
    }
}
