// Stand-in for the live-video SDK's WebinarInfo: what PelvadorSDK.initWatch tells of a room.
package com.pelvador.business.data;

import java.io.Serializable;

public class WebinarInfo implements Serializable {
    public String webinar_id = "";
    public String vss_room_id = "";
    /** 1 live, 2 preview, 3 ended, 4 replay, 5 recorded. */
    public int status;
    public String subject = "";
    public String introduction = "";
    public String start_time = "";
    public int like_num;
    public boolean chatAllForbid;
    public boolean chatOwnForbid;
    public int is_new_version;
    public String user_id = "";
    public String nick_name = "";
    private WebinarInfoData webinarInfoData;

    public WebinarInfoData getWebinarInfoData() {
        return webinarInfoData;
    }

    public static class WebinarInfoData implements Serializable {
        public Object interact;
    }

    public static class Notice implements Serializable {
        public String content;
        public String publish_release_time;
        public int duration;
    }
}
