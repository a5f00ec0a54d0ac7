// Stand-in for the live-video SDK's player constants.
package com.pelvador.player;

public final class Constants {
    private Constants() {
    }

    /** Player event: the stream is ready to be started. */
    public static final int EVENT_STREAM_READY = 20300;

    public enum State {
        IDLE, BUFFER, START, STOP, END
    }
}
