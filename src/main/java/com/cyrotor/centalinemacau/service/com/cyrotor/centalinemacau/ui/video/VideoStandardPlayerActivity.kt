/*
 * Plays the URL from the "ESTATE_VIDEO_KEY_ID" extra in the layout's GSY player, with a back
 * button and a fullscreen button that rotates the screen through OrientationUtils. The player and
 * orientationUtils are set up only when the URL is non-empty, which is why onBackPressed and
 * onDestroy check whether orientationUtils was initialized. onPause and onResume pause and resume
 * the video and bracket page statistics; onDestroy releases the players and the orientation
 * listener.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.video

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.VideoPlayerBinding
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BindingActivity
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import app.util.setVisible

class VideoStandardPlayerActivity : BindingActivity<VideoPlayerBinding>() {

    private val pageName by lazy {
        resources.getString(R.string.video_player_page)
    }

    private val videoUrl by lazy {
        // A missing extra becomes "", which makes onCreate skip all player setup.
        intent.getStringExtra("ESTATE_VIDEO_KEY_ID") ?: ""
    }

    /**
     * Assigned only in onCreate when videoUrl is non-empty; read it only after an isInitialized
     * check or from a listener registered after that assignment.
     */
    lateinit var orientationUtils: OrientationUtils

    override fun inflate(): VideoPlayerBinding  = VideoPlayerBinding.inflate(layoutInflater)

    private fun navigateBack(view: View) = onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            window.statusBarColor = Color.BLACK
            if(videoUrl.isNotEmpty()) {
                player.setUp(videoUrl, true, "")
                player.backButton.setVisible()
                orientationUtils = OrientationUtils(this@VideoStandardPlayerActivity, player)
                player.fullscreenButton.setOnClickListener { onFullscreenClick(it) }
                player.setIsTouchWiget(true)
                player.backButton.setOnClickListener {
                    navigateBack(it)
                }

                // 开始播放
                player.startPlayLogic()
            }
        }

    }

    /**
     * In landscape, back clicks the fullscreen button, which calls onFullscreenClick and
     * resolveByClick, so the first back press leaves landscape and a second one closes the screen.
     */
    override fun onBackPressed() {
        if (::orientationUtils.isInitialized) {
            if (orientationUtils.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                binding.player.fullscreenButton.performClick()
                return
            }
        }
        // Clears the player's callbacks before the activity finishes.
        binding.player.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by GSYVideoManager, not just this screen's player.
        GSYVideoManager.releaseAllVideos()
        if (::orientationUtils.isInitialized) {
            orientationUtils.releaseListener()
        }

    }

    override fun onPause() {
        super.onPause()
        binding.player.onVideoPause()
        StatService.onPageEnd(this@VideoStandardPlayerActivity, pageName)
    }

    override fun onResume() {
        super.onResume()
        binding.player.onVideoResume()
        StatService.onPageStart(this@VideoStandardPlayerActivity, pageName)
    }

    private fun onFullscreenClick(v: View) { orientationUtils.resolveByClick() }

}
