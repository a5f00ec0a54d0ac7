// Stand-in for Xiaomi's com.xiaomi.mipush.sdk.PushMessageReceiver: Xiaomi's push channel needs a Xiaomi device
// and its servers; the app's subclass is a receiver that nothing here sends to.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
