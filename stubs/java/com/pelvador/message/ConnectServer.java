// Stand-in for the live-video SDK's connection interface, which its ChatServer (WebSocket) and
// MessageServer (socket.io) implement.
package com.pelvador.message;

public interface ConnectServer {
    enum State {
        STATE_DISCONNECT, STATE_CONNECTIONG, STATE_CONNECTED
    }

    interface EventCallback {
        void onStateChanged(State state);

        void onMsg(String msg);
    }

    void connect(String url);

    void disconnect();

    void disconnectForce();

    State getState();

    void setEventCallback(EventCallback callback);
}
