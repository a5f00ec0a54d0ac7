/*
 * Presents a full-screen pager over the PhotoResponse list passed in the intent, showing each
 * entry as a photo or a video cell. One lazily created video player is shared by every video cell.
 * The page-change callback pauses or resets that player and keeps the "n/total" title current,
 * while the lifecycle methods pause, resume and release it and report page start and end to
 * StatService. The "more" button opens a download dialog that fetches the current item's path
 * through Glide as a file and copies its bytes into MediaStore. An isExporting flag turns a second
 * tap during an export into a progress toast.
 */
package com.cyrotor.centalinemacau.ui.look.notes

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.contentValuesOf
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.binding.PagerBinding3
import image.ImageLoader
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.showActivityToastMessage
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.cyrotor.centalinemacau.data.response.PhotoResponse
import com.cyrotor.centalinemacau.ui.base.BindingActivity
import ui.photo.PhotoCell
import ui.photo.VideoCell
import com.cyrotor.centalinemacau.widgets.LookFileDownloadDialog
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.io.File

/**
 *
 * Browser large image or video
 */
class LookBrowserActivity : BindingActivity<PagerBinding3>() {

    /**
     * Used as the page name in the StatService onPageStart and onPageEnd calls in onResume and
     * onPause.
     */
    private val pageName by lazy { resources.getString(R.string.browserActivity) }

