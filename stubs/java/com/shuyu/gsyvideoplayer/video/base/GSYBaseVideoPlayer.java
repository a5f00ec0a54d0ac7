// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (the player library is not served here): adds
// the full-screen state to the player, which covers its window's content while it is full screen.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    protected boolean mIfCurrentIsFullscreen;
    /** The page the player stood in, and where, while it covers the window full screen; null in its page. */
    private ViewGroup mPage;
    private int mPageIndex;
    private ViewGroup.LayoutParams mPageParams;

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
        if (!fullscreen && mPage != null) {
            // Back into its page, where it stood.
            ((ViewGroup) getParent()).removeView(this);
            mPage.addView(this, mPageIndex, mPageParams);
            mPage = null;
        }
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
        // Lifted out of its page over the window's whole content, as the library's full-screen player covers it.
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        if (!mIfCurrentIsFullscreen && getParent() instanceof ViewGroup && content != null) {
            mPage = (ViewGroup) getParent();
            mPageIndex = mPage.indexOfChild(this);
            mPageParams = getLayoutParams();
            mPage.removeView(this);
            content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setIfCurrentIsFullscreen(true);
        return this;
    }
}
