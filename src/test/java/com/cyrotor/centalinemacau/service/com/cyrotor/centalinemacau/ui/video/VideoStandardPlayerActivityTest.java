/*
 * Plays a video address in VideoStandardPlayerActivity through StandardGSYVideoPlayer. The
 * player's state follows the screen: full screen turns the screen to landscape, and the first back
 * returns to portrait. Pausing and resuming the activity pauses and resumes playback, and only the
 * second back finishes the screen. Each check depends on the step before it, so the order must
 * stay. The controller is closed by try-with-resources when the test ends.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A building's video plays in the standard player, turns to full screen and back, and pauses with the screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoStandardPlayerActivityTest {

    @Test
    public void playsTheVideoInFullScreenAndBack() {
        String url = "https://video.example/tour.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoStandardPlayerActivity.class)
                .putExtra("ESTATE_VIDEO_KEY_ID", url);
        try (ActivityController<VideoStandardPlayerActivity> controller =
                     Robolectric.buildActivity(VideoStandardPlayerActivity.class, intent).setup()) {
            VideoStandardPlayerActivity activity = controller.get();
            // Runs the work posted during setup, which starts playback.
            shadowOf(Looper.getMainLooper()).idle();
            StandardGSYVideoPlayer player = activity.getBinding().player;
            assertEquals(url, player.getUrl());
            assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());

            player.getFullscreenButton().performClick();
            // Full screen asks for landscape orientation.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
            activity.onBackPressed();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
            // The first back only leaves full screen: the orientation returns to portrait and the
            // screen stays open.
            assertFalse(activity.isFinishing());

            controller.pause();
            // Pausing the activity pauses the player, and resuming plays it again.
            assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());
            controller.resume();
            assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());

            activity.onBackPressed();
            // With full screen already left, back now finishes the screen.
            assertTrue(activity.isFinishing());
        }
    }
}
