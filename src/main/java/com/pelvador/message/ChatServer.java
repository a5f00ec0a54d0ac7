/*
 * Keeps one OkHttp WebSocket to a chat URL and forwards its text messages and connection state to
 * a single EventCallback. connect closes any earlier socket, reports CONNECTIONG and opens a new
 * one. The listener then moves mState to CONNECTED on open and to DISCONNECT on close or failure;
 * state changes after connect come only from that listener.
 */
package com.pelvador.message;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class ChatServer implements ConnectServer {
    private static final String TAG = "ChatServer";
    private WebSocket ws;

    private State mState = State.STATE_DISCONNECT;
    private ConnectServer.EventCallback mCallback;


    @Override
    public void connect(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The earlier socket is closed first so that only one is current; its later close or
        // failure events are dropped by the identity check below.
        disconnect();
        mState = State.STATE_CONNECTIONG;
        if (null != mCallback) {
            mCallback.onStateChanged(mState);
        }
        // A fresh client is built for each connect, with a 10 s connect timeout and zero read,
        // write and ping interval, which OkHttp treats as no timeout and no pings.
        OkHttpClient mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(0,TimeUnit.MILLISECONDS)
                .writeTimeout(0,TimeUnit.MILLISECONDS)
                .pingInterval(0,TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();

        ws = mClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                // Events from a replaced socket are dropped; when ws is null after disconnect, the
                // event still sets DISCONNECT.
                if (ws != null && ws != webSocket) {
                    return;
                }
                mState = State.STATE_DISCONNECT;
                if (null != mCallback) {
                    mCallback.onStateChanged(mState);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                if (ws != null && ws != webSocket) {
                    return;
                }
                mState = State.STATE_DISCONNECT;
                if (null != mCallback) {
                    mCallback.onStateChanged(mState);
                }
            }

            // Messages and open events are not filtered by socket identity, unlike close and
            // failure.
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                if (null != mCallback) {
                    mCallback.onMsg(text);
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                mState = State.STATE_CONNECTED;
                if (null != mCallback) {
                    mCallback.onStateChanged(mState);
                }

            }
        });
        // Shutting down the executor stops it from accepting new tasks; tasks already submitted
        // still run.
        mClient.dispatcher().executorService().shutdown();
    }

    @Override
    public synchronized void disconnect() {
        // Does not change mState itself; DISCONNECT is reported only if the listener receives a
        // close or failure event. Exceptions from close or cancel are only printed.
        try {
            if (ws != null) {
                ws.close(1000, "closed by user");
                ws.cancel();
                ws = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disconnectForce() {
        disconnect();
    }

    @Override
    public State getState() {
        return mState;
    }

    @Override
    public void setEventCallback(EventCallback callback) {
        mCallback = callback;
    }
}
