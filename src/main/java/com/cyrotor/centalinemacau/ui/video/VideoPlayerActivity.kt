/*
 * Plays the video of a chat message passed in the intent, using a local file when its path is
 * non-empty and the remote attachment URL otherwise. onCreate sets up the player and its
 * orientation helper. onPause and onResume pause and resume playback and report page end and start
 * to Baidu statistics, and onDestroy releases the players. A back press in landscape full screen
 * leaves full screen before the activity can close.
 */
package com.cyrotor.centalinemacau.ui.video

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import app.binding.VideoPlayerBinding
import app.util.getLocalVideoPath
import app.util.setVisible
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.base.BindingActivity
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoPlayerActivity : BindingActivity<VideoPlayerBinding>() {

    private lateinit var orientationUtils: OrientationUtils
    val pageName: String by lazy {
        resources.getString(R.string.baidu_statistic_page_video_play)
    }

    override fun inflate(): VideoPlayerBinding {
        return VideoPlayerBinding.inflate(layoutInflater)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.BLACK

        // Without this extra the player is never set up and orientationUtils stays uninitialized,
        // which is why onDestroy and onBackPressed check isInitialized before using it.
        intent.getSerializableExtra("IM_VIDEO_MESSAGE")?.let {
            val videoAttachment = (it as? IMMessage)?.attachment as? VideoAttachment
            // Closes at once if the extra is not a message or its attachment is not a video.
            if (it !is IMMessage || videoAttachment == null) {
                finish()
                return
            }

            // The local path is preferred when it is non-empty, and an empty string is passed as
            // the title.
            binding.player.setUp(
                if (!it.getLocalVideoPath().isNullOrEmpty()) it.getLocalVideoPath() else videoAttachment.url, true, ""
            )
            binding.player.backButton.setVisible()
            orientationUtils = OrientationUtils(this, binding.player)

            // 全屏
            binding.player.fullscreenButton.setOnClickListener { orientationUtils.resolveByClick() }

            binding.player.setIsTouchWiget(true)

            binding.player.backButton.setOnClickListener { onBackPressed() }

            binding.player.startPlayLogic()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        if (::orientationUtils.isInitialized) orientationUtils.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        binding.player.onVideoPause()
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        binding.player.onVideoResume()
        StatService.onPageStart(this, pageName)
    }

    override fun onBackPressed() {
        // In landscape a back press only triggers the full screen button's handler, and the
        // activity stays open.
        if (::orientationUtils.isInitialized && orientationUtils.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.player.fullscreenButton.performClick()
            return
        }
        binding.player.setVideoAllCallBack(null)
        super.onBackPressed()
    }
}
