package com.pelvador.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.httpclient.utils.OKHttpUtils;
import com.pelvador.logmanager.VLog;

import java.io.File;
import java.io.IOException;

import jl.Buffer;
import jl.BufferedSink;
import jl.Okio;
import jl.Source;

import uk.Cache;
import uk.Call;
import uk.Callback;
import uk.FormBody;
import uk.MediaType;
import uk.MultipartBody;
import uk.OkHttpClient;
import uk.Request;
import uk.RequestBody;
import uk.Response;

/**
 * 用于封装所有http请求的相关流程及属性
 */
public final class VHAPI {

    public static OkHttpClient mCacheClient;
    private static final String TAG = "VHAPI";
    private static final String client = "android";
    private static OkHttpClient mOkHttpClient, uploadClient;

    /**
     * Common form fields sent with every request. uuid falls back to the user id when no device id
     * is set. A null access token is sent as an empty string, never omitted.
     */
    public static FormBody.Builder getBaseBuilder(String accessToken) {
        return new FormBody.Builder()
                .a("client", client)
                .a("app_id", PelvadorBaseSDK.getInstance().APP_ID)
                .a("sign_type", "2")
                .a("package_check", PelvadorBaseSDK.getInstance().packageCheck)
                .a("third_party_user_id", TextUtils.isEmpty(PelvadorBaseSDK.getInstance().mUserId) ? "" : PelvadorBaseSDK.getInstance().mUserId)
                .a("uuid", TextUtils.isEmpty(PelvadorBaseSDK.getInstance().mIMEI) ? PelvadorBaseSDK.getInstance().mUserId : PelvadorBaseSDK.getInstance().mIMEI)
                .a("version_msg", "2.4.5")
                .a("access_token", accessToken == null ? "" : accessToken);
    }

    public static OkHttpClient getCacheClient(Context context) {
        if (mCacheClient == null) {
            Cache cache = new Cache(context.getCacheDir(), 10 * 1024 * 1024);
            mCacheClient = OKHttpUtils.createOkClient();
        }
        return mCacheClient;
    }

    /**
     * Multipart version of getBaseBuilder with the same common fields, for uploads that need file
     * parts.
     */
    public static MultipartBody.Builder getMultipartBodyBuild(String accessToken) {
        return new MultipartBody.Builder()
                .f(MultipartBody.j)
                .a("client", client)
                .a("app_id", PelvadorBaseSDK.getInstance().APP_ID)
                .a("version_msg", "2.4.5")
                .a("uuid", TextUtils.isEmpty(PelvadorBaseSDK.getInstance().mIMEI) ? PelvadorBaseSDK.getInstance().mUserId : PelvadorBaseSDK.getInstance().mIMEI)
                .a("sign_type", "2")
                .a("package_check", PelvadorBaseSDK.getInstance().packageCheck)
                .a("third_party_user_id", TextUtils.isEmpty(PelvadorBaseSDK.getInstance().mUserId) ? "" : PelvadorBaseSDK.getInstance().mUserId)
                .a("access_token", accessToken == null ? "" : accessToken);
    }

    /**
     * 获取http请求工具实例
     *
     * @return OkHttpClient实例
     */
    public static OkHttpClient getOkHttpClient() {
        // Created on first use and then shared by all API calls.
        if (mOkHttpClient == null) {
            mOkHttpClient = OKHttpUtils.createOkClient();
        }
        return mOkHttpClient;
    }

    /**
     * The url is appended directly to mAPIHost, which ends with "/sdk/", so pass a relative path
     * with no leading slash, such as "v2/init/start".
     */
    public static Request getRequest(String url, RequestBody body) {
        return new Request.Builder().a("atom", PelvadorBaseSDK.getInstance().mAtom)
                .k(PelvadorBaseSDK.getInstance().mAPIHost + url)
                .h(body)
                .b();
    }

    /**
     * Same as above, but against a caller-supplied host instead of mAPIHost.
     */
    public static Request getRequest(String mAPIHost, String url, RequestBody body) {
        return new Request.Builder().a("atom", PelvadorBaseSDK.getInstance().mAtom)
                .k(mAPIHost + url)
                .h(body)
                .b();
    }

    /**
     * Separate client kept for uploads, also created on first use.
     */
    public static OkHttpClient getUploadOKHttpClient() {
        if (uploadClient == null) {
            uploadClient = OKHttpUtils.createOkClient();
        }
        return uploadClient;
    }

    public static void initSDK(String accessToken, Callback callback) {
        Request request = getRequest("v2/init/start", getBaseBuilder(accessToken).c());
        getOkHttpClient().b(request).L(callback);
    }

