/*
 * Shows one article fetched with the string passed in the "ARTICLE_OBJ" extra. Title, date and
 * body go into the binding's text views, and the article's images become pager cells whose taps
 * open a full image browser. loadArticle starts the detail request, which sets `article`. It also
 * starts the options request, which stores the tab list and chains a poster request that may fill
 * shareText. An app bar offset listener swaps toolbarStyleRes between white and black and re-tints
 * the back and share icons. The share item acts only once `article` is set, opening a poster
 * dialog or a bottom sheet depending on the session flag, with articleJson, shareText and
 * informationTabs gathered earlier.
 */
package com.cyrotor.centalinemacau.ui.news

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.ArticleResponse
import com.cyrotor.centalinemacau.data.response.CommonResponse
import com.cyrotor.centalinemacau.data.response.InformationPlatformTabResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.widgets.PosterAdDialogFragment
import com.cyrotor.centalinemacau.ui.image.GenericImageBrowseActivity
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.cyrotor.centalinemacau.widgets.share.WxShareBottomDialog
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback
import com.google.android.material.appbar.AppBarLayout
import app.binding.TabPagerBinding4
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.buildinglist.ImageCell
import app.session.UserSession
import app.util.ResultForwarder
import app.util.CallbackPair
import app.util.LambdaObserver
import app.util.SaveToGalleryHelper
import app.util.getStatusBarHeight
import app.util.getThemedDrawable
import app.util.loadBitmap
import app.util.setupToolbar
import app.util.shareWebPage
import app.util.showActivityToastMessage
import app.util.toDateOnly
import app.util.toShareLinkContent
import image.ImageLoader
import app.permission.PermissionForFragmentFactory
import javax.inject.Inject
import kotlin.concurrent.thread

class ArticleDetailActivity : Hilt_ArticleDetailActivity<TabPagerBinding4>() {
    /**
     * Lazy so resources are read only once the activity is attached; the same name goes to both
     * the page start and page end statistics calls so they pair up.
     */
    private val pageName: String by lazy { resources.getString(R.string.page_article_detail) }
    /**
     * Set only in the detail success branch. Reading it earlier throws, hence the isInitialized
     * check in onOptionsItemSelected. The image tap callback can read it because cells are
     * submitted only after it is set.
     */
    private lateinit var article: ArticleResponse
    /**
     * Stays null until the options request returns a non-empty list; passed unchanged to the
     * poster dialog.
     */
    private var informationTabs: List<InformationPlatformTabResponse>? = null
    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory
    private lateinit var genericAdapter: CellListAdapter
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback
    /**
     * Starts white to match the expanded app bar; the offset listener, the back icon and the share
     * icon all read it.
     */
    private var toolbarStyleRes :Int = R.style.whiteToolbar
    private val wxShareViewModel by viewModels<WxShareHistoryViewModel>()
    override fun inflate() =
        TabPagerBinding4.inflate(layoutInflater)

