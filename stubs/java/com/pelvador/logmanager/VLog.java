// Stand-in for the live-video SDK's logger (its log manager jar is not in the source): writes to android.util.Log at or above the set level.
package com.pelvador.logmanager;

import android.util.Log;

public final class VLog {
    public enum LogLevel {
        NONE, ERROR, DEBUG
    }

    private static LogLevel level = LogLevel.ERROR;

    private VLog() {
    }

    public static void setLogLevel(LogLevel logLevel) {
        level = logLevel;
    }

    public static void e(String tag, String msg) {
        if (level != LogLevel.NONE) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (level == LogLevel.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
