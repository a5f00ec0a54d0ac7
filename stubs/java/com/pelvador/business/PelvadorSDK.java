// Stand-in for the live-video SDK's entry point: signs a viewer in and out and answers the room
// calls from LiveRoomServer, the stand-in for the streaming server. Callbacks run on the main thread.
package com.pelvador.business;

import android.text.TextUtils;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.vhss.data.NoticeListInfoData;

public final class PelvadorSDK {
    /** The room is paused: the host stopped the stream for now. */
    public static final int ERROR_ROOM_PAUSED = 20209;
    /** The viewer was kicked out of the room and may not come back. */
    public static final int ERROR_KICKED_OUT = 512514;

    private PelvadorSDK() {
    }

    public static boolean isLogin() {
        return LiveRoomServer.user != null;
    }

    /** Signs the viewer in under a third-party id; the nick name is the id when none is given. */
    public static void loginByThirdId(String thirdUserId, String nickName, String avatar,
                                      UserInfoDataSource.UserInfoCallback callback) {
        if (TextUtils.isEmpty(thirdUserId)) {
            LiveRoomServer.post(() -> callback.onError(20003, "third_user_id can not be empty"));
            return;
        }
        UserInfo user = new UserInfo();
        user.user_id = thirdUserId;
        user.nick_name = TextUtils.isEmpty(nickName) ? thirdUserId : nickName;
        user.avatar = avatar == null ? "" : avatar;
        LiveRoomServer.user = user;
        LiveRoomServer.post(() -> callback.onSuccess(user));
    }

    public static void logout() {
        LiveRoomServer.user = null;
    }

    /** Loads a room for watching: a paused room or a kicked-out viewer is refused. */
    public static void initWatch(String webinarId, String name, String nickName, String email, int type,
                                 String password, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        UserInfo user = LiveRoomServer.user;
        if (user == null) {
            LiveRoomServer.post(() -> callback.onError(20004, "please login first"));
            return;
        }
        LiveRoomServer.Room room = LiveRoomServer.room(webinarId);
        if (room.kickedUsers.contains(user.user_id)) {
            LiveRoomServer.post(() -> callback.onError(ERROR_KICKED_OUT, "kicked out of the room"));
            return;
        }
        if (room.paused) {
            LiveRoomServer.post(() -> callback.onError(ERROR_ROOM_PAUSED, "the broadcast is paused"));
            return;
        }
        WebinarInfo info = new WebinarInfo();
        info.webinar_id = room.id;
        info.vss_room_id = room.id;
        info.status = room.status;
        info.subject = room.subject;
        info.introduction = room.introduction;
        info.start_time = room.startTime;
        info.like_num = room.likes;
        info.chatAllForbid = room.chatAllForbid;
        info.chatOwnForbid = room.mutedUsers.contains(user.user_id);
        info.user_id = user.user_id;
        info.nick_name = TextUtils.isEmpty(nickName) ? user.nick_name : nickName;
        LiveRoomServer.post(() -> callback.onWebinarInfoLoaded(room.id, info));
    }

    /** Adds the viewer's likes (a count as text) to the room. */
    public static void userLike(String roomId, String num, RequestCallback callback) {
        int count;
        try {
            count = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            LiveRoomServer.post(() -> callback.onError(20003, "num must be positive"));
            return;
        }
        LiveRoomServer.like(LiveRoomServer.room(roomId), count);
        LiveRoomServer.post(callback::onSuccess);
    }

    public static void getRoomLike(String roomId, RequestDataCallbackV2<Integer> callback) {
        int likes = LiveRoomServer.room(roomId).likes;
        if (callback != null) {
            LiveRoomServer.post(() -> callback.onSuccess(likes));
        }
    }

    /** One page (from 1) of the room's notices. */
    public static void getNoticeList(String roomId, int pageNum, int pageSize,
                                     RequestDataCallbackV2<NoticeListInfoData> callback) {
        LiveRoomServer.Room room = LiveRoomServer.room(roomId);
        NoticeListInfoData data = new NoticeListInfoData();
        synchronized (LiveRoomServer.class) {
            data.total = room.notices.size();
            int from = Math.max(0, (pageNum - 1) * pageSize);
            for (int i = from; i < Math.min(room.notices.size(), from + pageSize); i++) {
                WebinarInfo.Notice notice = new WebinarInfo.Notice();
                notice.content = room.notices.get(i);
                data.list.add(notice);
            }
        }
        if (callback != null) {
            LiveRoomServer.post(() -> callback.onSuccess(data));
        }
    }

    public static void performSignIn(String roomId, String signId, RequestCallback callback) {
        if (callback == null) {
            return;
        }
        if (LiveRoomServer.user == null) {
            LiveRoomServer.post(() -> callback.onError(20004, "please login first"));
        } else {
            LiveRoomServer.post(callback::onSuccess);
        }
    }
}
