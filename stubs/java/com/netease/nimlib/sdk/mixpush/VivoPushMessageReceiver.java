// Stand-in for the IM SDK's com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver: vivo's push channel needs
// a vivo device and its servers; the app's subclass is a receiver that nothing here sends to.
package com.netease.nimlib.sdk.mixpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VivoPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
