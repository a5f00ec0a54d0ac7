/*
 * Sends a sign-in for one webinar and, if a SignMessageCallBack is given, registers it with
 * NewH5ImManager under "key_sign". The Builder gathers a context, the WebinarInfo and the
 * callback, and build() validates the WebinarInfo before the private constructor stores them.
 * Unlike the like, lottery and notice constructors in this document, this one files no log report.
 * performSignIn takes its room id from the stored WebinarInfo.
 */
package com.pelvador.business.module.sign;

import android.content.Context;

import com.pelvador.business.NewH5ImManager;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;

/**
 * Function  : 签到模块
 *
*/
public class SignServer implements ISign {
    private Context context;
    private WebinarInfo webinarInfo;
    private SignMessageCallBack signMessageCallBack;

    private void SignServer() {
    }

    @Override
    public void performSignIn(String signId, RequestCallback callback) {
        // signId is forwarded unchecked together with the stored room id. The return only ends the
        // method early, since the else branch already covers the other case.
        if (webinarInfo != null) {
            PelvadorSDK.performSignIn(webinarInfo.vss_room_id,signId, callback);
            return;
        } else if (callback != null) {
            callback.onError(-1, "webinarInfo can not be null");
        }
    }

    private SignServer(Builder builder) {
        this.context = builder.context;
        this.webinarInfo = builder.webinarInfo;
        this.signMessageCallBack=builder.signMessageCallBack;
        if (this.signMessageCallBack != null) {
            NewH5ImManager.getInstance().setMessageCallBackMap("key_sign", signMessageCallBack);
        }
    }

    public static class Builder {
        Context context;

        WebinarInfo webinarInfo;

        SignMessageCallBack signMessageCallBack;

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
        public Builder signMessageCallBack(SignMessageCallBack signMessageCallBack) {
            this.signMessageCallBack = signMessageCallBack;
            return this;
        }

        /**
         * context is not checked, so a SignServer can be built without one.
         */
        public SignServer build() {
            if (webinarInfo == null) {
                throw new IllegalArgumentException("webinarInfo can not be null");

            }
            // When is_new_version is 3, WebinarInfoData and its interact field must be present,
            // otherwise building fails with the same message used for a null webinarInfo.
            if (webinarInfo.is_new_version == 3 && (webinarInfo.getWebinarInfoData() == null || webinarInfo.getWebinarInfoData().interact == null)) {
                throw new IllegalArgumentException("webinarInfo can not be null");
            }
            return new SignServer(this);
        }
    }


}
