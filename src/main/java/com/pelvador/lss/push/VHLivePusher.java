/*
 * Gets a publish address from a dispatch service for a room and access token, then starts pushing
 * through the inherited LivePusher. start checks the pusher state and calls disPatchURL, which
 * asks VHLssApi for publish info. The reply is parsed on the inherited mDispatcher, where the push
 * URL is chosen, log reporting is set up and start(String) is called. The room id and token kept
 * from that reply are reused by changeState on START and by pause to send live_start and live_over
 * room messages. Each dispatch outcome is recorded with trackInitEvent.
 */
package com.pelvador.lss.push;

import android.text.TextUtils;

import com.pelvador.framework.VHAPI;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.logmanager.VLog;
import com.pelvador.lss.VHLssApi;
import com.pelvador.player.Constants;
import com.pelvador.push.IVHCapture;
import com.pelvador.push.LivePusher;
import com.pelvador.push.VHLivePushConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.Call;
import uk.Callback;
import uk.Response;

/**
 * 直播推流器
 *
 * @see com.pelvador.push.VHLivePushConfig 配置参数
 * @see LivePusher 父类
 */
public class VHLivePusher extends LivePusher {
    private static final String TAG = "VHLivePusher";

    /**
     * 调度服务需要的参数
     */
    private String mAccessToken;
    /**
     * Push address from the last successful dispatch: the server's pushUrl when non-empty, else
     * DispatchParam.getURL().
     */
    private String mURL;
    /**
     * mRoomId and mAccessToken stay null until a reply with code 200 arrives; changeState and
     * pause send them with each room message.
     */
    private String mRoomId;

    /**
     * Set while a publish-info request is pending so repeated start calls don't send a second
     * request; both callbacks clear it before the reply is handled.
     */
    private boolean dispatching = false;
    /**
     * Room id used only for log reporting; when empty, the dispatched room id is used instead.
     */
    private String logReportRoomId = "";

    public VHLivePusher(IVHCapture audioCapture, IVHCapture videoCapture, VHLivePushConfig config) {
        super(audioCapture, videoCapture, config);
        setIdentifier(PelvadorSDK.getInstance().getAPP_ID());
    }

