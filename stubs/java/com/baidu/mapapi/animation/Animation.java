// Stand-in for Baidu Map SDK's marker Animation (com.baidu.mapapi.animation). The map is drawn
// still, so an animation keeps its settings and whether it was started.
package com.baidu.mapapi.animation;

public abstract class Animation {
    public enum RepeatMode { RESTART, REVERSE }

    long duration;
    int repeatCount;
    RepeatMode repeatMode = RepeatMode.RESTART;
    boolean started;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** Called when a marker starts this animation. */
    public void start() {
        started = true;
    }
}
