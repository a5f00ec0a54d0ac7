// Stand-in for GSYVideoPlayer's GSYVideoManager (the player library is not served here): knows the
// players that have started and releases them all.
package com.shuyu.gsyvideoplayer;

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
}
