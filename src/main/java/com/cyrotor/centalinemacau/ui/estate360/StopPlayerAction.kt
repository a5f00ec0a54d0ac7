/*
 * Action that releases all video players through VideoManager.releaseAll. PlayerCallbackRegistrar
 * runs it when the floating window is dismissed.
 */
package com.cyrotor.centalinemacau.ui.estate360

import android.view.View
import com.cyrotor.centalinemacau.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import player.VideoManager

class StopPlayerAction(private val view: View) : () -> Unit {
    override fun invoke() {
        val videoPlayer = view.findViewById<StandardGSYVideoPlayer>(R.id.video_player)
        VideoManager.releaseAll()
    }

}
