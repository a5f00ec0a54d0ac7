// Stand-in for the WeChat Open SDK's WXAPIFactory. WeChat (an app on the phone) can't be had here:
// the api it hands out reports WeChat as not installed and sends nothing.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {}

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override public boolean registerApp(String id) { return false; }
            @Override public boolean isWXAppInstalled() { return false; }
            @Override public boolean sendReq(com.tencent.mm.opensdk.modelbase.BaseReq req) { return false; }
        };
    }
}