    private val articleViewModel by viewModels<ArticleDetailViewModel>()
    /**
     * Holds the raw extra string; stays empty when the extra is missing, and is handed to both
     * share dialogs.
     */
    private var articleJson = ""
    /**
     * Changes only when the poster request returns a non-empty value, so a null or empty reply
     * never overwrites an earlier one.
     */
    private var shareText :String?=""
    /**
     * The extra is used directly as the code for both the detail and the poster requests; every
     * observer is bound to this activity's lifecycle.
     */
    private fun loadArticle(intentStringExtra: String) {
        articleViewModel.getDetailWithCode(intentStringExtra).observe(this,
            LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<ArticleResponse>>().apply {
                onSuccess {
                    when {
                        it.data != null -> {
                            val data = it.data!!
                            this@ArticleDetailActivity.article = data
                            binding.thirdTab.text = this@ArticleDetailActivity.article.title
                            binding.secondTab.text = data.createAt.toDateOnly()
                            // Only content that starts with '<' and ends with '>' is parsed as
                            // HTML. For example "<p>Hi</p>" shows as "Hi", while "Hi <b>x</b>" is
                            // shown as literal text. Null content takes the else branch.
                            if (data.arContent!=null && data.arContent!!.firstOrNull()=='<' && data.arContent!!.lastOrNull()=='>'){
                                binding.firstTab.text = Html.fromHtml(data.arContent)
                            }else{
                                binding.firstTab.text = data.arContent
                            }
                            // Each image URL becomes a cell keyed by its index, so ["a","b"] gives
                            // cells 0 and 1; a null list submits an empty list.
                            val keyedCells = data.images?.mapIndexed { i, s -> ImageCell(i, s) } ?: emptyList()
                            genericAdapter.submitKeyedCells(0, keyedCells) {}
                        }
                    }
                }
                // On failure only a toast is shown, `article` stays unset and the share item falls
                // through to default handling.
                onFailure {
                    showActivityToastMessage(resources.getString(R.string.command_service_error))
                }
            }))
        )
        articleViewModel.getOptionsName().observe(this,
            LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<List<InformationPlatformTabResponse>>>().apply {
                onSuccess {
                    // Null data and an empty list both count as no items, and informationTabs
                    // keeps its previous value.
                    val hasItem = it.data?.isNotEmpty() == true
                    if(hasItem){
                        informationTabs = it.data
                        // Only the first tab's name is used for the poster request; if that name
                        // is null no poster is requested and shareText stays empty.
                        it.data!![0].name?.let { it1 ->
                            articleViewModel.getPoster(intentStringExtra,
                                it1
                            ).observe(this@ArticleDetailActivity,
                                LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<CommonResponse>>().apply {
                                    onSuccess {
                                        if(!it.data?.value.isNullOrEmpty()){
                                            shareText = it.data?.value
                                        }
                                    }
                                }))
                            )
                        }


                    }
                }
            }))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushes the toolbar below the status bar by its height, but only when its layout params
        // are FrameLayout ones; other layouts keep their margins.
        if(binding.toolbar.layoutParams is FrameLayout.LayoutParams){
            (binding.toolbar.layoutParams as FrameLayout.LayoutParams).setMargins(0,
                getStatusBarHeight() ,0,0)
        }
        setupToolbar()
        updateNavigationIcon()
        // The offset is 0 when fully expanded and minus totalScrollRange when fully collapsed, so
        // the sum is zero only at full collapse, e.g. range 300 and offset -300. The style checks
        // keep the menu from being rebuilt on every scroll step.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            if ((i + binding.appBar.totalScrollRange) == 0) {
                // collapsed
                if(toolbarStyleRes != R.style.blackToolbar) {
                    toolbarStyleRes = R.style.blackToolbar
                    invalidateOptionsMenu()
                    updateNavigationIcon()
                }
            } else {
                // expand
                if(toolbarStyleRes != R.style.whiteToolbar) {
                    toolbarStyleRes = R.style.whiteToolbar
                    invalidateOptionsMenu()
                    updateNavigationIcon()
                }
            }
        })
        // One image loader is shared by all cells; a tap passes the cell position, which is sent
        // with the article's image list so the browser opens at that image.
        genericAdapter = with(ImageLoader(this)) {
            CellListAdapter(
                CellCallbacks(
                    imageLoader = this,
                ).apply {
                    positionCallback = {
                        startActivity(
                            Intent(
                                this@ArticleDetailActivity,
                                GenericImageBrowseActivity::class.java
                            ).apply {
                                putExtras(bundleOf(
                                    "IMAGE_LIST" to article.images,
                                    "POSITION" to it
                                ))
                            }
                        )
                    }
                }
            )
        }
        // A no-op callback is kept in a field so onDestroy can unregister the same instance.
        onPageChangeCallback = EmptyPageChangeCallback()
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = genericAdapter
        // Without the extra nothing is loaded and the pager stays empty.
        intent.getStringExtra("ARTICLE_OBJ")?.let {
            articleJson = it
            loadArticle(it)
        }
    }
    /**
     * Tints the back arrow with the current toolbar style; if no drawable comes back, the previous
     * icon stays.
     */
    private fun updateNavigationIcon(){
        val navIcon = getThemedDrawable(this, R.drawable.ic_arrow_back_24, toolbarStyleRes)
        navIcon?.let { binding.toolbar.navigationIcon = it }
    }
    /**
     * Runs again after each invalidateOptionsMenu call from the offset listener, so the share icon
     * follows toolbarStyleRes.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_share, menu)
        val drawable = getThemedDrawable(this,R.drawable.ic_cl_share_24,toolbarStyleRes)
        if (drawable != null) {
            menu?.findItem(R.id.action_share)?.icon = drawable
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Until the detail request succeeds, a share click falls through to the default handling.
        return if (item.itemId == R.id.action_share && ::article.isInitialized) {
            // A missing URL, title or first image becomes an empty string rather than null.
            val shareLink = article.currentUrl ?: ""
            val title = article.title ?: ""
            val image = article.images?.firstOrNull() ?: ""
            if (UserSession.isUserTypeOne) {
                //分享海报
                PosterAdDialogFragment(6,articleJson,shareText ?: "",informationTabs,{
                    // A callback value of 2 shows the link share presenter, and 3 saves the first
                    // image to the gallery, asking permissions through the injected factory; other
                    // values do nothing.
                    when(it){
                        2 ->{
                            this.presenter.show(toShareLinkContent(shareLink = shareLink))
                        }
                        3 ->{
                            SaveToGalleryHelper.saveToGallery(this,this,image,title,shareLink,permissionForFragmentResultFactory)
                        }
                    }

                }).show(supportFragmentManager,"")
            } else {
                //普通分享
                WxShareBottomDialog(
                    articleType = "Article",
                    articleJson = articleJson,
                    wxShareCallback = { shareType: Int ,responseResult: ShareResponse? ->
                        val response = responseResult
                        var urls :ShareUrlListData?=null
                        if(response?.shareUrlList!=null){
                            // Takes the first entry whose sharePlatform is 1; urls stays null when
                            // no entry matches or the list is null.
                            for (it in response.shareUrlList!!) {
                                if(it.sharePlatform==1){
                                    urls = it
                                    break
                                }
                            }
                        }
                        thread {
                            // Bitmaps load on a background thread, and the link and gallery
                            // actions are posted back with runOnUiThread.
                            val image1 = article.images?.firstOrNull() ?: ""
                            // Branch order decides the image. The article's first image wins
                            // whenever it is present. Without it, a session share with a matched
                            // URL uses the response image or a 400x350 fallback. Every other case
                            // uses a 300x600 default background. The bitmap is built even for link
                            // and gallery shares, which ignore it.
                            val wxShareImageBitmap = when {
                                image1.isNotEmpty() -> loadBitmap(this, image1, useWebp = true)
                                urls != null && shareType == WxShareCallback.WX_SHARE_SESSION -> when {
                                    !response?.shareImage.isNullOrEmpty() -> loadBitmap(
                                        this,
                                        response?.shareImage,
                                        useWebp = true
                                    )
                                    else -> Bitmap.createScaledBitmap(
                                        BitmapFactory.decodeResource(
                                            resources,
                                            R.drawable.share_image_wx_2
                                        ),
                                        400,
                                        350,
                                        true
                                    )
                                }
                                else -> Bitmap.createScaledBitmap(
                                    BitmapFactory.decodeResource(resources, R.drawable.share_default_bg),
                                    300,
                                    600,
                                    true
                                )
                            }
                            when (shareType) {
                                WxShareCallback.WX_SHARE_LINK -> { // share the link
                                    runOnUiThread { presenter.show(toShareLinkContent(shareLink = shareLink)) }
                                }
                                WxShareCallback.WX_SHARE_SCAN -> { // save the image to the gallery
                                    runOnUiThread { SaveToGalleryHelper.saveToGallery(this,this,image1,title,shareLink,permissionForFragmentResultFactory) }
                                }
                                else -> { // share as a web page
                                    // Called from the background thread with the chosen bitmap, an
                                    // empty description and the matched URL entry, which may be
                                    // null.
                                    shareWebPage(
                                        wxShareImageBitmap,
                                        title,
                                        "",
                                        shareLink,
                                        shareType,
                                        urls
                                    )
                                }
                            }
                        }
                        wxShareViewModel.insertWxShareHistory(
                            this,
                            this@ArticleDetailActivity.javaClass.simpleName,
                            title,
                            shareLink,
                            6,
                            shareType
                        )
                    }
                ).show(supportFragmentManager,"")
            }
            // Returning true marks the share click as handled, whichever dialog was opened.
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback registered in onCreate so the pager drops its reference to it.
        binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Its onPageSelected is empty, so registering it changes no pager behaviour.
     */
    class EmptyPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the page timing that onResume starts, using the same page name.
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        // Starts page timing on each resume, so every pause and resume pair is counted as one
        // visit span.
        StatService.onPageStart(this, pageName)
    }
}
