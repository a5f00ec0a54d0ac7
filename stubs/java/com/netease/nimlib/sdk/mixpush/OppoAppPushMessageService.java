// Stand-in for the IM SDK's com.netease.nimlib.sdk.mixpush.OppoAppPushMessageService: OPPO's push channel
// needs an OPPO device and its servers; the app's subclass is a service that nothing here binds.
package com.netease.nimlib.sdk.mixpush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OppoAppPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
