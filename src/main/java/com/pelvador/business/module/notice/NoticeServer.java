/*
 * Fetches pages of notices for one webinar. A Builder gathers a context, the WebinarInfo and an
 * optional NoticeMessageCallBack, and build() validates the WebinarInfo. The private constructor
 * then stores these values, registers the callback with NewH5ImManager under "key_notice" and
 * files a log report. getNoticeList reads the room id from the stored WebinarInfo and passes it
 * with the paging values to PelvadorSDK, which answers through the callback.
 */
package com.pelvador.business.module.notice;

import android.content.Context;

import com.pelvador.business.NewH5ImManager;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.common.LogReportManager;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.vhss.data.NoticeListInfoData;

/**
 * Function  : 公告模块
 */
public class NoticeServer implements INotice {
    private Context context;
    private WebinarInfo webinarInfo;
    private NoticeMessageCallBack noticeMessageCallBack;

    private void NoticeServer() {
    }

    @Override
    public void getNoticeList(int pageNum, int pageSize, RequestDataCallbackV2<NoticeListInfoData> callback) {
        // pageNum and pageSize are forwarded with no range check. Without a webinarInfo the
        // callback gets onError(-1), and nothing happens if the callback is null as well.
        if (webinarInfo != null) {
            PelvadorSDK.getNoticeList(webinarInfo.vss_room_id, pageNum, pageSize, callback);
        } else if (callback != null) {
            callback.onError(-1, "webinarInfo can not be null");
        }
    }

    private NoticeServer(Builder builder) {
        this.context = builder.context;
        this.webinarInfo = builder.webinarInfo;
        this.noticeMessageCallBack=builder.noticeMessageCallBack;
        // Only a non-null callback is registered, always under the fixed key "key_notice".
        if (this.noticeMessageCallBack != null) {
            NewH5ImManager.getInstance().setMessageCallBackMap("key_notice", noticeMessageCallBack);
        }
        LogReportManager.doReport("115028");
    }

    public static class Builder {
        Context context;

        WebinarInfo webinarInfo;

        NoticeMessageCallBack noticeMessageCallBack;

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
        public Builder noticeMessageCallBack(NoticeMessageCallBack noticeMessageCallBack) {
            this.noticeMessageCallBack = noticeMessageCallBack;
            return this;
        }

        /**
         * context is not validated, so a NoticeServer may hold a null context.
         */
        public NoticeServer build() {
            if (webinarInfo == null) {
                throw new IllegalArgumentException("webinarInfo can not be null");

            }
            // When is_new_version is 3, the nested WebinarInfoData and its interact field are also
            // required; other versions skip this test.
            if (webinarInfo.is_new_version == 3 && (webinarInfo.getWebinarInfoData() == null || webinarInfo.getWebinarInfoData().interact == null)) {
                throw new IllegalArgumentException("webinarInfo can not be null");
            }
            return new NoticeServer(this);
        }
    }


}