    private lateinit var genericAdapter: CellListAdapter
    /**
     * Created on first use. Building OrientationUtils in onCreate is that first use, so the
     * fullscreen and thumbnail listeners are attached before any VideoCell receives the player.
     */
    private val player by lazy {
        StandardGSYVideoPlayer(this).apply {
            // The fullscreen button is routed through orientationUtils, which rotates the screen
            // instead of using the player's default fullscreen handling.
            fullscreenButton.setOnDebouncedClickListener { orientationUtils.resolveByClick() }
            setThumbImageView(AppCompatImageView(context))
            thumbImageView.setOnDebouncedClickListener { finish() }
            backButton.setGone()
        }
    }
    private lateinit var orientationUtils: OrientationUtils
    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Fires repeatedly during a drag, so a playing video pauses as soon as a swipe
                // starts.
                if (player.isInPlayingState) {
                    player.onVideoPause()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // Resets the shared player so a newly selected video does not carry over another
                // page's playback. The title is 1-based: position 2 of 5 items reads "3/5".
                player.onVideoReset()
                binding.title.text = "${position + 1}/${genericAdapter.itemCount}"
            }
        }

    override fun onBackPressed() {
        // orientationUtils is lateinit and only assigned in onCreate, so this check avoids an
        // uninitialized access.
        if (::orientationUtils.isInitialized) {
            // screen type 0 is landscape, i.e. fullscreen
            if (orientationUtils.screenType == 0) {
                // Leaves fullscreen through the same button path instead of closing the activity.
                player.fullscreenButton.performClick()
                return
            }
        }
        player.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both a missing extra and an empty list lead to finish().
        val files = intent.getParcelableArrayListExtra<PhotoResponse>("LOOK_FILES")
        if (files == null || files.isEmpty()) {
            finish()
        }

        // Passing `player` here forces the lazy player to be created.
        orientationUtils = OrientationUtils(this, player)

        val pager = binding.pager
        genericAdapter = CellListAdapter(
            CellCallbacks(ImageLoader(this)).apply {
                // The position callback finishes the activity whatever position it reports.
                setPositionCallback {
                    finish()
                }

            }
        )
        pager.adapter = genericAdapter
        pager.registerOnPageChangeCallback(pageChangeListener)

        if (files != null) {
            // Each file maps to one cell in the same order, so pager positions double as indexes
            // into `files`. An isVideo value that is null or false gives a photo cell.
            genericAdapter.replaceCells(
                files.map { if (it.isVideo == true) VideoCell(it, player) else PhotoCell(it) }
            ) {}

            // Falls back to page 0 when no POSITION extra is given. The title is written here for
            // the starting page, so POSITION 4 with 10 files shows "5/10".
            pager.currentItem = intent.getIntExtra("POSITION", 0)
            binding.title.text = "${pager.currentItem + 1}/${genericAdapter.itemCount}"
        }

        // A local flag shared by the dialog callback and the Glide listener. It is cleared when
        // the load fails or when a file arrives.
        var isExporting = false
        binding.more.setOnDebouncedClickListener {
            if (files != null) {
                // Indexing with pager.currentItem works because the cells were built one-to-one
                // from `files`.
                files[pager.currentItem]?.let {
                    val path = it.path
                    if (path != null) {
                        val download = LookFileDownloadDialog {
                            if (!isExporting) {
                                isExporting = true
                                // submit() loads away from the main thread, so the listener
                                // callbacks can run on a background thread. This is why the toasts
                                // are posted with runOnUiThread.
                                Glide.with(this)
                                    .asFile()
                                    .load(path)
                                    .listener(object : RequestListener<File?> {
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<File?>,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            runOnUiThread {
                                                this@LookBrowserActivity.showActivityToastMessage("下载失败！")
                                            }
                                            isExporting = false
                                            // Returning true marks the failure as handled by this
                                            // listener.
                                            return true
                                        }

                                        override fun onResourceReady(
                                            resource: File?,
                                            model: Any?,
                                            target: Target<File?>?,
                                            dataSource: DataSource?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // A null resource returns at once and leaves
                                            // isExporting set. Otherwise `it`, the PhotoResponse
                                            // from the outer let, is passed on to choose between
                                            // image and video.
                                            resource?.let { file ->
                                                isExporting = false

                                                // Runs on the listener's thread, so the MediaStore
                                                // write happens off the main thread.
                                                saveToGallery(it, file)
                                            } ?: return true
                                            return true
                                        }

                                    }).submit()
                            } else {
                                this@LookBrowserActivity.showActivityToastMessage("下載中...")
                            }
                        }

                        download.show(supportFragmentManager, "DOWNLOAD")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        // Releases the playback held by GSYVideoManager, which backs the shared player.
        GSYVideoManager.releaseAllVideos()
        if (::orientationUtils.isInitialized) {
            orientationUtils.releaseListener()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onVideoResume in onResume, so playback stops while the activity is not in
        // the foreground.
        player.onVideoPause()
        StatService.onPageEnd(this,pageName)
    }

    override fun onResume() {
        super.onResume()
        player.onVideoResume()
        StatService.onPageStart(this,pageName)
    }

    override fun inflate(): PagerBinding3 {
        return PagerBinding3.inflate(layoutInflater)
    }

    /**
     * Inserts a new row into the video or image collection, chosen by f.isVideo, and streams the
     * whole downloaded file into it. A null `f` is treated as an image.
     */
    private fun saveToGallery(f: PhotoResponse?, file: File) {
        val isVideo = f?.isVideo == true

        val resolver = contentResolver
        val contentValues = if (isVideo) {
            // The display name is the current time in milliseconds, so two saves only clash if
            // they fall in the same millisecond.
            contentValuesOf(
                MediaStore.MediaColumns.DISPLAY_NAME to "${System.currentTimeMillis()}",
                MediaStore.Video.Media.DESCRIPTION to "澳門找房保存視頻",
                MediaStore.Video.Media.MIME_TYPE to "video/mpeg"
            )
        } else {
            contentValuesOf(
                MediaStore.Images.Media.DISPLAY_NAME to "${System.currentTimeMillis()}",
                MediaStore.Images.Media.DESCRIPTION to "澳門找房保存圖片",
                MediaStore.Images.Media.MIME_TYPE to "image/jpeg",
            )
        }

        // If insert returns null, no stream is opened and `saved` stays false, which leads to the
        // failure toast.
        val uri = resolver.insert(
            if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        // A failed write is logged; the success toast below is shown only when the write completes.
        var saved = false
        try {
            uri?.let {
                resolver.openOutputStream(it)?.also { outputStream ->
                    outputStream.write(file.readBytes())
                    outputStream.close()
                    saved = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The toast is posted to the main thread because this method runs on the Glide callback
        // thread.
        runOnUiThread {
            if (saved) showSaveResult(this, isVideo) else showActivityToastMessage("下载失败！")
        }
    }

    /**
     * Picks the word for video or image to build the success message.
     */
    private fun showSaveResult(activity: LookBrowserActivity, isVideo: Boolean) {
        val type = if (isVideo) "視頻" else "圖片"
        activity.showActivityToastMessage("保存${type}成功！")
    }
}
