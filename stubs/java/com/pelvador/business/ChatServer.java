// Stand-in for the live-video SDK's chat types: the messages of a room and the listener they are handed to.
package com.pelvador.business;

import java.io.Serializable;
import java.util.List;

public final class ChatServer {
    private ChatServer() {
    }

    public interface Callback {
        void onChatServerConnected();

        void onConnectFailed();

        void onChatMessageReceived(ChatInfo chatInfo);

        void onChatServerClosed();
    }

    public interface ChatRecordCallback {
        void onDataLoaded(List<ChatInfo> data);

        void onFailed(int code, String msg);
    }

    /** One message of the room: event "msg" (chat text), "online" (a viewer joined) or "base_num_update". */
    public static class ChatInfo implements Serializable {
        public String event;
        public String user_id = "";
        public String user_name = "";
        public String avatar = "";
        /** host, user, guest or assistant. */
        public String role = "user";
        /** yyyy-MM-dd HH:mm:ss */
        public String time = "";
        public MsgData msgData = new MsgData();
        public OnlineData onlineData;
        public VirtualNumUpdateData virtualNumUpdateData;

        public static class MsgData implements Serializable {
            public String text = "";
        }

        public static class OnlineData implements Serializable {
            public int attend_count;
            public int tracksNum;
        }

        public static class VirtualNumUpdateData implements Serializable {
            public int update_online_num;
            public int update_pv;
        }
    }
}
