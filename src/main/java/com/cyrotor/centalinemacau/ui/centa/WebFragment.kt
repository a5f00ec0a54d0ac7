/*
 * Shows web pages in a WebView, loading whatever address the UrlViewModel publishes. That view
 * model is shared with the hosting activity through activityViewModels, so an address the activity
 * sets reaches this fragment. The observer is bound to the view lifecycle, so it stops when the
 * view is destroyed and gets the latest value again when the view is recreated.
 */
package com.cyrotor.centalinemacau.ui.centa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import app.article.list.UrlViewModel
import app.binding.WebViewBinding2
import com.cyrotor.centalinemacau.ui.base.BindingFragment

/**
 * The web page of CentaActivity: loads each address that the activity's menu puts in UrlViewModel.
 */
class WebFragment : BindingFragment<WebViewBinding2>() {

    private val viewModel: UrlViewModel by activityViewModels()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding2 =
        WebViewBinding2.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = bindingView.webView
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Null or empty values are skipped, so clearing the address leaves the current page on
        // screen.
        viewModel.url.observe(viewLifecycleOwner) { url ->
            if (!url.isNullOrEmpty()) webView.loadUrl(url)
        }
    }
}
