// Stand-in for the live-video SDK's older logger switch (its log manager jar is not in the source): sets VLog's level.
package com.pelvador.logmanager;

public final class L {
    public enum LogLevel {
        NONE, ERROR, DEBUG
    }

    private L() {
    }

    public static void setLogLevel(LogLevel logLevel) {
        VLog.setLogLevel(VLog.LogLevel.valueOf(logLevel.name()));
    }
}
