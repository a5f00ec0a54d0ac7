// Stand-in for the live-video SDK's message service (its connection server can't be had): a bound
// service in the app's process that keeps the user and the joined modules and hands each message on.
package com.pelvador.framework.connect;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.pelvador.beautify.IVHBeautifyInitListener;

import java.util.ArrayList;
import java.util.List;

public class PelvadorConnectService extends Service {
    private final List<IVHService> services = new ArrayList<>();
    private final ConnectBinder binder = new ConnectBinder();
    private String userId = "";
    private String userInfo = "";
    private boolean hide;
    private IVHBeautifyInitListener beautifyInitListener;

    public class ConnectBinder extends Binder {
        public PelvadorConnectService getService() {
            return PelvadorConnectService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        userId = String.valueOf(intent.getStringExtra("third_party_user_id"));
        userInfo = String.valueOf(intent.getStringExtra("userInfo"));
        hide = intent.getBooleanExtra("hint", false);
        return binder;
    }

    /**
     * The service is up as soon as it is bound: the SDK's init callback (PelvadorBaseSDK.InitCallback)
     * hears onSuccess.
     */
    public void setInitCallback(Object callback) {
        if (callback == null) {
            return;
        }
        for (Class<?> type : callback.getClass().getInterfaces()) {
            try {
                type.getMethod("onSuccess").invoke(callback);
                return;
            } catch (NoSuchMethodException e) {
                // another interface of the callback
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("not an init callback: " + callback);
    }

    public void setBeautifyInitCallback(IVHBeautifyInitListener listener) {
        beautifyInitListener = listener;
    }

    public synchronized void join(IVHService service) {
        if (!services.contains(service)) {
            services.add(service);
        }
        if (beautifyInitListener != null && service instanceof com.pelvador.framework.beautify.BeautifyRegServiceImpl) {
            beautifyInitListener.onSuccess();
        }
    }

    public synchronized void leave(IVHService service) {
        services.remove(service);
    }

    public void disPatchMsg(String msg) {
        List<IVHService> joined;
        synchronized (this) {
            joined = new ArrayList<>(services);
        }
        for (IVHService service : joined) {
            service.onMessage(msg);
        }
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void updateUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public synchronized void onDestroy() {
        services.clear();
        super.onDestroy();
    }
}
