package com.pelvador.httpclient.utils;

import android.os.Handler;
import android.os.Looper;

/** Hands work to the main thread, where request callbacks run. */
public final class ExecutorUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ExecutorUtils() {
    }

    public static void postUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
