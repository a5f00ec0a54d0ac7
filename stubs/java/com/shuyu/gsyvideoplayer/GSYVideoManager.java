// Stand-in for GSYVideoPlayer's GSYVideoManager (the player library is not served here): knows the
// players that have started, releases them all and takes a full-screen one back into its page.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class GSYVideoManager {
    private static final Set<GSYVideoView> PLAYERS = new LinkedHashSet<>();

    public static synchronized void register(GSYVideoView player) {
        PLAYERS.add(player);
    }

    /** Stops and rewinds every player that has started. */
    public static void releaseAllVideos() {
        ArrayList<GSYVideoView> players;
        synchronized (GSYVideoManager.class) {
            players = new ArrayList<>(PLAYERS);
            PLAYERS.clear();
        }
        for (GSYVideoView player : players) {
            player.release();
        }
    }

    /** Takes the player that shows full screen in this context's window back into its page; false when none does. */
    public static boolean backFromWindowFull(Context context) {
        ArrayList<GSYVideoView> players;
        synchronized (GSYVideoManager.class) {
            players = new ArrayList<>(PLAYERS);
        }
        for (GSYVideoView player : players) {
            if (player instanceof GSYBaseVideoPlayer && windowOf(player.getContext()) == windowOf(context)
                    && ((GSYBaseVideoPlayer) player).isIfCurrentIsFullscreen()) {
                ((GSYBaseVideoPlayer) player).setIfCurrentIsFullscreen(false);
                return true;
            }
        }
        return false;
    }

    /** The activity a (wrapped) context belongs to. */
    private static Context windowOf(Context context) {
        while (!(context instanceof android.app.Activity) && context instanceof android.content.ContextWrapper
                && ((android.content.ContextWrapper) context).getBaseContext() != null) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
