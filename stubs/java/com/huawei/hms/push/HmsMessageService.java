// Stand-in for Huawei's com.huawei.hms.push.HmsMessageService: Huawei's push channel needs a Huawei device and
// its servers; the app's subclass is a service that nothing here binds.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
