package com.pelvador.httpclient.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Hands blocking requests to a background thread and their callbacks to the main thread. */
public final class ExecutorUtils {
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Unbounded: a new thread for each concurrent request, idle threads reused.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ExecutorUtils() {
    }

    public static void postThread(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void postUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
