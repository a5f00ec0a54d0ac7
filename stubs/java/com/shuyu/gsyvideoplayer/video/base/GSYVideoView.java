// Stand-in for GSYVideoPlayer's GSYVideoView (the player library is not served here, and no video
// decoder runs under the JVM host): keeps the source, the play state and the position, which runs on
// the clock while playing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl = "";
    protected String mTitle = "";
    protected boolean mCache;
    protected VideoAllCallBack mVideoAllCallBack;
    private long mPosition;
    private long mPlayingSince;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        release();
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        return true;
    }

    /** Prepares the source and starts playing from the start once prepared. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.register(this);
        mPosition = 0;
        setState(CURRENT_STATE_PREPAREING);
        // Preparing here is only a post to the main looper, with no decoder behind it, unlike the
        // library, whose prepare waits on the media player. On that post's turn the view becomes
        // playing and onPrepared fires. A release or reset before that turn leaves the state off
        // preparing, so the post then does nothing.
        mHandler.post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) {
                return;
            }
            mPlayingSince = SystemClock.uptimeMillis();
            setState(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mPosition = getCurrentPositionWhenPlaying();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mPlayingSince = SystemClock.uptimeMillis();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops and rewinds; the source stays set. */
    public void release() {
        mPosition = 0;
        setState(CURRENT_STATE_NORMAL);
    }

    /** Back to the state before playing (stopped, rewound); the source stays set. */
    public void onVideoReset() {
        release();
    }

    public long getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            // Elapsed uptime is added to the position saved at the last pause, where the library
            // reads the position from its player. For example, paused at 3000 ms and resumed 1500
            // ms ago, this gives 4500.
            return mPosition + SystemClock.uptimeMillis() - mPlayingSince;
        }
        return mPosition;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    protected void setState(int state) {
        mCurrentState = state;
    }
}
