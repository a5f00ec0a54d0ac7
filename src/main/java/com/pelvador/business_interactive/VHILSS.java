/*
 * VHILSS owns one Room and at most one local Stream. It drives them through connect, publish,
 * unpublish, leave and destroy, and forwards room events to an Rtc.RoomCallback. The constructor
 * creates the room with an EGL base and registers RoomListener before any connection is made.
 * Callers must call setDefinition before setLocalView, because the local stream reads the
 * definition only when it is built. setLocalView must come before publish, which otherwise returns
 * silently. RoomListener subscribes to every remote stream it hears of. It posts stream removal
 * and subscription work to the constructor thread's Handler, where each subscribed stream gets a
 * new render view. The audio manager is also started and stopped on that Handler.
 */
package com.pelvador.business_interactive;

import android.content.Context;
import android.os.Handler;

import com.pelvador.logmanager.VLog;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;
import com.pelvador.vhallrtc.common.AppRTCAudioManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.vhwebrtc.EglBase;
import org.vhwebrtc.g_2;

/**
 *音视频RTC 服务层实现类类
 */
public class VHILSS  {

    /**
     * These values are used only as case labels in initLocalStream, and value 1 has its own case.
     * UHD (5) matches no case, so it falls to the default and gives 192x144, the same as SD.
     */
    public static final int SD = 0, HD = 2, UHD = 5;
    private final static String TAG = "VHILSS";

    private Context mContext;
    private VHRenderView mLocalView;
    protected Room mRoom;
    protected Stream mLocalStream;
    private Rtc.RoomCallback roomCallback;
    private EglBase mRootEglBase;
    /**
     * Defaults to 1, which initLocalStream maps to 320x240.
     */
    private int mDefinition = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread that runs the constructor. That
     * thread must therefore have a Looper, and every posted runnable runs on it.
     */
    private Handler handler;

    private AppRTCAudioManager audioManager;
    /**
     * Set only inside posted runnables, so it changes after enterRoom or leaveRoom return, once
     * the Handler runs them. destory reads it to decide whether to post a stop.
     */
    private boolean isAudioManagerRuning = false;

    public VHILSS(Context context, boolean hardwareAccelerationEnabled, Rtc.RoomCallback callBack) {
        // A null context or callback is rejected up front because RoomListener dereferences
        // roomCallback on every forwarded event.
        if (null == context || null == callBack) {
            throw new IllegalArgumentException("arguments should not be null");
        }
        mContext = context;
        handler = new Handler();
        roomCallback = callBack;
        mRootEglBase = g_2.b();
        // The same EGL base is passed to the room, to each local stream and to each remote render
        // view. destory releases it last.
        mRoom = new Room(mContext, null, hardwareAccelerationEnabled, mRootEglBase,
                false,
                false);
        // The delegate is registered before enterRoom can connect, so no connect or stream event
        // is missed.
        mRoom.setRoomDeleagte(new RoomListener());
        audioManager = AppRTCAudioManager.create(context);
    }

    private void initLocalStream(Stream.PelvadorStreamType streamType, String userId) {
        initLocalStream(streamType.getValue(), userId);
    }

