/*
 * Builds and sends the SDK's HTTP calls with OkHttp. The app id, package check, user id, device
 * id, atom and API host are read from the PelvadorBaseSDK singleton at call time, so they are only
 * filled after init. Form and multipart builders add the shared fields, getRequest adds the atom
 * header and posts to a host plus a relative path, and static clients created on first use run the
 * calls asynchronously. ProgressRequestBody streams a file upload and reports progress on the main
 * thread.
 */
package com.pelvador.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.httpclient.utils.OKHttpUtils;
import com.pelvador.logmanager.VLog;

import java.io.File;
import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 用于封装所有http请求的相关流程及属性
 */
public final class VHAPI {

    public static OkHttpClient mCacheClient;
    private static final String TAG = "VHAPI";
    private static final String client = "android";
    /**
     * Each client is created on first use by its own getter and reused afterwards; the getters
     * keep separate instances.
     */
    private static OkHttpClient mOkHttpClient, uploadClient;

    /**
     * A null token becomes an empty string, and uuid falls back to the user id when no device id
     * is known. The builder is returned unbuilt so callers can append fields such as channel_id.
     */
    public static FormBody.Builder getBaseBuilder(String accessToken) {
        return new FormBody.Builder()
                .add("client", client)
                .add("app_id", PelvadorBaseSDK.getInstance().APP_ID)
                .add("sign_type", "2")
                .add("package_check", PelvadorBaseSDK.getInstance().packageCheck)
                .add("third_party_user_id", TextUtils.isEmpty(PelvadorBaseSDK.getInstance().mUserId) ? "" : PelvadorBaseSDK.getInstance().mUserId)
                .add("uuid", TextUtils.isEmpty(PelvadorBaseSDK.getInstance().mIMEI) ? PelvadorBaseSDK.getInstance().mUserId : PelvadorBaseSDK.getInstance().mIMEI)
                .add("version_msg", "2.4.5")
                .add("access_token", accessToken == null ? "" : accessToken);
    }

    /**
     * Created once; later calls return the same client whatever context they pass.
     */
    public static OkHttpClient getCacheClient(Context context) {
        if (mCacheClient == null) {
            Cache cache = new Cache(context.getCacheDir(), 10 * 1024 * 1024);
            mCacheClient = OKHttpUtils.createOkClient();
        }
        return mCacheClient;
    }

    /**
     * Carries the same shared fields as getBaseBuilder, but as multipart form parts for requests
     * that include files.
     */
    public static MultipartBody.Builder getMultipartBodyBuild(String accessToken) {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("client", client)
                .addFormDataPart("app_id", PelvadorBaseSDK.getInstance().APP_ID)
                .addFormDataPart("version_msg", "2.4.5")
                .addFormDataPart("uuid", TextUtils.isEmpty(PelvadorBaseSDK.getInstance().mIMEI) ? PelvadorBaseSDK.getInstance().mUserId : PelvadorBaseSDK.getInstance().mIMEI)
                .addFormDataPart("sign_type", "2")
                .addFormDataPart("package_check", PelvadorBaseSDK.getInstance().packageCheck)
                .addFormDataPart("third_party_user_id", TextUtils.isEmpty(PelvadorBaseSDK.getInstance().mUserId) ? "" : PelvadorBaseSDK.getInstance().mUserId)
                .addFormDataPart("access_token", accessToken == null ? "" : accessToken);
    }

