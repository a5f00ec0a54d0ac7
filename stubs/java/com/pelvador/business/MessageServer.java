// Stand-in for the live-video SDK's room message types: the events a room sends and the listener they are handed to.
package com.pelvador.business;

import android.view.View;

import com.pelvador.vhss.data.GoodsInfoData;

public final class MessageServer {
    private MessageServer() {
    }

    public interface Callback {
        void onEvent(MsgInfo msgInfo);

        void onMsgServerConnected();

        void onConnectFailed();

        void onMsgServerClosed();
    }

    public interface MessageSupportMsgFilterOther {
        boolean isFilterOther();
    }

    /**
     * One room event. event: 0 broadcast over, 1 viewer kicked out, 3/4 viewer muted/unmuted,
     * 9 notice, 33 broadcast started, 34 all chat forbidden (status 1) or allowed (status 0),
     * 64 document shown (watchType 1) or hidden, 65 document view, 105 likes.
     */
    public static class MsgInfo {
        public int event;
        public int status;
        public String content;
        public String publish_release_time;
        public int duration;
        public int likeNum;
        public int watchType;
        public View h5DocView;
        public GoodsInfoData.GoodsInfo goodsInfo;
    }
}
