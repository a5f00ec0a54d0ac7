// Stand-in for JPush's cn.jpush.android.service.JCommonService: the service JPush's core runs in on a device;
// there is no JPush connection here, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