    /**
     * 获取http请求工具实例
     *
     * @return OkHttpClient实例
     */
    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = OKHttpUtils.createOkClient();
        }
        return mOkHttpClient;
    }

    public static Request getRequest(String url, RequestBody body) {
        return new Request.Builder().addHeader("atom", PelvadorBaseSDK.getInstance().mAtom)
                .url(PelvadorBaseSDK.getInstance().mAPIHost + url)
                .post(body)
                .build();
    }

    /**
     * Same as the two-argument form, but posts to the given host instead of the SDK's API host.
     */
    public static Request getRequest(String mAPIHost, String url, RequestBody body) {
        return new Request.Builder().addHeader("atom", PelvadorBaseSDK.getInstance().mAtom)
                .url(mAPIHost + url)
                .post(body)
                .build();
    }

    public static OkHttpClient getUploadOKHttpClient() {
        if (uploadClient == null) {
            uploadClient = OKHttpUtils.createOkClient();
        }
        return uploadClient;
    }

    public static void initSDK(String accessToken, Callback callback) {
        Request request = getRequest("v2/init/start", getBaseBuilder(accessToken).build());
        getOkHttpClient().newCall(request).enqueue(callback);
    }

    /**
     * Posts the same endpoint and fields as updateUserId, adding channel_id only when it is
     * non-empty.
     */
    public static void joinChannelId(String channelId, String accessToken, Callback callback) {
        FormBody.Builder bodyBuilder = getBaseBuilder(accessToken);
        if (!TextUtils.isEmpty(channelId)) {
            bodyBuilder.add("channel_id", channelId);
        }
        Request request = getRequest("v2/init/start", bodyBuilder.build());
        getOkHttpClient().newCall(request).enqueue(callback);
    }

    public static void sendMsg(String msgBody, String accessToken, String type, String channelId, String roomId, Callback callback) {
        // Defaults noAudit to "0".
        sendMsg(msgBody, accessToken, type, channelId, roomId, "0", callback);
    }

    public static void updateUserId(String channelId, String accessToken, Callback callback) {
        FormBody.Builder bodyBuilder = getBaseBuilder(accessToken);
        if (!TextUtils.isEmpty(channelId)) {
            bodyBuilder.add("channel_id", channelId);
        }
        Request request = getRequest("v2/init/start", bodyBuilder.build());
        getOkHttpClient().newCall(request).enqueue(callback);
    }

    public static void sendMsg(String msgBody, String accessToken, String type,
                               String channelId, String roomId, String noAudit, Callback callback) {
        // Sends the SDK's stored user info JSON as the message context.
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
                .add("body", msgBody)
                .add("type", type)
                .add("context", context)
                .add("no_audit", noAudit);
        if (!TextUtils.isEmpty(channelId)) {
            formBuilder.add("channel_id", channelId);
        }
        if (!TextUtils.isEmpty(roomId)) {
            formBuilder.add("room_id", roomId);
        }
        Call call = getOkHttpClient().newCall(getRequest("v2/message/send", formBuilder.build()));
        // Without a callback, DefaultCallback only logs the error message or the response body.
        if (callback == null) {
            call.enqueue(new DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    public static class DefaultCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            VLog.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // string() reads the whole body into memory and closes it.
            VLog.d(TAG, response.body().string());
        }
    }

    /**
     * Streams a file as a request body and reports progress after each chunk is written.
     */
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
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public long contentLength() throws IOException {
            // The file length serves both as the declared content length and as the progress
            // total.
            return file.length();
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(contentType);
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Source source = null;
            try {
                source = Okio.source(file);
                long byteCount;
                Buffer buffer = new Buffer();
                // A one-element array lets the posted runnables share and decrement one remaining
                // count. The decrements run on the main thread in the order they were posted.
                final Long[] remaining = {contentLength()};

                final Long total = contentLength();
                // Reads chunks of up to 2048 bytes. For a 5000-byte file the chunks are 2048, 2048
                // and 904, so remaining goes 2952, 904, 0, and done is true only on the last
                // report.
                while ((byteCount = source.read(buffer, 2048)) != -1) {
                    final long finalReadCount = byteCount;
                    sink.write(buffer, byteCount);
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
                // Read or write errors are printed and not rethrown; the source is still closed in
                // finally.
                e.printStackTrace();
            } finally {
                if (source != null) {
                    source.close();
                }
            }

        }

        public interface ProgressListener {
            /**
             * remaining counts the bytes not yet reported as written, and done is true once it
             * reaches zero.
             */
            void onProgress(long total, long remaining, boolean done);
        }
    }
}
