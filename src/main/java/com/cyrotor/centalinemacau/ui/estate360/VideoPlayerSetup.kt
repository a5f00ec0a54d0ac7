/*
 * Handles the floating video window's creation result. When the flag is true it finishes the
 * detail activity and sets up the video_player found in the given view. It hides the player's
 * back, start and fullscreen buttons, shows the estate background image as thumbnail and starts
 * the estate video. It then keeps a reference on the activity and resets the UI when playback
 * completes. A false flag does nothing, and a null view still finishes the activity but sets up no
 * player.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import image.ImageLoader
import app.util.setGone
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Estate360Response
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import player.VideoManager
import playercallback.SimpleVideoCallback

class VideoPlayerSetup(
    private val activity: Estate360DetailActivity,
    private val estate: Estate360Response
) : (Boolean, String?, View?) -> Unit {
    override fun invoke(flag: Boolean, url: String?, view: View?) {

        if (flag) {
            // The activity finishes before the player is set up, and the setup below uses the
            // application context rather than the activity.
            activity.finish()
            view?.let { viewText ->
                val videoPlayer = viewText.findViewById<StandardGSYVideoPlayer>(R.id.video_player)
                videoPlayer.backButton.setGone()
                videoPlayer.startButton.setGone()
                videoPlayer.fullscreenButton.setGone()
                // A new image view is filled with the estate background image and used as the
                // player's thumbnail.
                AppCompatImageView(activity.applicationContext).also {
                    ImageLoader(activity.applicationContext).load(it, estate.bgImage)
                    videoPlayer.thumbImageView = it
                }
                // Plays the estate's video path with caching on and an empty title, with touch
                // gestures enabled.
                videoPlayer.setUp(estate.videoPath, true, "")
                videoPlayer.setIsTouchWiget(true)
                videoPlayer.startPlayLogic()
                // The activity keeps a reference to this floating player.
                activity.videoPlayer = videoPlayer

                // On completion the player resets its UI and leaves fullscreen using the
                // application context rather than the finished activity.
                videoPlayer.setVideoAllCallBack(object : SimpleVideoCallback() {
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        videoPlayer.initUIState()
                        VideoManager.backFromFullscreen(activity.applicationContext)
                    }
                })
            }
        }
    }
}
