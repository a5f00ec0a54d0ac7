// Stand-in for the live-video SDK's player listener.
package com.pelvador.player;

public interface VHPlayerListener {
    void onStateChanged(Constants.State state);

    void onEvent(int eventCode, String msg);

    void onError(int errorCode, int extraCode, String msg);
}
