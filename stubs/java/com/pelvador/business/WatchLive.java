// Stand-in for the live-video SDK's watching player: joins the room on LiveRoomServer, shows a plain
// video surface in the container, keeps playing/stopped state, and hands the room's chat and events
// to the app's listeners.
package com.pelvador.business;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

import java.util.ArrayList;
import java.util.List;

public class WatchLive {
    private final Context context;
    private final ViewGroup container;
    private final VHPlayerListener playerListener;
    private final ChatServer.Callback chatCallback;
    private final MessageServer.Callback messageCallback;
    private LiveRoomServer.Room room;
    private View videoView;
    private boolean playing;
    private int scaleType;
    private boolean muted;

    private WatchLive(Builder builder) {
        context = builder.context;
        container = builder.containerLayout;
        playerListener = builder.callback;
        chatCallback = builder.chatCallback;
        messageCallback = builder.messageCallback;
    }

    /** Joins the room: the chat and message servers connect, and a live stream reports it is ready. */
    public void setWebinarInfo(WebinarInfo webinarInfo) {
        room = LiveRoomServer.room(webinarInfo.webinar_id);
        synchronized (LiveRoomServer.class) {
            room.watchers.add(this);
            room.onlineCount++;
        }
        if (container != null && videoView == null) {
            videoView = new View(context != null ? context : container.getContext());
            videoView.setBackgroundColor(Color.BLACK);
            container.addView(videoView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        LiveRoomServer.post(() -> {
            if (chatCallback != null) {
                chatCallback.onChatServerConnected();
            }
            if (messageCallback != null) {
                messageCallback.onMsgServerConnected();
            }
            if (room.status == 3) {
                playerListener.onStateChanged(Constants.State.END);
            } else if (room.status == 1 && !room.paused) {
                playerListener.onEvent(Constants.EVENT_STREAM_READY, "");
            }
        });
        ChatServer.ChatInfo online = new ChatServer.ChatInfo();
        online.event = "online";
        online.time = LiveRoomServer.now();
        online.onlineData = new ChatServer.ChatInfo.OnlineData();
        online.onlineData.attend_count = room.onlineCount;
        online.onlineData.tracksNum = 1;
        for (WatchLive watcher : LiveRoomServer.watchers(room)) {
            watcher.deliverChat(online);
        }
        // A room's page (not the home screen's muted preview, which has no chat) has the presenter begin.
        if (chatCallback != null) {
            LiveRoomServer.joined(room);
        }
    }

    /** A document's page as the player shows it: its title on a white sheet. */
    View documentView(String title) {
        android.widget.TextView page = new android.widget.TextView(context != null ? context : container.getContext());
        page.setBackgroundColor(Color.WHITE);
        page.setTextColor(Color.BLACK);
        page.setText(title);
        return page;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setVideoBackgroundColor(int color) {
        if (videoView != null) {
            videoView.setBackgroundColor(color);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Silences the stream's sound (the home screen's preview plays muted). */
    public void mute() {
        muted = true;
    }

    /** Plays the stream while the room is live; an ended room reports END. */
    public void start() {
        if (room == null) {
            return;
        }
        if (room.status == 3) {
            playing = false;
            playerListener.onStateChanged(Constants.State.END);
        } else if (room.status == 1 && !room.paused) {
            playing = true;
            playerListener.onStateChanged(Constants.State.START);
        }
    }

    public void stop() {
        if (playing) {
            playing = false;
            playerListener.onStateChanged(Constants.State.STOP);
        }
    }

    /** Leaves the room and takes the video surface out of the container. */
    public void destroy() {
        playing = false;
        if (room != null) {
            synchronized (LiveRoomServer.class) {
                if (room.watchers.remove(this)) {
                    room.onlineCount--;
                }
            }
        }
        if (container != null && videoView != null) {
            container.removeView(videoView);
            videoView = null;
        }
        if (chatCallback != null) {
            chatCallback.onChatServerClosed();
        }
        if (messageCallback != null) {
            messageCallback.onMsgServerClosed();
        }
    }

    /** Says a chat message in the room as the signed-in viewer; a muted viewer or room refuses it. */
    public void sendChat(String text, RequestCallback callback) {
        UserInfo user = LiveRoomServer.user;
        if (room == null || user == null) {
            callback.onError(20004, "not joined");
            return;
        }
        if (room.chatAllForbid || room.mutedUsers.contains(user.user_id)) {
            callback.onError(20007, "chat forbidden");
            return;
        }
        ChatServer.ChatInfo info = new ChatServer.ChatInfo();
        info.event = "msg";
        info.user_id = user.user_id;
        info.user_name = user.nick_name;
        info.avatar = user.avatar;
        info.time = LiveRoomServer.now();
        info.msgData.text = text;
        LiveRoomServer.chat(room, info);
        callback.onSuccess();
    }

    /** The room's chat record so far (its "msg" messages). */
    public void acquireChatRecord(boolean showAll, ChatServer.ChatRecordCallback callback) {
        if (room == null) {
            callback.onFailed(20004, "not joined");
            return;
        }
        List<ChatServer.ChatInfo> record = new ArrayList<>();
        synchronized (LiveRoomServer.class) {
            for (ChatServer.ChatInfo info : room.chat) {
                if ("msg".equals(info.event)) {
                    record.add(info);
                }
            }
        }
        LiveRoomServer.post(() -> callback.onDataLoaded(record));
    }

    void deliverChat(ChatServer.ChatInfo info) {
        if (chatCallback != null) {
            LiveRoomServer.post(() -> chatCallback.onChatMessageReceived(info));
        }
    }

    void deliverMessage(MessageServer.MsgInfo msg) {
        if (msg.event == 0 || msg.event == 1) {
            playing = false;
        }
        if (messageCallback != null) {
            LiveRoomServer.post(() -> messageCallback.onEvent(msg));
        }
        if (msg.event == 0) {
            LiveRoomServer.post(() -> playerListener.onStateChanged(Constants.State.END));
        }
    }

    public static class Builder {
        Context context;
        ViewGroup containerLayout;
        VHPlayerListener callback;
        ChatServer.Callback chatCallback;
        MessageServer.Callback messageCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder containerLayout(ViewGroup containerLayout) {
            this.containerLayout = containerLayout;
            return this;
        }

        public Builder callback(VHPlayerListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder chatCallback(ChatServer.Callback chatCallback) {
            this.chatCallback = chatCallback;
            return this;
        }

        public Builder messageCallback(MessageServer.Callback messageCallback) {
            this.messageCallback = messageCallback;
            return this;
        }

        public WatchLive build() {
            if (callback == null) {
                throw new IllegalArgumentException("callback can not be null");
            }
            return new WatchLive(this);
        }
    }
}