    /**
     * 开始推流
     *
     * @param roomId      活动房间号
     * @param accessToken 访问令牌
     */
    public void start(final String roomId, final String accessToken) {
        // An empty room id or token is ignored silently, with no error event.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(accessToken)) {
            return;
        }
        // Only IDLE and STOP start a dispatch; START only warns and END only logs. Any other
        // state, such as the BUFFER set during a dispatch, does nothing here.
        switch (getState()) {
            case START:
                L.w(TAG, "livepusher already started");
                break;
            case IDLE:
            case STOP:
                disPatchURL(roomId, accessToken);
                break;
            case END:
                L.e(TAG, "status error:audioCapture already released");
                break;
        }
    }


    /**
     * 请求调度服务分配推流地址，分配成功后开始推流
     *
     * @param roomId      活动房间号
     * @param accessToken 访问令牌
     */
    private void disPatchURL(final String roomId, final String accessToken) {
        // A second call while a request is pending returns without any event or state change.
        if (dispatching) {
            return;
        }
        dispatching = true;
        // 请求视频信息开始之前的事件
        sendEvent(-257, "");
        // 转变进入buffer状态
        changeState(Constants.State.BUFFER);
        VHLssApi.getPublishInfo(roomId, accessToken, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // On a network failure the flag is cleared and the init track gets error -1 on the
                // callback thread, while the error itself is raised through mDispatcher.
                L.e(TAG, e.getMessage());
                dispatching = false;
                //埋点
                trackInitEvent("-1");
                mDispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        sendError(1, -1, "error network,please try later！");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                dispatching = false;
                // try to get the dispatched URL
                final String content = response.body().string();
                // The body is read on the callback thread, and only the resulting string is handed
                // to mDispatcher for parsing.
                mDispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsObj = new JSONObject(content);
                            String msg = jsObj.optString("msg");
                            int code = jsObj.optInt("code");
                            // Only code 200 counts as success; for example code 403 with msg x is
                            // tracked as 403:x and x is raised as the error.
                            if (code == 200) {
                                JSONObject data = jsObj.optJSONObject("data");
                                // If data, publish_server, publish_domainname or publish_args is
                                // missing, a NullPointerException follows, which the catch below
                                // turns into track -2 and an init-failure error.
                                JSONObject publish_server = data.optJSONObject("publish_server");
                                JSONObject log_info = data.optJSONObject("log_info");
                                DispatchParam param = new DispatchParam();
                                JSONArray ja = publish_server.optJSONArray("publish_domainname");
                                List<String> list = new ArrayList<String>();
                                for (int i = 0; i < ja.length(); i++) {
                                    String url = ja.optString(i);
                                    list.add(url);
                                }
                                param.urls = list;
                                JSONObject publish_args = publish_server.optJSONObject("publish_args");
                                param.accesstoken = publish_args.optString("accesstoken");
                                param.token = publish_args.optString("token");
                                param.mixer = publish_args.optString("mixer");
                                param.vhost = publish_args.optString("vhost");
                                param.roomId = roomId;
                                // Room id and token are stored before start(mURL) so that the
                                // later live_start and live_over messages carry them.
                                mRoomId = roomId;
                                mAccessToken = accessToken;
                                String pushUrl = data.optString("pushUrl");
                                // The server's pushUrl takes precedence; getURL() is only the
                                // fallback.
                                if (TextUtils.isEmpty(pushUrl)) {
                                    mURL = param.getURL();
                                } else {
                                    mURL = pushUrl;
                                }
                                // 设置日志上报RoomId
                                if (!TextUtils.isEmpty(logReportRoomId)) {
                                    LogInfo.getInstance().roomId = logReportRoomId;
                                } else {
                                    LogInfo.getInstance().roomId = mRoomId;
                                }
                                // log_info is optional; without it initBaseData is skipped and
                                // only roomId is updated.
                                if (null != log_info) {
                                    VLog.d(TAG, log_info.toString());
                                    LogInfo.getInstance().initBaseData(log_info);
                                }
                                setLogParam(LogInfo.getInstance().toString());
                                start(mURL);
                                //埋点
                                trackInitEvent();

                            } else {
                                trackInitEvent(code + ":" + msg);
                                sendError(1, -1, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            sendError(1, -1, "初始化视频信息失败！");
                            trackInitEvent("-2");
                        }
                    }
                });
            }
        });
    }


    /**
     * Publish arguments from the dispatch reply. urls must hold at least one entry before getURL
     * is called, and the private constructor means only this class creates one.
     */
    public class DispatchParam {
        String token = "";
        String mixer = "";
        List<String> urls;
        String roomId;
        String accesstoken = "";
        String vhost = "";

        private DispatchParam() {}

        /**
         * Uses only the first domain. With urls [a], vhost v, token t, roomId r, mixer m and
         * accesstoken k, it returns
         * a?vhost=v?token=t?webinar_id=r?ismix=0?mixserver=m?accesstoken=k/r.
         */
        public String getURL() {
            return urls.get(0) + "?vhost=" + vhost + "?token=" + token + "?webinar_id=" + roomId
                    + "?ismix=0?mixserver=" + mixer
                    + "?accesstoken=" + accesstoken + "/" + roomId;
        }
    }


    @Override
    public void changeState(Constants.State state) {
        // The parent handles the state first. On START a live_start message for mRoomId is sent
        // with mAccessToken to service_room, and its result is only logged; STOP and other states
        // send nothing.
        super.changeState(state);
        switch (state) {
            case START:
                // 直播开始
                JSONObject msg = new JSONObject();
                try {
                    msg.put("type", "live_start");
                    msg.put("room", mRoomId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                VHAPI.sendMsg(msg.toString(), mAccessToken, "service_room", mRoomId, null, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        VLog.e("Kestrel","---> onFailure");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        VLog.e("Kestrel","---> onResponse "+response.body().string());
                    }
                });
                break;
            case STOP:
                break;
        }

    }

    @Override
    public void pause() {
        // The parent pause runs first, then a live_over message is sent with no callback, so its
        // outcome is not observed.
        super.pause();
        // 直播结束
        JSONObject msg = new JSONObject();
        try {
            msg.put("type", "live_over");
            msg.put("room", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VHAPI.sendMsg(msg.toString(), mAccessToken, "service_room", mRoomId, null, null);
    }

    /**
     * 增加日志上报参数
     *
     * @param extraString 增加的扩展字段
     */
    public void addExtraLogParam(String extraString) {
        // Stored on the LogInfo singleton rather than on this pusher.
        LogInfo.getInstance().setExtraData(extraString);
    }

    /**
     * 设置日志上报使用的roomId
     *
     * @param roomId 房间号
     */
    public void setLogReportRoomId(String roomId) {
        // Read only when a dispatch reply is parsed, so it must be set before start to affect that
        // dispatch.
        logReportRoomId = roomId;
    }


    /**
     * 初始化埋点日志
     */
    private void trackInitEvent(String err) {
        // Failure track for event 2002: err is set on LogReporter before collecting with the false
        // flag. The values are -1 for a network failure, code:msg for a non-200 reply and -2 for a
        // parse failure.
        JSONObject extraObj = new JSONObject();
        try {
            extraObj.put("roomId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().setErr(err);
        LogReporter.getInstance().onCollection("2002", false, extraObj);
    }

    /**
     * 初始化成功的埋点
     */
    private void trackInitEvent() {
        // Success track for the same 2002 event; mRoomId is already set when this runs.
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("roomId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().onCollection("2002", paramObj);
    }
}
