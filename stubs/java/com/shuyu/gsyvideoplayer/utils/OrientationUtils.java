// Stand-in for GSYVideoPlayer's OrientationUtils (the player library is not served here): turns the
// activity between portrait and landscape with the player's full screen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
    }

    /** The full-screen button: landscape and full screen, or back to portrait. */
    public void resolveByClick() {
        if (mActivity == null) {
            return;
        }
        boolean toLandscape = mScreenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mScreenType = toLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mActivity.setRequestedOrientation(mScreenType);
        if (mVideoPlayer != null) {
            mVideoPlayer.setIfCurrentIsFullscreen(toLandscape);
        }
    }

    public int getScreenType() {
        return mScreenType;
    }

    public void releaseListener() {
        mActivity = null;
    }
}
