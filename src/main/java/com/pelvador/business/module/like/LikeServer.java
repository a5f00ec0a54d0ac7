/*
 * Handles likes for one webinar: reading the room's like count and sending a user's like. A
 * Builder collects a context, the WebinarInfo and an optional LikeMessageCallBack, and build()
 * checks the WebinarInfo. The private constructor then stores these values, registers the callback
 * with the NewH5ImManager singleton under "key_like" and files a log report. Both request methods
 * pass the room id from the stored WebinarInfo to PelvadorSDK with the caller's callback, so
 * results come back through that callback rather than as return values.
 */
package com.pelvador.business.module.like;

import android.content.Context;

import com.pelvador.business.NewH5ImManager;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.common.LogReportManager;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.WebinarInfo;

/**
 * Function  : 点赞模块
 *
*/
public class LikeServer implements ILike {
    private Context context;
    private WebinarInfo webinarInfo;
    private LikeMessageCallBack likeMessageCallBack;

    private void LikeServer() {
    }

    /**
     * 获取点赞次数
     */
    @Override
    public void getRoomLike(RequestDataCallbackV2<Integer> callback) {
        // The error path reports code -1 with a fixed message; if the callback is also null, the
        // call does nothing at all.
        if (webinarInfo != null) {
            PelvadorSDK.getRoomLike(webinarInfo.vss_room_id, callback);
        } else if (callback != null) {
            callback.onError(-1, "webinarInfo can not be null");
        }
    }

    /**
     * 用户点赞
     */
    @Override
    public void userLike(String join_id, RequestCallback callback) {
        if (webinarInfo != null) {
            // join_id is forwarded without any check; only the room id comes from the stored
            // webinarInfo.
            PelvadorSDK.userLike(webinarInfo.vss_room_id, join_id, callback);
        } else if (callback != null) {
            callback.onError(-1, "webinarInfo can not be null");
        }
    }

    private LikeServer(Builder builder) {
        this.context = builder.context;
        this.webinarInfo = builder.webinarInfo;
        this.likeMessageCallBack=builder.likeMessageCallBack;
        // The callback is registered only when one was supplied, and always under the fixed key
        // "key_like", so every LikeServer built with a callback uses that same key.
        if (this.likeMessageCallBack != null) {
            NewH5ImManager.getInstance().setMessageCallBackMap("key_like", likeMessageCallBack);
        }
        LogReportManager.doReport("115026");
    }

    public static class Builder {
        Context context;

        WebinarInfo webinarInfo;

        LikeMessageCallBack likeMessageCallBack;

        /**
         * 上下文context
         */
        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * WebinarInfo
         */
        public Builder webinarInfo(WebinarInfo webinarInfo) {
            this.webinarInfo = webinarInfo;
            return this;
        }


        /**
         * 设置消息监听回调
         */
        public Builder likeMessageCallBack(LikeMessageCallBack likeMessageCallBack) {
            this.likeMessageCallBack = likeMessageCallBack;
            return this;
        }

        /**
         * context is never checked here, so a LikeServer can be built with a null context.
         */
        public LikeServer build() {
            if (webinarInfo == null) {
                throw new IllegalArgumentException("webinarInfo can not be null");

            }
            // When is_new_version is 3, the nested WebinarInfoData and its interact field must
            // also be present, or building fails; other versions skip this test. The message
            // thrown is the same one used for a null webinarInfo.
            if (webinarInfo.is_new_version == 3 && (webinarInfo.getWebinarInfoData() == null || webinarInfo.getWebinarInfoData().interact == null)) {
                throw new IllegalArgumentException("webinarInfo can not be null");
            }
            return new LikeServer(this);
        }
    }


}
