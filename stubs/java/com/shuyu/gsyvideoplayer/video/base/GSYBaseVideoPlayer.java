// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (the player library is not served here): adds
// the full-screen state to the player.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    protected boolean mIfCurrentIsFullscreen;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** Enters or leaves full screen and tells the callback. */
    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        if (mIfCurrentIsFullscreen == fullscreen) {
            return;
        }
        mIfCurrentIsFullscreen = fullscreen;
        if (mVideoAllCallBack != null) {
            if (fullscreen) {
                mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
            }
        }
    }

    /** Shows this player full screen in the given context's window; the bars flags are kept as given. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        com.shuyu.gsyvideoplayer.GSYVideoManager.register(this);
        setIfCurrentIsFullscreen(true);
        return this;
    }
}
