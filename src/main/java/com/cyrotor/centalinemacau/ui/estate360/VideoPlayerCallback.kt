/*
 * Player callback that restores the player's initial UI after playback ends. On auto-completion it
 * resets the UI and leaves fullscreen using the activity. On quitting fullscreen it resets the UI
 * only if playback had already completed.
 */
package com.cyrotor.centalinemacau.ui.estate360

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import player.VideoManager
import playercallback.SimpleVideoCallback

class VideoPlayerCallback(
    private val player: StandardGSYVideoPlayer,
    private val activity: Estate360DetailActivity
) : SimpleVideoCallback() {
    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
        // Leaving fullscreen during playback keeps the current UI; only the auto-complete state
        // triggers a reset.
        if (player.currentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE)
            player.initUIState()
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        player.initUIState()
        VideoManager.backFromFullscreen(activity)
    }
}