    /**
     * Uses the same endpoint as initSDK. channel_id is added only when it is not empty.
     */
    public static void joinChannelId(String channelId, String accessToken, Callback callback) {
        FormBody.Builder bodyBuilder = getBaseBuilder(accessToken);
        if (!TextUtils.isEmpty(channelId)) {
            bodyBuilder.a("channel_id", channelId);
        }
        Request request = getRequest("v2/init/start", bodyBuilder.c());
        getOkHttpClient().b(request).L(callback);
    }

    public static void sendMsg(String msgBody, String accessToken, String type, String channelId, String roomId, Callback callback) {
        // Defaults noAudit to "0".
        sendMsg(msgBody, accessToken, type, channelId, roomId, "0", callback);
    }

    /**
     * Uses the same init endpoint. The server reads the user from the common fields built by
     * getBaseBuilder.
     */
    public static void updateUserId(String channelId, String accessToken, Callback callback) {
        FormBody.Builder bodyBuilder = getBaseBuilder(accessToken);
        if (!TextUtils.isEmpty(channelId)) {
            bodyBuilder.a("channel_id", channelId);
        }
        Request request = getRequest("v2/init/start", bodyBuilder.c());
        getOkHttpClient().b(request).L(callback);
    }

    public static void sendMsg(String msgBody, String accessToken, String type,
                               String channelId, String roomId, String noAudit, Callback callback) {
        // Uses the SDK's current user info JSON as the message context.
        sendMsg(msgBody, accessToken, type, channelId, roomId, noAudit, PelvadorBaseSDK.getInstance().getmUserInfo(), callback);
    }

    /**
     * 发送消息
     *
     * @param msgBody     消息主体
     * @param accessToken 访问令牌
     * @param type        消息类型
     * @param channelId   频道ID
     * @param roomId      房间ID
     * @param noAudit     是否不需要过滤
     * @param context     消息上下文
     * @param callback    回调，为空时使用默认回调
     */
    public static void sendMsg(String msgBody, String accessToken, String type, String channelId, String roomId, String noAudit, String context, Callback callback) {
        FormBody.Builder formBuilder = getBaseBuilder(accessToken)
                .a("body", msgBody)
                .a("type", type)
                .a("context", context)
                .a("no_audit", noAudit);
        // channel_id and room_id are optional and are left out of the form when empty.
        if (!TextUtils.isEmpty(channelId)) {
            formBuilder.a("channel_id", channelId);
        }
        if (!TextUtils.isEmpty(roomId)) {
            formBuilder.a("room_id", roomId);
        }
        Call call = getOkHttpClient().b(getRequest("v2/message/send", formBuilder.c()));
        // With a null callback, the response is still consumed and logged by DefaultCallback.
        if (callback == null) {
            call.L(new DefaultCallback());
        } else {
            call.L(callback);
        }
    }

    /**
     * Logs the failure message or the response body and does nothing else.
     */
    public static class DefaultCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            VLog.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            VLog.d(TAG, response.a().s());
        }
    }

    public static class ProgressRequestBody extends RequestBody {

        //待上传的文件
        protected File file;

        //进度回调接口
        protected ProgressListener listener;
        protected String contentType;
        private Handler handler;

        public ProgressRequestBody(String contentType, File file, ProgressListener listener) {
            this.file = file;
            this.contentType = contentType;
            this.listener = listener;
            // Bound to the main looper, so onProgress always runs on the UI thread, not on the
            // thread doing the write.
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public long contentLength() throws IOException {
            // The length comes from the file on disk, so the file must not change size between
            // this call and writeTo.
            return file.length();
        }

        @Override
        public MediaType contentType() {
            return MediaType.g(contentType);
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            try {
                Source source = Okio.j(file);
                long byteCount;
                Buffer buffer = new Buffer();
                // Held in a one-element array so the posted Runnable can update it. Posted
                // runnables run in order on the main thread, so it only decreases. For a 5000 byte
                // file read as 2048, 2048 and 904 bytes, the listener sees 2952, 904 and then 0
                // with done set to true.
                final Long[] remaining = {contentLength()};

                final Long total = contentLength();
                while ((byteCount = source.r(buffer, 2048)) != -1) {
                    final long finalReadCount = byteCount;
                    sink.y(buffer, byteCount);
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(total, remaining[0] -= finalReadCount, remaining[0] == 0);
                            }
                        });
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public interface ProgressListener {
            void onProgress(long total, long remaining, boolean done);
        }
    }
}
