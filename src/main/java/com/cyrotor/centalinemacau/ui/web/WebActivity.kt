/*
 * Hosts a single web page in a WebView and connects it to native features. onCreate configures the
 * WebView, then registers a JsBridge whose JsCallbacks let the page start payments, close the
 * screen, deep-link, pick a date or share. File inputs go through WebChromeHandler, which routes
 * to a photo-source dialog, the camera or a document picker. After a successful payment, a Timer
 * polls the order state once a second and then finishes the activity. Every polling Timer is kept
 * in pollTimers so that onDestroy can cancel it.
 */
package com.cyrotor.centalinemacau.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import app.binding.ToolbarProgressBinding
import app.jsbridge.JsBridge
import app.jsbridge.JsCallbacks
import app.navigation.DeepLinkRouter
import app.util.KvStore
import app.util.SaveToGalleryHelper
import app.util.loadBitmap
import app.util.observeResult
import app.util.setGone
import app.util.setupToolbar
import app.util.shareWebPage
import app.util.showActivityToastMessage
import app.util.toShareLinkContent
import mpay.MPayResult
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.entities.JSALiPayEntity
import com.cyrotor.centalinemacau.data.entities.JSMPayEntity
import com.cyrotor.centalinemacau.data.entities.JSWxPayEntity
import com.cyrotor.centalinemacau.data.entities.ShareWebPageEntity
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.CalendarDialogFragment
import com.cyrotor.centalinemacau.widgets.LoadingDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareBottomDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import mpaycallback.MPayCallback
import com.squareup.moshi.Types
import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory
import java.io.File
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.concurrent.thread

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<ToolbarProgressBinding>() {

    /**
     * Records each share a user makes from this screen, with the screen name, title, url, a
     * numeric code and the share option picked.
     */
    private val shareHistoryViewModel by viewModels<WxShareHistoryViewModel>()

    override fun inflate() = ToolbarProgressBinding.inflate(layoutInflater)
    /**
     * Becomes true once the saved-account list observed in onCreate is non-null and non-empty; it
     * is false until the first emission.
     */
    var hasItems = false
    private val webViewModel by viewModels<WebViewModel>()
    private val accountViewModel by viewModels<AccountViewModel>()
    lateinit var webView: WebView
    /**
     * Set in onCreate from the WEB_TITLE extra, or an empty string when that extra is absent. It
     * is assigned before loadUrl, so WebChromeHandler can read it when the first page title
     * arrives.
     */
    lateinit var webTitle:String
    /**
     * Holds every Timer started by the payment polling paths. Timers are added as they are created
     * and all cancelled in onDestroy, so no tick keeps calling into a finished activity.
     */
    private val pollTimers = mutableListOf<Timer>()

    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    /**
     * Connects WebView progress, title and file-input events to the toolbar binding and to the
     * activity's picker methods.
     */
    private class WebChromeHandler(
        private val b: ToolbarProgressBinding,
        private val activity: WebActivity,
    ) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress 0 to 95 is shown as is; a value of 96 or more goes to setGone instead. For
            // example, 40 updates the indicator and 100 hides it.
            if (newProgress in 0..95) b.progressIndicator.progress = newProgress
            else setGone(b.progressIndicator)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The page title is only shown when no WEB_TITLE extra was supplied; a caller-provided
            // title always wins.
            if (activity.webTitle.isEmpty() && title != null) b.title.text = title
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            params: FileChooserParams?
        ): Boolean {
            // Returning true tells the WebView that the app handles the chooser, so the page gets
            // its files only through filePathCallback.
            if (params != null) {
                val intent = params.createIntent()
                if (intent != null) {
                    val mimeType = intent.type
                    if(!mimeType.isNullOrEmpty()){
                        when(mimeType){
                            "image/*" -> activity.showImageSourceDialog(intent,filePathCallback)
                            else -> activity.openDocumentPicker(intent,filePathCallback)
                        }
                        return true
                    }

                    // With no MIME type, nothing is launched and the callback is answered with
                    // null, so the page's file input is released.
                    if(filePathCallback != null) filePathCallback.onReceiveValue(null)
                }
            }

            return true
        }
    }

    /**
     * Shows a loading dialog, then queries the order state every 1000 ms, starting 1000 ms from
     * now. On a successful response it dismisses the dialog, stops the timer, finishes this screen
     * and opens the order's appUrl. If orderNumber is null, each tick does nothing and the dialog
     * stays up.
     */
    fun startAlipayPolling(payOrder: JSALiPayEntity) {
        val dialog = LoadingDialog()
        dialog.show(supportFragmentManager, "")

        Timer().also { pollTimers.add(it) }.let { timer ->
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the Timer's own thread, so the query, its observer
                    // and the dialog are moved onto the main thread.
                    runOnUiThread {
                        payOrder.orderNumber?.let {
                            webViewModel.queryPayOrderState(it)
                                .observeResult(this@WebActivity) {
                                    setContentListener { response ->
                                        if (response.success) {
                                            dialog.dismiss()
                                            timer.cancel()
                                            // finish() is called before the deep link is opened,
                                            // so the next screen replaces this one instead of
                                            // stacking above it.
                                            finish()
                                            payOrder.appUrl?.let { url ->
                                                DeepLinkRouter.openWithLoginCheck(
                                                    this@WebActivity,
                                                    url
                                                )
                                            }
                                        }
                                    }
                                    // An error only shows a toast. The timer keeps running, so the
                                    // next tick queries again.
                                    setErrorListener {
                                        this@WebActivity.showActivityToastMessage(this@WebActivity.resources.getString(R.string.command_service_error)
                                        )
                                    }
                                }
                        }

                    }
                }
            }, 1000, 1000)
        }


    }

    /**
     * The type codes come from the MPayCallback wiring in onCreate: 0 approved, 1 failed, 2
     * denied, 3 cancelled. Type 1 always shows the retry toast. Any other type starts polling only
     * when resultStatus() is "9000". For example, type 3 with any other status, or a null result,
     * shows the toast.
     */
    fun handleMPayResult(result: MPayResult?, payOrder: JSMPayEntity, type: Int) {
        // 1=失败，2=拒绝，3=取消
        if (type == 1) {
            this@WebActivity.showActivityToastMessage("支付异常，请重试！")
        } else if (result?.resultStatus() == "9000") {
            val dialog = LoadingDialog()
            // showNow commits the dialog at once, so it is on screen before the first polling tick
            // one second later.
            dialog.showNow(supportFragmentManager, "")

            // Polls the same way as startAlipayPolling, and the timer is registered in pollTimers
            // for cleanup in onDestroy.
            Timer().also { pollTimers.add(it) }.let { timer ->
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            payOrder.orderNumber?.let {
                                webViewModel.queryPayOrderState(it)
                                    .observeResult(this@WebActivity) {
                                        setContentListener { response ->
                                            if (response.success) {
                                                dialog.dismiss()
                                                timer.cancel()
                                                finish()
                                                payOrder.appUrl?.let { url ->
                                                    DeepLinkRouter.openWithLoginCheck(
                                                        this@WebActivity,
                                                        url
                                                    )
                                                }
                                            }
                                        }
                                        setErrorListener {
                                            this@WebActivity.showActivityToastMessage(this@WebActivity.resources.getString(R.string.command_service_error)
                                            )
                                        }
                                    }
                            }

                        }
                    }
                }, 1000, 1000)
            }
            //每隔 1s 查询一次订单状态,开始轮训

        } else {
            this@WebActivity.showActivityToastMessage("支付异常，请重试！")

        }
    }

    /**
     * A timestamp of 0 opens the calendar on the current time. The picked value is placed between
     * double quotes in a call to the page's observePickCalendar function, and the script's return
     * value is ignored.
     */
    fun showCalendarDialog(timestamp: Long) {
        CalendarDialogFragment(if (timestamp == 0L) System.currentTimeMillis() else timestamp) {
            webView.evaluateJavascript("observePickCalendar(\"$it\")") {}
        }.show(supportFragmentManager, "CalendarDialogFragment")
    }

    /**
     * Reuses the chooser intent but switches it to ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE, so
     * the system document UI returns content URIs that can be opened.
     */
    fun openDocumentPicker(
        intent: Intent,
        filePathCallback: ValueCallback<Array<Uri>>?
    ) {
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        activityForResultFactory.launch(intent) {
            onResult { result: Intent? ->
                if (result == null) return@onResult
                // A multi-selection arrives as clipData and is passed on as one URI per item. A
                // single pick has no clipData and is parsed by FileChooserParams.parseResult.
                val clipData = result.clipData
                clipData?.let {
                    val uriArray =
                        Array(clipData.itemCount) { pos -> clipData.getItemAt(pos).uri }
                    filePathCallback?.onReceiveValue(uriArray.asList().toTypedArray())
                } ?: let {
                    val results =
                        WebChromeClient.FileChooserParams.parseResult(Activity.RESULT_OK, result)
                    filePathCallback?.onReceiveValue(results)
                }
            }
            // Cancelling answers the page with null so its file input can be used again.
            onCancel { filePathCallback?.onReceiveValue(null) }
        }
    }

    /**
     * Asks for the permissions from getRequiredPermissions before opening the camera. The photo is
     * written to a file in the app's external Pictures directory, named by the current millisecond
     * time with a .jpg suffix. The page receives that file's URI once the camera returns, and null
     * on denial or cancel.
     */
    fun requestCameraAndCapture(filePathCallback: ValueCallback<Array<Uri>>?) {
        permissionForFragmentResultFactory.launch(
            this@WebActivity,
            permissionForFragmentResultFactory.getRequiredPermissions().toTypedArray()
        ) {
            onGranted {
                // 启动相机拍照
                val file: File = File(
                    this@WebActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    System.currentTimeMillis().toString() + ".jpg"
                )
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                //将系统版本分别大于等于24和小于24的两种情况
                var uri: Uri? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(
                        this@WebActivity,
                        "com.cyrotor.centalinemacau.fileprovider", file
                    )
                    this@WebActivity.intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    uri = Uri.fromFile(file)
                }

                // EXTRA_OUTPUT makes the camera app write the full image to the prepared URI
                // instead of returning a thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                activityForResultFactory.launch(intent) {
                    onResult {
                        uri?.let {
                            filePathCallback?.onReceiveValue(arrayOf(it))
                        }
                    }
                    onCancel { filePathCallback?.onReceiveValue(null) }
                }
            }
            onDenied {
                filePathCallback?.onReceiveValue(null)
            }
        }
    }

    /**
     * Offers two choices: index 0 ("拍照", take a photo) goes to the camera flow, and any other
     * index ("相冊", album) goes to the document picker. Dismissing the dialog answers null. The
     * intent is returned unchanged, and the caller ignores it.
     */
    fun showImageSourceDialog(
        intent: Intent,
        filePathCallback: ValueCallback<Array<Uri>>?
    ): Intent {
        MaterialAlertDialogBuilder(
            this,
        ).setItems(arrayOf("拍照", "相冊")) { _, which: Int ->
            when (which) {
                0 -> requestCameraAndCapture(filePathCallback)
                else -> openDocumentPicker(intent, filePathCallback)
            }
        }.setOnCancelListener {
            filePathCallback?.onReceiveValue(null)
        }.create().show()
        return intent
    }

    override fun onBackPressed() {
        // Steps back through the page history first and only leaves the activity when there is no
        // history left.
        if (webView.canGoBack()) webView.goBack()
        else super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        // The WebView is created in code and added to the content container. It is later destroyed
        // in onDestroy.
        webView = WebView(this)
        binding.content.addView(webView)

        accountViewModel.savedAccounts.observe(this) {
            hasItems = !(it.isNullOrEmpty())
        }

        val settings = webView.settings
        // Together with useWideViewPort, pages are laid out at their viewport width and zoomed out
        // to fit the screen.
        settings.loadWithOverviewMode = true
        //设置WebView是否支持缩放
        settings.setSupportZoom(true)
        //设置WebView是否使用其内置的变焦机制，该机制集合屏幕缩放控件使用
        settings.builtInZoomControls = true
        // Pinch zoom stays active while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false)

        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.useWideViewPort = true;
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true;
        settings.databaseEnabled = true;
        settings.allowFileAccess = true
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Compatibility mode lets a secure page load some insecure sub-resources, such as images,
        // instead of blocking all of them.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        // Images are held back during the first load so text renders first. onPageFinished turns
        // image loading back on.
        settings.loadsImagesAutomatically = false;
        //填写 UA：设置 WebView 访问网页时的 用户代理
        settings.userAgentString = "${settings.userAgentString};centalinemacau"

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The check keeps the setting from being written again on every later page finish.
                if (!webView.settings.loadsImagesAutomatically) {
                    webView.settings.loadsImagesAutomatically = true
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                if (request?.url.toString().startsWith("weixin://wap/pay?")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(request?.url.toString())
                    startActivity(intent)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webView.webChromeClient = WebChromeHandler(binding, this@WebActivity)


        // Collects the native handlers that JsBridge calls when the page invokes its methods.
        val jsCallbacks = JsCallbacks()
        // The pay listener dispatches on args["payType"]. A value other than "wxpay", "mPay" or
        // "alipay" does nothing. In each branch, a payHandle that is not valid JSON parses to null
        // and no payment starts.
        jsCallbacks.setPayListener { args ->
            when (args["payType"]) {
                "wxpay" -> {
                    // Before sending the request, the whole argument map is saved under
                    // BEFORE_PAY_INFO as a JSON object of string keys and values.
                    KvStore.put("BEFORE_PAY_INFO", Moshi.Builder().build().adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)).toJson(args))
                    val payHandle = args["payHandle"]!!
                    val adapter = Moshi.Builder().build().adapter(JSWxPayEntity::class.java)
                    val wxPay = try { adapter.fromJson(payHandle) } catch (e: Exception) { null }
                    wxPay?.sendPayRequest(this)
                }
                "mPay" -> {
                    val payHandle = args["payHandle"]!!
                    val adapter = Moshi.Builder().build().adapter(JSMPayEntity::class.java)
                    val mPay = try { adapter.fromJson(payHandle) } catch (e: Exception) { null }
                    // Each MPayCallback outcome is turned into the numeric type that
                    // handleMPayResult checks, and the parsed order is passed along so it can be
                    // polled.
                    mPay?.pay(this, object : MPayCallback {
                        override fun onPayApproved(result: MPayResult?) {
                            handleMPayResult(result, mPay, 0)
                        }

                        override fun onPayCancelled(result: MPayResult?) {
                            handleMPayResult(result, mPay, 3)
                        }

                        override fun onPayDenied(result: MPayResult?) {
                            handleMPayResult(result, mPay, 2)
                        }

                        override fun onPayFailed(result: MPayResult?) {
                            handleMPayResult(result, mPay, 1)
                        }

                    })

                }
                "alipay" -> {
                    val payHandle = args["payHandle"]!!
                    val adapter = Moshi.Builder().build().adapter(JSALiPayEntity::class.java)
                    val alipay = try { adapter.fromJson(payHandle) } catch (e: Exception) { null }
                    // Only a resultStatus of "9000" in the returned map starts polling. Any other
                    // status ends the flow with no message.
                    alipay?.pay(this) {
                        if (it["resultStatus"] == "9000") {
                            startAlipayPolling(alipay)
                        }
                    }
                }
            }
        }
        jsCallbacks.setCloseListener {
            finish()
        }
        jsCallbacks.setJumpListener {
            // Opens the app route sent by the page, together with its keyId, through the router's
            // login check.
            DeepLinkRouter.openWithLoginCheck(
                this@WebActivity,
                it.appJumpUrl,
                it.keyId
            )
        }
        jsCallbacks.setHandleTextListener {
            // Only the exact text "Back" closes the screen; any other text is ignored.
            if (it == "Back")
                finish()
        }
        jsCallbacks.setCalendarListener(::showCalendarDialog)
        // The page sends a JSON string describing what to share. Sharing only goes ahead when it
        // parses and has a non-empty url. A null title is shared as an empty string.
        jsCallbacks.setShareWebPageListener { jsonStr ->
            val adapter = Moshi.Builder().build().adapter(ShareWebPageEntity::class.java)
            val model =
                try { adapter.fromJson(jsonStr) } catch (e: Exception) { null }
            model?.let { data ->
                data.url?.let { url ->
                    if(url.isNotEmpty()){
                        WxShareBottomDialog { mp, _ ->
                            val title = data.title ?: ""

                            // Loading the bitmap and preparing the share run on a background
                            // thread, off the main thread. The history record below is inserted
                            // right away, without waiting for that thread.
                            thread {
                                val imagePath = data.imagePath ?: ""
                                val bp = loadBitmap(this, imagePath)
                                when (mp) {
                                    // WX_SHARE_LINK shares a link built from the url, and
                                    // WX_SHARE_SCAN saves the image through SaveToGalleryHelper.
                                    // Every other option shares the page with the loaded bitmap,
                                    // title and description.
                                    WxShareCallback.WX_SHARE_LINK -> presenter.show(toShareLinkContent(this, url))
                                    WxShareCallback.WX_SHARE_SCAN -> SaveToGalleryHelper.saveImage(this, this, imagePath, title, url,permissionForFragmentResultFactory)
                                    else -> shareWebPage(this, bp, title, data.description, url, mp)
                                }
                            }

                            shareHistoryViewModel.insertWxShareHistory(
                                this,
                                javaClass.simpleName,
                                title,
                                url,
                                7,
                                mp
                            )
                        }.show(supportFragmentManager, "")
                    }
                }
            }
        }
        //addJavascriptInterface 第二个参数是-个可以自定义的名称,前端通过这个名称调用本地方法
        webView.addJavascriptInterface(JsBridge(jsCallbacks), "macau")


        webTitle = intent.getStringExtra("WEB_TITLE").orEmpty()
        binding.title.text = webTitle
        val url = intent.getStringExtra("WEB_URL")
        // Without a WEB_URL extra the activity closes without loading anything. The bridge and
        // clients are already set up at this point, so onDestroy's cleanup still applies.
        if (url.isNullOrEmpty()) finish()
        else {
            // WEB_HIDE_TOOLBAR defaults to false, so the app bar is shown unless a caller asks
            // otherwise.
            if (intent.getBooleanExtra("WEB_HIDE_TOOLBAR", false))
                setGone(binding.appbar)
            webView.loadUrl(url)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The share menu is inflated only when the launch URL contains the online-sale page
        // address. Other pages get the default menu.
        val url = intent.getStringExtra("WEB_URL")
        if (!url.isNullOrEmpty() && url.contains("https://mo.property.example/macau-m/project/onlinesale"))
                menuInflater.inflate(R.menu.menu_web,menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Timers are cancelled before the activity and WebView are torn down, so no pending tick
        // queries on behalf of a destroyed screen.
        pollTimers.forEach { it.cancel() }
        pollTimers.clear()
        super.onDestroy()
        webView.destroy()
        binding.content.removeAllViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like back: it walks the web history first and
                // otherwise goes through the back dispatcher.
                if (webView.canGoBack()) webView.goBack()
                else onBackPressedDispatcher.onBackPressed()

                true
            }

            // Shares a fixed online-sale address with a title taken from resources. On a
            // background thread, the mafp_app drawable is decoded and scaled to 300 by 600 for the
            // share image. The picked option is then handled the same way as the page-driven
            // share.
            R.id.share -> {
                val webTitle =
                    resources.getString(R.string.under_construction_or_publish_building)
                WxShareBottomDialog { mp, _ ->
                    thread {
                        val url = "https://mo.property.example//Project/OnlineSale"
                        val tempBitmap =
                            BitmapFactory.decodeResource(resources, R.drawable.mafp_app)
                        val bitmap = Bitmap.createScaledBitmap(tempBitmap, 300, 600, true)
                        when (mp) {
                            WxShareCallback.WX_SHARE_LINK -> presenter.show(toShareLinkContent(this, url))
                            WxShareCallback.WX_SHARE_SCAN -> SaveToGalleryHelper.saveBitmap(this, this, bitmap, webTitle, url,permissionForFragmentResultFactory)
                            else -> shareWebPage(this, bitmap, webTitle, "", url, mp)
                        }
                    }
                    // The history entry records the same fixed address, with 14 as its numeric
                    // code, right after the share thread starts.
                    shareHistoryViewModel.insertWxShareHistory(
                        this,
                        javaClass.simpleName,
                        webTitle,
                        "https://mo.property.example//Project/OnlineSale",
                        14,
                        mp
                    )
                }.show(supportFragmentManager,"")
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing the activity's pause on to the WebView lets it pause its page processing while
        // the screen is not in front. onResume below undoes this.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }
}
