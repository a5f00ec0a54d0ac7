/*
 * Plays a time-shift live room by asking VHLssApi for the room's watch info and then starting an
 * MPlayer with the results. start(roomId, token) triggers the request. getData checks and reads
 * the response into fields (dispatch URL, default servers, subtitles, watermark, projection, CDN
 * priority). The private start() passes those fields to the player. Listener events are posted to
 * a main-looper Handler. The instance joins PelvadorSDK when built and leaves on release, and it
 * gets room messages through onMessage. Instances come only from Builder, because the constructor
 * is private.
 */
package com.pelvador.lss.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.lss.VHLssApi;
import com.pelvador.message.ConnectServer;
import com.pelvador.player.Constants;
import com.pelvador.player.MPlayer;
import com.pelvador.player.MuteHelper;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.vod.VodPlayerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import http.Callback;
import http.Response;
import http.TransactionCell;

/**
 * Most VHPlayer calls go straight to mPlayer. Several interface methods have empty bodies or
 * return fixed values: getPosition and getDuration return 0, and setSpeed returns 1.
 */
public class VHTimeShiftPlayer implements VHPlayer, IVHService {
    private static final String TAG = "VHTimeShiftPlayer";
    /**
     * True while a room-info request is in flight. disPatchURL returns at once while it is set, so
     * a second start call during a request is dropped.
     */
    private boolean mLoading = false;
    private MPlayer mPlayer;
    private String mAccessToken;
    private String mRoomId;
    /**
     * Built by getData from dispatch_server plus query parameters. resumeAble treats a non-empty
     * value as a finished room-info load.
     */
    private String mDispatchURL;
    /**
     * The full response JSON with its data member replaced by the default_server block. It is
     * passed to startPlay alongside mDispatchURL.
     */
    private String mDefaultURLS;
    private Context mContext;
    /**
     * Bound to the main looper, so listener callbacks and watermark view updates run there
     * whatever thread produced them.
     */
    private Handler mDispatcher;
    private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;
    private VodPlayerView vodPlayerView;
    private String waterMarkUrl = "";
    private float waterMarkAlpha = 1.0f;
    //1左，2右，3右下，4左下
    private int waterMarkGravity = 0;
    private boolean enable_projection_screen = true;
    /**
     * Passed unchanged to mPlayer.startPlay. The two-argument start fills in 90.
     */
    private int delay;
    private String mCDNPriority = "";
    private boolean is_default_live_subtitle = false;// 默认直播间是否开启字幕 true字幕开
    private boolean is_live_subtitle = false;// 是否开启直播间字幕 true字幕开 用户行为更改
    private int live_subtitle = 0;//直播字幕0 无  1 有
    private String live_subtitle_mps = "";//字幕信息

    /**
     * Sends at most one request at a time and records roomId and token first, so getChannelId and
     * getAccessToken reflect the latest attempt even if it fails.
     */
    private void disPatchURL(final String roomId, final String accessToken) {
        if (mLoading) {
            return;
        }
        mLoading = true;
        mRoomId = roomId;
        mAccessToken = accessToken;
        VHLssApi.getWatchLiveInfo(roomId, accessToken, new Callback() {

            @Override
            public void onFailure(TransactionCell call, IOException e) {
                mLoading = false;
                String errCode = "-1";
                // A network failure gives two reports: a collection entry with error "-1" and a -1
                // event to the listener.
                trackInitEvent(errCode);
                sendEvent(-1, "error network,please try later！");
            }

            @Override
            public void onResponse(TransactionCell call, Response response) throws IOException {
                String temp;
                try {
                    temp = response.body().string();
                } catch (IOException e) {
                    mLoading = false;
                    throw e;
                }
                // getData must succeed before start(), because it fills in mDispatchURL,
                // mDefaultURLS and mCDNPriority, which start() reads.
                if (getData(temp, roomId, accessToken)) {
                    sendEvent(-256, "init success");
                    // The payload is built by string concatenation. For example, live_subtitle 1
                    // and mps "abc" give {"live_subtitle":1,"live_subtitle_mps":"abc"}.
                    if (mPlayer != null)
                        sendEvent(-266, "{\"live_subtitle\":" + live_subtitle + "" +
                                ",\"live_subtitle_mps\":\"" + live_subtitle_mps + "\"}");
                    if (null != mPlayer) {
                        start();
                    }
                }
                // This is reset even when getData fails. If reading the body throws, it is reset
                // before the exception is rethrown.
                mLoading = false;
            }
        });
    }

