/*
 * Shows a property's 360 view full screen. The key id from the launching intent goes to the view
 * model, and the returned detail supplies the toolbar title and a video path that is loaded into a
 * configured web view. Images stay off until the page finishes loading, when the nested web view
 * client turns them back on. Touches inside the web view keep ancestor views from intercepting
 * them. Page start and end are reported to analytics on resume and pause.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.estate360

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import app.binding.WebViewBinding
import app.util.CallbackPair
import com.cyrotor.centalinemacau.data.ResponseResult
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.setVisible
import app.util.setupToolbar
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Estate360DetailHeader
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.cyrotor.centalinemacau.ui.estate360.Estate360ViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FullScreenActivity : Hilt_FullScreenActivity<WebViewBinding>() {

    private val pageName by lazy { getString(R.string.analysis_page_full_screen_video) }
    private val viewModel: Estate360ViewModel by viewModels()
    private var keyId: String? = null
    private var header: Estate360DetailHeader? = null

    override fun inflate(): WebViewBinding {
        return WebViewBinding.inflate(layoutInflater)
    }

    private fun loadEstateVideo(): String? {
        // With no extra under this key nothing is requested, so the title and web view stay as
        // inflated; the returned value is the extra itself or null.
        return intent.getStringExtra("ESTATE_VIDEO_KEY_ID")?.apply {
            keyId = this@apply
            viewModel.getVideoDetail(this).observe(
                this@FullScreenActivity,
                LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<Estate360DetailHeader>>().apply {
                    // Only success is handled here; a failed request leaves the screen unchanged.
                    onSuccess { result ->
                        result.data?.let { header ->
                            this@FullScreenActivity.header = header
                            // A header without detail is still kept, but the title and web view
                            // are left untouched.
                            header.detail?.let { detail ->
                                binding.toolbar.title = detail.propertyTitle
                                resolve360(detail)
                            }
                        }
                    }
                }))
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun resolve360(detail: Estate360Response) = binding.webView.apply {
        // Everything below, including making the web view visible, happens only when a video path
        // exists.
        detail.videoPath?.let {
            setOnTouchListener { v, event -> onWebTouch(this, v, event) }
            setVisible()
            isVerticalScrollBarEnabled = false
            // The client holds this same web view so it can re-enable images after the page loads.
            webViewClient = FullScreenWebViewClient(this)
            settings.apply {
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
                // Images are switched back on once the page has finished loading
                loadsImagesAutomatically = false
            }
            loadUrl(it)
        }
    }

    private fun onWebTouch(webView: WebView, v: View, event: MotionEvent): Boolean {
        // Keep touch events with the web view instead of letting them be intercepted
        webView.requestDisallowInterceptTouchEvent(true)
        // Returning false lets the web view still handle the touch itself; the listener only stops
        // ancestor views from taking over the gesture.
        return false
    }

    fun onNavigationClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        loadEstateVideo()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume, so each visible period is reported as one page
        // view.
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    class FullScreenWebViewClient(private val webView: WebView) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            with(webView) {
                // Runs after every page finish, including pages opened through
                // shouldOverrideUrlLoading, but the setting only changes the first time.
                if (!settings.loadsImagesAutomatically) {
                    settings.loadsImagesAutomatically = true
                }
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Every navigation is reloaded in this same web view, and returning true cancels the
            // original load so only this copy proceeds; a null request or URL loads nothing.
            request?.url?.toString()?.let { view?.loadUrl(it) }
            return true
        }
    }
}
