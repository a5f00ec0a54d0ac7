// Stand-in for the live-video SDK's process helpers: whether this is the app's main process.
package com.pelvador.framework.utils;

import android.app.Application;
import android.content.Context;

public final class InternalUtils {
    private InternalUtils() {
    }

    public static String getCurrentProcessName(Context context) {
        return Application.getProcessName();
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getCurrentProcessName(context));
    }
}
