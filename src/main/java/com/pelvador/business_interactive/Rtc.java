/*
 * Rtc is the abstract base for an interactive audio/video room session. It holds the session state
 * that subclasses read and write: the context, webinar info, room and message callbacks, local
 * stream options and definition settings. It declares the core room life cycle as abstract:
 * enterRoom, setLocalView, publish, unpublish, leaveRoom and onDestroy. Optional features such as
 * custom messages, mix layout and broadcast get empty default bodies here. Every IInteractiveApi
 * method comes in as an empty body from RtcInternal, except the doc cloud render pair, which is
 * made abstract again.
 */
package com.pelvador.business_interactive;

import android.content.Context;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business_interactive.internal.VHInteractiveListener;
import com.pelvador.ilss.VHInteractive;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;
import com.pelvador.vhss.CallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Rtc extends RtcInternal {

    protected boolean softEchoCanceller;
    protected Context mContext;
    /**
     * Starts as a SimpleRoomCallBack instance, so the field holds a non-null callback from
     * construction until something assigns another one.
     */
    protected RoomCallback roomCallback = new SimpleRoomCallBack();

    protected RoomCallbackV2 roomCallbackV2 = new SimpleRoomCallbackV2() ;

    protected WebinarInfo webinarInfo;
    /**
     * Stays null until setLocalStreamOption is called.
     */
    protected JSONObject localStreamOption = null;

    protected MessageServer.Callback messageCallback;

    protected VHInteractiveListener listener = null;

    /**
     * Starts at 3. setDefinition replaces it without any range check.
     */
    protected int mDefinition = 3;


    protected boolean mAutoDefinition = true;
    protected ChatServer.Callback mChatCallback;
    /**
     * Room events in a reduced form. VHILSS.RoomListener translates Room.RoomDelegate events into
     * these calls, dropping some arguments, and posts a few of them through a Handler.
     */
    public interface RoomCallback {
        void onDidError();

        void onDidSubscribeStream(Stream stream, VHRenderView view);

        void onDidRemoveStream(Room room, Stream stream);

        void onDidInternalStreamAdded(Room room, Stream stream);

        void onDidInternalStreamFailed(Room room, Stream stream, JSONObject msg);

        void onDidInternalStreamRemoved(Room room, Stream stream);

        void onDidUpdateOfStream(Stream stream, JSONObject msg);

        void onDidConnect();

        void onDidPublishStream();

        void onDidUnPublishStream();

        void onDidRoomStatus(Room room, Room.VHRoomStatus status);

    }

    /**
     * Adds nothing to Room.RoomDelegate, so an implementation receives the full, unreduced
     * delegate event set.
     */
    public interface RoomCallbackV2 extends Room.RoomDelegate {

    }

    public abstract void setRoomBroadCastMixOption(JSONObject json, RequestCallback back);

    /**
     * 设置重连次数
     *
     * @param count
     */
    public abstract void setReconnectTimes(int count);

    /**
     * 视频铺满模式
     *
     * @param cropType 裁剪方式
     */
    public  void setCropType(int cropType){

    }
    /**
     * The int overload takes the raw stream type value. The enum overload below passes the same
     * information as Stream.PelvadorStreamType.
     */
    public abstract void setLocalView(VHRenderView viewRender, int streamType, String
            userId);

    public abstract void setLocalView(VHRenderView viewRender, Stream.PelvadorStreamType streamType, String
            userId);

    /**
     * 获取直播间信息
     *
     * @param info
     */
    public void initWebinarInfo(final WebinarInfo info, final RequestCallback callback) { }

    /**
     * Empty by default, so the callback is never invoked unless a subclass overrides this.
     */
    public void sendCustom(JSONObject object,RequestCallback callback) { }



    /**
     * 推流
     */
    public abstract void publish();

    /**
     * 取消推流
     */
    public  void unpublished(){}


    /**
     * 停止推流
     */
    public abstract void unpublish(RequestCallback callback);

    /**
     * 进入房间
     */
    public abstract void enterRoom();


    /**
     * Returns null unless a subclass overrides it, so callers must handle a null VHInteractive.
     */
    public VHInteractive getVhilss() {
        return null;
    }

    /**
     * 获取本地流
     */
    public abstract Stream getLocalStream();

    /**
     * 离开音视频房间
     */
    public abstract void leaveRoom();

    /**
     * 获取webinarInfo
     */
    public WebinarInfo getWebinarInfo() {
        // Returns null until a subclass assigns webinarInfo, because the field has no initializer.
        return this.webinarInfo;
    }

    /**
     * 举手
     *
     * @param requestCallback 结果回调
     */
    public abstract void onRaiseHand(String roomId, int isHandsUp, RequestCallback requestCallback);

    /**
     * 发送问题
     *
     * @param question        问题内容文本
     * @param requestCallback 结果回调
     */
    public abstract void sendQuestion(String question, RequestCallback requestCallback);

    public abstract void onDestroy();


    /**
     * 切换摄像头
     */
    public abstract void switchCamera();

    /**
     * The three acquireChatRecord overloads select records by page number, by sort order, or by
     * page, page size, keyword, excluded types and start time.
     */
    public abstract void acquireChatRecord(int pageNum, ChatServer.ChatRecordCallback callback);


    public abstract void acquireChatRecord(boolean orderByDesc, ChatServer.ChatRecordCallback callback);

    public abstract void acquireChatRecord(int page, int pageSize, String keyword,
                                           String excludeTypes, String startTime, ChatServer.ChatRecordCallback callback);

    public void sendMsg(String msg, String userName, CallBack callBack) { }

    /**
     * 切换摄像头和麦克风
     */
    public abstract void switchDevice(int deviceType, int deviceStatus, RequestCallback callback);

    /**
     * 回复上麦邀请
     */
    public abstract void replyInvitation(String roomId, int code, RequestCallback callback);

    /**
     * Declared abstract again, so a concrete subclass must supply its own body instead of
     * inheriting RtcInternal's empty one.
     */
    @Override
    public abstract void startDocCloudRender(RequestCallback callback);

    @Override
    public abstract void stopDocCloudRender(RequestCallback callback);

    public void setDefinition(int definition) {
        this.mDefinition = definition;
    }

    public void setLocalStreamOption(JSONObject steamOption) {
        this.localStreamOption = steamOption;
    }

    public void setMixLayoutMode(int mode, final CallBack callback) { }

    /**
     * Builds {"config":[{"mixOption":{"mixAudio":c,"mixVideo":b},"streamID":merge}]}. For example,
     * getMaxJson(true, false, "s1") yields mixAudio true, mixVideo false and streamID "s1" in a
     * one-element config array.
     */
    public JSONObject getMaxJson(boolean c, boolean b, String merge) {
        JSONObject object = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        JSONObject mixOption = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            mixOption.put("mixAudio", c);
            mixOption.put("mixVideo", b);
            jsonObject.put("mixOption", mixOption);
            jsonObject.put("streamID", merge);
            jsonArray.put(jsonObject);
            object.put("config", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }


    public void broadCastRoom(int mode, int panelType, boolean unPublish, final CallBack callBack) { }

    public void broadCastRoom(int mode, int panelType, final CallBack callBack) {
        // Passes unPublish as false to the four-argument overload, which is empty here unless a
        // subclass overrides it.
        broadCastRoom(mode, panelType, false, callBack);
    }

    public void broadCastRoom(int mode, JSONObject layout, boolean unPublish, final CallBack callBack) { }

    public void broadCastRoom(int mode, JSONObject layout, final CallBack callBack) {
        // Same defaulting of unPublish to false, for the overload that takes a JSON layout instead
        // of a panel type.
        broadCastRoom(mode, layout, false, callBack);
    }
}
