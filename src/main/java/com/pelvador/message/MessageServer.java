/*
 * Wraps a Socket.IO client for a message service. setToken must supply a token before connect,
 * which opens a new socket with that token as its query and with reconnection off. Lifecycle
 * listeners update mState and notify the EventCallback, while msg and joined events pass their
 * first argument as text to onMsg. join, leave, sendMsg, on and off forward to the socket and do
 * nothing when there is none. Teardown clears url and token, so a later connect needs setToken
 * again.
 */
package com.pelvador.message;

import android.text.TextUtils;

import java.net.URISyntaxException;

import org.json.JSONObject;

import io.socket.client.IO;
import io.socket.client.Socket;

import io.socket.emitter.Emitter;

public final class MessageServer implements ConnectServer {
    private static final String JOINED_KEY = "joined";
    private static final String MSG_KEY = "msg";

    private Socket mSocket;
    private State mState = State.STATE_DISCONNECT;
    private ConnectServer.EventCallback mCallback;
    private String url;
    private String mToken;

    /**
     * The listeners are fields so the same instances can be passed to off() at teardown.
     */
    private Emitter.Listener connect = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            mState = State.STATE_CONNECTED;
            if (null != mCallback) {
                mCallback.onStateChanged(mState);
            }
        }
    };
    private Emitter.Listener connect_error = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            mState = State.STATE_DISCONNECT;
            if (null != mCallback) {
                mCallback.onStateChanged(mState);
            }
        }
    };
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            mState = State.STATE_DISCONNECT;
            if (null != mCallback) {
                mCallback.onStateChanged(mState);
            }
        }
    };
    /**
     * Expects at least one argument; objects[0] is turned into text with toString.
     */
    private Emitter.Listener msg = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            String data = objects[0].toString();
            if (null != mCallback) {
                mCallback.onMsg(data);
            }
        }
    };
    private Emitter.Listener joined = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            String data = objects[0].toString();
            if (null != mCallback) {
                mCallback.onMsg(data);
            }
        }
    };

    @Override
    public void connect(String url) {
        // An empty url or missing token returns with no state change, and a server already
        // CONNECTED returns as well.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(mToken)) {
            if (mState == State.STATE_CONNECTED) {
                return;
            }
            try {
                IO.Options option = new IO.Options();
                // The token goes in the handshake query. Reconnection is off, so a drop ends in
                // DISCONNECT, websocket is tried before polling, and forceNew gives this socket
                // its own manager.
                option.query = "token=" + mToken;
                option.reconnection = false;
                option.transports = new String[]{"websocket", "polling"};
                option.forceNew = true;
                this.url = url;
                mSocket = IO.socket(url, option);
            } catch (URISyntaxException ex) {
                ex.printStackTrace();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // The CONNECTIONG state is reported only once socket creation above has succeeded.
            mState = State.STATE_CONNECTIONG;
            if (null != mCallback) {
                mCallback.onStateChanged(mState);
            }
            // Listeners are attached before connect() so the first connect or connect_error event
            // is caught.
            mSocket.on("connect", connect).
                    on("connect_error", connect_error).
                    on("disconnect", onDisconnect).
                    on("msg", msg)
                    .on(JOINED_KEY, joined);
            mSocket.connect();
        }
    }

    @Override
    public void disconnect() {
        // Teardown runs only while the socket reports connected(). Otherwise the socket, url and
        // token are kept as they are.
        if (null != mSocket && mSocket.connected()) {
            mSocket.off("connect", connect).
                    off("connect_error", connect_error).
                    off("disconnect", onDisconnect).
                    off("msg", msg)
                    .off(JOINED_KEY, joined);

            mSocket.off();
            mSocket.disconnect();
            mSocket = null;
            url = "";
            mToken = "";
            // mState is set without calling onStateChanged, and the removed disconnect listener
            // won't report it either.
            mState = State.STATE_DISCONNECT;
        }
    }

    @Override
    public void disconnectForce() {
        // Tears down whenever a socket exists. Named listeners are removed only while connected,
        // but the no-argument off() below removes all listeners anyway.
        if (null != mSocket) {
            if (mSocket.connected()) {
                mSocket.off("connect", connect).
                        off("connect_error", connect_error).
                        off("disconnect", onDisconnect).
                        off("msg", msg)
                        .off(JOINED_KEY, joined);

            }
            mSocket.off();
            mSocket.disconnect();
            mSocket = null;
            url = "";
            mToken = "";
            mState = State.STATE_DISCONNECT;
        }
    }

    @Override
    public State getState() {
        return mState;
    }

    /**
     * 获取token值
     *
     * @return token
     */
    public String getToken() {
        return mToken;
    }

    /**
     * 获取 url
     *
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * join and leave emit JSON payloads on fixed event names and are ignored when there is no
     * socket.
     */
    public void join(JSONObject join) {
        if (null != mSocket) {
            mSocket.emit("join", join);
        }

    }

    public void leave(JSONObject leave) {
        if (null != mSocket) {
            mSocket.emit("leave", leave);
        }
    }

    /**
     * Returns null when there is no socket.
     */
    public Emitter off(final String event, final Emitter.Listener fn) {
        if (null != mSocket) {
            return mSocket.off(event, fn);
        }
        return null;
    }

    /**
     * 移除指定事件的所有监听
     * @param event
     */
    public void off(final String event) {
        if (null != mSocket) {
            for (Emitter.Listener listener : mSocket.listeners(event)) {
                mSocket.off(event,listener);
            }
        }
    }

    public Emitter on(final String event, final Emitter.Listener fn) {
        if (null != mSocket) {
            return mSocket.on(event, fn);
        }
        return null;
    }

    public void sendMsg(String event, String message) {
        if (null != mSocket) {
            mSocket.emit(event, message);
        }
    }

    public void sendMsg(String event, JSONObject message) {
        if (null != mSocket) {
            mSocket.emit(event, message);
        }
    }

    @Override
    public void setEventCallback(EventCallback callback) {
        mCallback = callback;
    }

    /**
     * Must be called before connect; both disconnect methods clear it.
     */
    public void setToken(String token) {
        mToken = token;
    }
}
