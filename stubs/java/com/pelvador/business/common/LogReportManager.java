// Stand-in for the live-video SDK's usage reporter: there is no collection server, so a report is only logged.
package com.pelvador.business.common;

import android.util.Log;

public final class LogReportManager {
    private LogReportManager() {
    }

    public static void doReport(String key) {
        Log.d("LogReportManager", key);
    }
}
