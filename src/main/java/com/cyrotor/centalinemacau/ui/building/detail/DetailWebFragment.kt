/*
 * Shows a web page whose address is given at construction, in a WebView set up for scripts and
 * storage with a JavaScript bridge attached. The address is stored in the fragment arguments and
 * read back in onViewCreated. There, the settings, page client and bridge are all applied before
 * the page load starts.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import app.jsbridge.JsBridge
import app.jsbridge.JsCallbacks
import com.cyrotor.centalinemacau.ui.base.BindingFragment
import app.binding.FitWebBinding

class DetailWebFragment(httpUrl: String = "") : BindingFragment<FitWebBinding>() {

    init {
        // Kept in the arguments, which the framework hands back to the page that it re-creates
        // through the no-argument constructor (rotation, process restore).
        arguments = bundleOf("HTTP_URL" to httpUrl)
    }

    /**
     * A missing key yields an empty string rather than null.
     */
    private val httpUrl: String get() = requireArguments().getString("HTTP_URL").orEmpty()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FitWebBinding {
        // The container is not passed in, so the layout is inflated without a parent.
        return FitWebBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = bindingView.webView

        webView.isVerticalScrollBarEnabled = false // 取消右侧滚动条
        webView.webViewClient = DetailWebViewClient(webView)
        val settings = webView.settings
        settings.loadWithOverviewMode = false
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.useWideViewPort = true  // 将图片调整到适合WebView的大小
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE  // 只允许加载图片等被动混合内容
        settings.loadsImagesAutomatically = false
        // Appends the app marker after the platform's default agent, keeping the default fields
        // intact.
        settings.userAgentString = "${settings.userAgentString};centalinemacau"
        val jsCallbacks = JsCallbacks()
        val jsBridge = JsBridge(jsCallbacks)
        // Scripts in the page reach the bridge as the global object macau. It is added before
        // loadUrl because an interface only takes effect on the next page load.
        webView.addJavascriptInterface(jsBridge, "macau")
        webView.loadUrl(httpUrl)
    }
}