    /**
     * 设置本地流默认采集数据
     *
     * @param streamType 推流类型
     */
    private void initLocalStream(int streamType, String userId) {
        // Any previous local stream is stopped and disposed first, so repeated setLocalView calls
        // keep only one stream alive.
        if (mLocalStream != null) {
            mLocalStream.stopStats();
            mLocalStream.dispose();
            mLocalStream = null;
        }

        JSONObject localStreamOption = new JSONObject();
        try {
            int definition;
            // Example: with mDefinition 2 (HD), this gives 480x360 and bitrates of 200, 400 and
            // 600 kbps. Only the HD case sets bitrates. The other cases set only the resolution.
            switch (mDefinition) {
                case SD: {
                    definition = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution192x144.getValue();
                    break;
                }
                case 1: {
                    definition = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution320x240.getValue();
                    break;
                }
                case HD: {
                    definition = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution480x360.getValue();
                    localStreamOption.put("minBitrateKbps", 200);
                    localStreamOption.put("currentBitrateKbps", 400);
                    localStreamOption.put("maxBitrateKbps", 600);
                    break;
                }
                default: {
                    definition = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution192x144.getValue();
                    break;
                }
            }

            localStreamOption.put("streamType", streamType);
            localStreamOption.put("frameResolutionType", definition);
            localStreamOption.put("numSpatialLayers", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The stream uses the room's peer connection factory, which is why mRoom is created in the
        // constructor before any local view is set.
        mLocalStream = new Stream(mContext, mRootEglBase,
                mRoom.getPeerConnectionFactory(), localStreamOption, userId);
        // Only a stream with video gets a view. Clearing existing views first makes mLocalView the
        // sole render target.
        if (mLocalStream.hasVideo()) {
            mLocalStream.removeAllRenderView();
            mLocalStream.addRenderView(mLocalView);
        }
    }

    /**
     * Teardown order: stream stats and stream, then room leave and dispose, then a posted audio
     * stop if running, then the local view. The EGL base is released last, after everything that
     * used it.
     */
    public void destory() {

        if (mLocalStream != null) {
            mLocalStream.stopStats();
            mLocalStream.dispose();
        }
        if (mRoom != null) {
            mRoom.leave();
            mRoom.dispose();
            if(isAudioManagerRuning) {
                // The stop is posted so it runs on the same Handler thread that ran
                // audioManager.start.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        audioManager.stop();
                    }
                });
            }
        }
        if (mLocalView != null) {
            mLocalView.release();
        }
        mRootEglBase.release();
    }

    /**
     * 加入房间
     *
     * @param roomToken 入会token
     */
    public void enterRoom(String roomToken, String bindId) {
        if (mRoom != null) {
            // The connection is requested first, and the audio manager start is queued on the
            // Handler thread.
            mRoom.connectWithEncodedToken(roomToken, bindId);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    audioManager.start(null);
                    isAudioManagerRuning = true;
                }
            });
        }
    }

    /**
     * 获取 EGL 上下文
     */
    public EglBase getEglBase() {
        return mRootEglBase;
    }

    /**
     * 获取推流流相关信息
     */
    public Stream getLocalStream() {
        return mLocalStream;
    }

    /**
     * 离开房间
     */
    public void leaveRoom() {
        if (mRoom != null) {
            mRoom.leave();
            // The room is left but not disposed. Only destory disposes it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    audioManager.stop();
                    isAudioManagerRuning = false;
                }
            });
        }
    }

    /**
     * 开始推流
     * @param consumerId
     * @param nickName
     */
    public void publish(String consumerId, String nickName) {
        // Returns without any callback if setLocalView has not yet created the local stream.
        if (mLocalStream == null || mRoom == null) {
            return;
        }
        JSONObject userAttributesObject = new JSONObject();
        try {
            // consumerId goes under "name" and nickName under "actualName", tagged "publisher".
            // The object is attached to the stream as a JSON string.
            userAttributesObject.put("name", consumerId);
            userAttributesObject.put("actualName", nickName);
            userAttributesObject.put("type", "publisher");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mLocalStream.setAttributes(userAttributesObject.toString());
        mRoom.publish(mLocalStream);
    }

    /**
     * Affects only the next initLocalStream, so it must be called before setLocalView to change
     * the published resolution.
     */
    public void setDefinition(int definition) {
        mDefinition = definition;
    }

    /**
     * 设置本地流绘图区域
     */
    public void setLocalView(VHRenderView renderView, Stream.PelvadorStreamType streamType, String userId) {
        this.mLocalView = renderView;
        initLocalStream(streamType, userId);
    }

    /**
     * 停止推流
     */
    public void unpublish() {
        // Stats stop, but the local stream object is kept, so publish can be called with it again.
        if (mLocalStream != null) {
            mLocalStream.stopStats();
        }
        if (mRoom != null) {
            mRoom.unpublish();
        }
    }


    /**
     * The private constructor means only VHILSS creates this listener, in its constructor.
     */
    public class RoomListener implements Room.RoomDelegate {

        private RoomListener() {
        }

        @Override
        public void onDidAddStream(Room room, Stream remoteStream) {
            VLog.e(TAG, " onDidAddStream " + remoteStream);
            VLog.e(TAG, "Stream Object: " + remoteStream.getUserAttributes());
            // Every added remote stream is subscribed automatically. Once the room reports the
            // subscription, onDidSubscribeStream attaches a render view.
            room.subscribe(remoteStream);

        }

        @Override
        public void onDidChangeStatus(Room room, Room.VHRoomStatus status) {
            roomCallback.onDidRoomStatus(room, status);
        }

        @Override
        public void onDidConnect(Room room, JSONObject liveSeesionInfo) {
            VLog.e(TAG, " onDidConnect " + liveSeesionInfo.toString());
            // Streams already in the room at connect time are subscribed before the owner hears
            // onDidConnect.
            for (Stream remoteStream : room.getRemoteStreams()) {
                room.subscribe(remoteStream);
                VLog.e(TAG, "Stream Object: " + remoteStream.getUserAttributes());
            }
            roomCallback.onDidConnect();
        }

        @Override
        public void onDidError(Room room, Room.VHRoomErrorStatus status, String error) {
            VLog.e(TAG, " onDidError " + status);
            // The error status and message are logged but not passed on, because
            // RoomCallback.onDidError takes no arguments.
            roomCallback.onDidError();
        }

        /**
         * The three internal stream events are ignored here even though RoomCallback declares
         * matching methods.
         */
        @Override
        public void onDidInternalStreamAdded(Room room, Stream stream) {
        }

        @Override
        public void onDidInternalStreamFailed(Room room, Stream stream, JSONObject error) {
        }

        @Override
        public void onDidInternalStreamRemoved(Room room, Stream stream) {
        }

        @Override
        public void onDidPublishStream(Room room, Stream localStream) {
            VLog.e(TAG, " onDidPublishStream " + localStream);
            roomCallback.onDidPublishStream();
        }

        @Override
        public void onDidRemoveStream(final Room room, final Stream remoteStream) {
            VLog.e(TAG, " onDidRemoveStream " + remoteStream);
            // Posted, so roomCallback.onDidRemoveStream runs on the Handler thread rather than on
            // the delegate's calling thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallback.onDidRemoveStream(room, remoteStream);
                }
            });
        }

        @Override
        public void onDidSubscribeStream(Room room, final Stream remoteStream) {
            VLog.e(TAG, " onDidSubscribeStream " + remoteStream);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Each subscription gets a new view, initialized with the shared EGL context.
                    // It replaces any earlier views and is handed to the callback to place or
                    // release.
                    VHRenderView renderView = new VHRenderView(mContext);
                    renderView.init(getEglBase().getEglBaseContext(), null);
                    remoteStream.removeAllRenderView();
                    remoteStream.addRenderView(renderView);

                    roomCallback.onDidSubscribeStream(remoteStream, renderView);
                }
            });
        }

        @Override
        public void onDidUnPublishStream(Room room, Stream localStream) {
            VLog.e(TAG, " onDidUnPublishStream " + localStream);

            // Unlike removal and subscription, publish and unpublish notices are forwarded
            // directly on the delegate's calling thread.
            roomCallback.onDidUnPublishStream();
        }

        @Override
        public void onDidUnSubscribeStream(Room room, Stream remoteStream) {
            VLog.e(TAG, " onDidUnSubscribeStream " + remoteStream);
        }


        /**
         * Stream updates are only logged and not forwarded to RoomCallback.onDidUpdateOfStream.
         */
        @Override
        public void onDidUpdateOfStream(Stream remoteStream, JSONObject updateInfo) {
            VLog.e(TAG, " onDidUpdateOfStream " + remoteStream);
        }

        @Override
        public void onReconnect(int status, int method) {

        }

        @Override
        public void onStreamMixed(JSONObject streamInfos) {

        }
    }

    /**
     * 设置本地流绘图区域
     */
    public void setLocalView(VHRenderView renderView, int streamType, String userId) {
        // Takes the raw int stream type. Otherwise it behaves like the enum overload, which
        // converts with getValue and reaches the same initLocalStream.
        this.mLocalView = renderView;
        initLocalStream(streamType, userId);
    }

}
