/*
 * Loads the address passed in the "ESTATE_VIDEO_KEY_ID" extra into the binding's WebView, with
 * JavaScript, DOM storage and database storage on and image loading off. FullScreenWebViewClient
 * turns images back on once a page finishes and loads every followed link in the same WebView.
 * onCreate returns right after wiring the toolbar when the extra or the WebView is missing, so the
 * back button still works but nothing loads. onResume and onPause bracket each visible period with
 * StatService page start and end calls under the video_player_page name.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.video

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewBinding
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import dagger.hilt.android.AndroidEntryPoint
import app.util.setVisible
import app.util.setupToolbar

@AndroidEntryPoint
class VideoFullScreenActivity : Hilt_VideoFullScreenActivity<WebViewBinding>() {

    /**
     * Lazy, so the string is read only when the activity's resources are ready, at the first
     * onResume.
     */
    private val pageName by lazy {
        resources.getString(R.string.video_player_page)
    }

    override fun inflate(): WebViewBinding  = WebViewBinding.inflate(layoutInflater)

    private fun navigateBack(view: View) { onBackPressedDispatcher.onBackPressed() }

    /**
     * requestDisallowInterceptTouchEvent(true) keeps parent views from taking over the gesture,
     * and returning false leaves the WebView to handle the touch itself.
     */
    private fun keepTouchWithinWebView(webView: WebView, v: View, event: MotionEvent): Boolean {
        webView.requestDisallowInterceptTouchEvent(true)
        return false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        binding.toolbar.setNavigationOnClickListener { navigateBack(it) }
        // A missing extra ends setup here, after the toolbar is already wired.
        val videoKeyId = intent.getStringExtra("ESTATE_VIDEO_KEY_ID") ?: return

        with(binding.webView ?: return) {
            setOnTouchListener { view, event -> keepTouchWithinWebView(this, view, event) }
            this.setVisible()
            isVerticalScrollBarEnabled = false
            webViewClient = FullScreenWebViewClient(this)
            with(settings) {
                loadWithOverviewMode = false
                builtInZoomControls = false
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                useWideViewPort = true
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                // Compatibility mode lets some insecure subresources load inside secure pages.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // Once onPageFinished sets this back to true, it stays true for every later page
                // in this WebView.
                loadsImagesAutomatically = false
            }
            loadUrl(videoKeyId)
        }
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this@VideoFullScreenActivity, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this@VideoFullScreenActivity, pageName)
    }

    class FullScreenWebViewClient(private val webView: WebView) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Images are deferred until the page has finished loading
            with(webView.settings) {
                if(!loadsImagesAutomatically) loadsImagesAutomatically = true
            }
        }

        /**
         * Always returns true, so the default handling is skipped and the link is loaded into this
         * same WebView; a request with no URL is simply dropped.
         */
        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url?.toString()
            if(url != null) webView?.loadUrl(url)
            return true
        }
    }

}
