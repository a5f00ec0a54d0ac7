// Stand-in for the live-video SDK's device id (its log manager jar is not in the source): a random id kept in the app's preferences.
package com.pelvador.logmanager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PelvadorDeviceId {
    private PelvadorDeviceId() {
    }

    public static String getPelvadorDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pelvador_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