    /**
     * Returns true only when code is 200, live_type is 1 and stream_status is 1 (or absent). Every
     * other path reports through the listener or the log reporter and returns false.
     */
    private boolean getData(String temp, String roomId, String key) {
        boolean success = false;
        try {
            JSONObject object = new JSONObject(temp);
            String msg = object.optString("msg");
            int code = object.optInt("code");
            if (code == 200) {
                // If the response has no data object, the next line throws NullPointerException.
                // The catch below turns that into a "-2" report and a false return.
                JSONObject data = object.optJSONObject("data");
                // default_server and watermark may be missing. Their fields are then skipped.
                JSONObject default_server = data.optJSONObject("default_server");
                JSONObject log_info = data.optJSONObject("log_info");

                int live_type = data.optInt("live_type", 0);
                // A missing live_type defaults to 0, so it is rejected the same way as any other
                // non-1 value.
                if (live_type != 1) {
                    sendError(-1, "not support time shift");
                    trackInitEvent(code + ":not support time shift");
                    return false;
                }

                // A missing stream_status is treated as 1, so the stream counts as pushing.
                int status = 1;
                if (data.has("stream_status")) {
                    status = data.optInt("stream_status");
                }
                if (status == 1) {
                    LogInfo.getInstance().roomId = roomId;
                    if (log_info != null) {
                        LogInfo.getInstance().initBaseData(log_info);
                    }
                    live_subtitle = data.optInt("live_subtitle", 0);
                    int is_delay_stream = data.optInt("live_delay", 0);
                    if (mPlayer != null) {
                        // Subtitles turn on only when both the user flag and the server flag are
                        // set. For example, is_live_subtitle true with live_subtitle 0 gives 0.
                        // live_subtitle_mps is read only inside this mPlayer check.
                        mPlayer.setLiveSubtitle(is_live_subtitle && live_subtitle == 1 ? 1 : 0);
                        live_subtitle_mps = data.optString("live_subtitle_mps", "");
                        mPlayer.setLiveSubtitleMPS(is_live_subtitle && !TextUtils.isEmpty(live_subtitle_mps) ? live_subtitle_mps : "");
                    }
                    String dispatchURL = data.optString("dispatch_server");
                    String rand = default_server != null ? default_server.optString("rand") : "";
                    int app_type = data.optInt("app_type");
                    live_duration = data.optInt("live_duration");
                    // Example: dispatch_server D, roomId 123, rand r, app_type 2, live_subtitle 0
                    // and live_delay 1 give
                    // D/api/dispatch_play?webinar_id=123&rand=r&uid=id&bu=1&app_type=2&is_subtitle=0&is_delay_stream=1.
                    mDispatchURL = dispatchURL + "/api/dispatch_play" + "?webinar_id=" + roomId + "&rand=" + rand + "&uid=" + "id" + "&bu=1" + "&app_type=" + app_type + "&is_subtitle="+live_subtitle + "&is_delay_stream="+is_delay_stream;
                    // Changes the parsed object in place, so mDefaultURLS keeps code and msg but
                    // carries only the server block. With org.json, putting a null default_server
                    // removes the data key.
                    object.put("data", default_server);
                    mDefaultURLS = object.toString();
                    L.i(TAG, "mDefaultURLS:" + mDefaultURLS);
                    JSONObject watermark = data.optJSONObject("watermark");
                    if (watermark != null) {
                        String s = watermark.optString("url");
                        if (!TextUtils.isEmpty(s)) waterMarkUrl = s;
                        int position = watermark.optInt("position");
                        // Zero or negative positions keep the current gravity, so a value set
                        // earlier through setWaterMark survives.
                        if (position > 0) waterMarkGravity = position;
                    }
                    JSONObject projection_screen = data.optJSONObject("projection_screen");
                    if (projection_screen != null) {
                        // A projection_screen object without an enable flag leaves projection on.
                        enable_projection_screen = projection_screen.optBoolean("enable", true);
                    }
                    mCDNPriority = data.optString("cdn_priority", "");
                    success = true;
                } else {
                    // No stream is being pushed. The listener gets -275, and getData still falls
                    // through to the 2010 report and returns false.
                    sendEvent(-275, "There is no stream push !");
                }
                trackInitEvent();
            } else {
                String errCode = code + "";
                sendError(-1, msg);
                trackInitEvent(errCode + ":" + msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            trackInitEvent("-2");
        }
        return success;
    }

    /**
     * mListener is read when the posted task runs, not when it is posted. If release() runs in
     * between, the error is dropped.
     */
    private void sendError(final int eventCode, final String msg) {
        mDispatcher.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(eventCode, 0, msg);
                }
            }
        });
    }

    private void sendEvent(final int eventCode, final String msg) {
        mDispatcher.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onEvent(eventCode, msg);
                }
            }
        });
    }

    private void setmDecodeMode(int decode) {
        mPlayer.setmDecodeMode(decode);
    }

    private void setmStreamType(int type) {
        mPlayer.setmStreamType(type);
    }

    /**
     * The error code is set on the shared LogReporter before the 2003 collection is sent, so it
     * belongs to that entry.
     */
    private void trackInitEvent(String errorCode) {
        JSONObject map = new JSONObject();
        try {
            map.put("roomId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().setErr(errorCode);
        LogReporter.getInstance().onCollection("2003", false, map);
    }

    private void trackInitEvent() {
        JSONObject map = new JSONObject();
        try {
            map.put("roomId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().onCollection("2010", map);
    }

    /**
     * Returns null once release() has cleared mPlayer.
     */
    public String getOriginalUrl() {
        return mPlayer != null ? mPlayer.getOriginalUrl() : null;
    }

    public void addExtraLogParam(String param) {
        LogInfo.getInstance().setExtraData(param);
    }

    @Override
    public String getAccessToken() {
        return mAccessToken;
    }

    @Override
    public String getChannelId() {
        return mRoomId;
    }

    /**
     * Acts only on service_room messages. Their data field is a JSON string that is parsed a
     * second time. live_start and live_over become events -272 and -273, and live_converted calls
     * pushMsgInfo. Parse failures are printed and ignored.
     */
    @Override
    public void onMessage(String data) {
        if (TextUtils.isEmpty(data)) return;
        try {
            JSONObject object = new JSONObject(data);
            String service_type = object.optString("service_type");
            if (TextUtils.isEmpty(service_type)) return;
            if (!service_type.equals("service_room")) return;
            String innerData = object.optString("data");
            JSONObject innerObject = new JSONObject(innerData);
            String innerType = innerObject.optString("type");
            if (!TextUtils.isEmpty(innerType)) {
                if (innerType.equals("live_start")) {
                    sendEvent(-272, innerObject.toString());
                } else if (innerType.equals("live_over")) {
                    sendEvent(-273, innerObject.toString());
                } else if (innerType.equals("live_converted")) {
                    mPlayer.pushMsgInfo();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectStateChanged(ConnectServer.State state, int status) {
        if (mOnConnectChangedListener != null) {
            mOnConnectChangedListener.onStateChanged(state, status);
        }
    }

    /**
     * Filled from live_duration in the room info. It stays 0 until a response reaches that branch
     * of getData.
     */
    private int live_duration;

    @Override
    public void setDisplay(SurfaceView surfaceView) {

    }

    @Override
    public void setDrawMode(int drawMode) {
        mPlayer.setDrawMode(drawMode);
    }

    @Override
    public void prepare(String dataSource) {

    }

    @Override
    public void startPlay(String dataSource) {
        mPlayer.startPlay(dataSource);
    }

    @Override
    public Constants.State getState() {
        return mPlayer.getState();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public void mute() {
        MuteHelper.mute(this);
    }

    @Override
    public void unmute() {
        MuteHelper.unmute(this);
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void resume() {
        mPlayer.resume();
    }

    @Override
    public void setVideoPlayer(IVHVideoPlayer iVideoPlayer) {

    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer iAudioPlayer) {

    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public void seekto(long msec) {

    }

    /**
     * The listener is cleared on both this object and mPlayer before stop(), so stopping raises no
     * callbacks. mPlayer is set to null afterwards, so the private start() and isPlaying treat the
     * player as gone.
     */
    @Override
    public void release() {
        PelvadorSDK.getInstance().leave(this);
        mListener = null;
        mPlayer.setListener(null);
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
    }

    @Override
    public float setSpeed(float rate) {
        return 1f;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    private VHPlayerListener mListener;

    /**
     * Kept here for sendEvent and sendError, and also handed to mPlayer for its own callbacks.
     */
    @Override
    public void setListener(VHPlayerListener listener) {
        mListener = listener;
        mPlayer.setListener(listener);
    }


    @Override
    public void setLogParam(String log) {
    }


    /**
     * 请求播放
     *
     * @param roomId 房间id
     * @param token  口令
     */
    public void start(String roomId, String token) {
        start(roomId, token, 90);
    }

    /**
     * 请求播放
     *
     * @param roomId 房间id
     * @param token  口令
     * @param delay  延时
     */
    public void start(String roomId, String token, int delay) {
        // Empty roomId or token is only logged. No request is made and no listener event is sent.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(token)) {
            this.delay = delay;
            disPatchURL(roomId, token);
        } else {
            L.e(TAG, "roomId or accessToken should not be null");
        }
    }

    /**
     * Returns early when no player exists. Log parameters are set before startPlay so the player
     * carries the LogInfo filled by getData.
     */
    private void start() {
        if (mPlayer == null) return;
        mPlayer.setLogParam(LogInfo.getInstance().toString());
        mPlayer.startPlay(mDispatchURL, mDefaultURLS, mCDNPriority, delay);
        if (waterMarkGravity != 0 && vodPlayerView != null) setWaterMark();
    }

    public int getLive_duration() {
        return live_duration;
    }

    public void pushMsgInfo() {
        mPlayer.pushMsgInfo();
    }

    /**
     * True once a room-info response has reached the point in getData where the dispatch URL is
     * built.
     */
    public boolean resumeAble() {
        return !TextUtils.isEmpty(mDispatchURL);
    }

    /**
     * Creates the MPlayer eagerly, so setters and Builder options can reach it before any room
     * info is loaded.
     */
    private VHTimeShiftPlayer(Context context) {
        mPlayer = new MPlayer(context, 3);
        mContext = context;
        mDispatcher = new Handler(Looper.getMainLooper());
        PelvadorSDK.getInstance().join(this);
    }

    /**
     * A null view is ignored. Otherwise the view's context replaces the constructor context, and
     * the watermark loader later uses it for resources.
     */
    public void setDisplay(VodPlayerView playerView) {
        if (playerView == null) {
            return;
        }
        mContext = playerView.getContext();
        vodPlayerView = playerView;
        if (mPlayer != null) {
            mPlayer.setDisplay(vodPlayerView);
        }
    }


    /**
     * The player is created when the Builder is constructed, so every option call changes that
     * same instance. build returns it without using its context argument.
     */
    public static class Builder {
        VHTimeShiftPlayer player;

        public Builder(Context context) {
            player = new VHTimeShiftPlayer(context);
        }

        public Builder listener(VHPlayerListener listener) {
            player.setListener(listener);
            return this;
        }

        public Builder videoPlayer(VodPlayerView vodPlayer) {
            player.setDisplay(vodPlayer);
            return this;
        }


        public Builder audioPlayer(IVHAudioPlayer iAudioPlayer) {
            player.setAudioPlayer(iAudioPlayer);
            return this;
        }

        /**
         * Non-positive counts are ignored and the player keeps its existing setting.
         * connectTimeout and bufferSeconds work the same way.
         */
        public Builder reconnectTimes(int times) {
            if (times > 0) {
                player.setmReconnectTimes(times);
            }
            return this;
        }

        public Builder connectTimeout(int timeoutMills) {
            if (timeoutMills > 0) {
                player.setmConnectTimeout(timeoutMills);
            }
            return this;
        }

        public Builder bufferSeconds(int bufferSeconds) {
            if (bufferSeconds > 0) {
                player.setmBufferSeconds(bufferSeconds);
            }
            return this;
        }

        public VHTimeShiftPlayer build(Context context) {
            return player;
        }

    }


    /**
     * Only stores values; they take effect on the next private start(). An empty URL or a
     * non-positive gravity keeps the previous value, while alpha is always replaced. Server
     * watermark data read afterwards can override the URL and gravity.
     */
    public void setWaterMark(String url, int gravity, float alpha) {
        if (!TextUtils.isEmpty(url)) waterMarkUrl = url;
        if (gravity > 0) waterMarkGravity = gravity;
        waterMarkAlpha = alpha;
    }

    public void setmBufferSeconds(int bufferSeconds) {
        mPlayer.setmBufferSeconds(bufferSeconds);
    }

    public void setmReconnectTimes(int mReconnectTimes) {
        mPlayer.setmReconnectTimes(mReconnectTimes);
    }

    public void setmConnectTimeout(int mConnectTimeout) {
        mPlayer.setmConnectTimeout(mConnectTimeout);
    }

    public String getDpi() {
        return mPlayer.mDispatcher.mCurrentDPI;
    }

    public void setDPI(String dpi) {
        mPlayer.setDefinition(dpi);
    }

    /**
     * If subtitle MPS text is known, only the MPS setting is updated. Otherwise the on/off
     * subtitle setting is updated only when the room supports subtitles. In every case the flag is
     * stored for the next getData.
     */
    public void setRealtimeSubtitle(boolean state) {
        is_live_subtitle = state;
        if (!TextUtils.isEmpty(live_subtitle_mps)) {
            mPlayer.setLiveSubtitleMPS(is_live_subtitle && !TextUtils.isEmpty(live_subtitle_mps) ? mPlayer.mDispatcher.live_subtitle_mps : "");
        } else if (live_subtitle == 1) {
            mPlayer.setLiveSubtitle(is_live_subtitle && live_subtitle == 1 ? 1 : 0);
        }
    }

    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener listener) {
        mOnConnectChangedListener = listener;
    }

    /**
     * 设置默认是否打开实时字幕
     */
    public void setDefaultRealtimeSubtitle(boolean is_subtitle) {
        is_default_live_subtitle = is_subtitle;
        is_live_subtitle = is_subtitle;
    }

    public boolean getProjectionScreen() {
        return enable_projection_screen;
    }

    public int getRealityBufferTime() {
        return mPlayer.getRealityBufferTime();
    }

    /**
     * Downloads the watermark on a new thread with 5 s connect and read timeouts, then applies it
     * on the main thread. Failures opening the URL or reading it are only printed.
     */
    private void setWaterMark() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(waterMarkUrl);
                    URLConnection urlConnection;
                    // The check uses the URL's protocol, so only https URLs are cast to
                    // HttpsURLConnection.
                    if ("https".equalsIgnoreCase(url.getProtocol())) {
                        urlConnection = (HttpsURLConnection) url.openConnection();
                    } else {
                        urlConnection = (HttpURLConnection) url.openConnection();
                    }
                    urlConnection.setConnectTimeout(5 * 1000);
                    urlConnection.setReadTimeout(5 * 1000);
                    InputStream inputStream = urlConnection.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    // Resources come from mContext, which is the attached view's context if
                    // setDisplay(VodPlayerView) ran.
                    final Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                    mDispatcher.post(new Runnable() {
                        @Override
                        public void run() {
                            if (vodPlayerView != null) {
                                vodPlayerView.setWaterMark(drawable);
                                vodPlayerView.setWaterMarkAlpha(waterMarkAlpha);
                                // Maps stored positions to Gravity flags. For example, 3 becomes
                                // RIGHT|BOTTOM. Values outside 1 to 4 leave the view's current
                                // gravity unchanged.
                                switch (waterMarkGravity) {
                                    case 1:
                                        vodPlayerView.setWaterMarkGravity(Gravity.LEFT);
                                        break;
                                    case 2:
                                        vodPlayerView.setWaterMarkGravity(Gravity.RIGHT);
                                        break;
                                    case 3:
                                        vodPlayerView.setWaterMarkGravity(Gravity.RIGHT | Gravity.BOTTOM);
                                        break;
                                    case 4:
                                        vodPlayerView.setWaterMarkGravity(Gravity.LEFT | Gravity.BOTTOM);
                                        break;
                                }
                            }
                        }
                    });

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
