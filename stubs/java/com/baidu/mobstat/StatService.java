// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService): an analytics service that
// needs Baidu's server. Page visits are recorded here in memory (and logged) instead of sent.
package com.baidu.mobstat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StatService {
    private static final String TAG = "StatService";
    private static final Map<String, Long> openPages = new HashMap<>();
    private static final List<String> events = new ArrayList<>();

    private StatService() {}

    /** Starts a visit of the named page. */
    public static synchronized void onPageStart(Context context, String pageName) {
        openPages.put(pageName, SystemClock.elapsedRealtime());
        record("start " + pageName);
    }

    /** Ends the visit of the named page, recording how long it lasted (-1 when it was not started). */
    public static synchronized void onPageEnd(Context context, String pageName) {
        Long start = openPages.remove(pageName);
        long millis = start == null ? -1 : SystemClock.elapsedRealtime() - start;
        record("end " + pageName + " " + millis + "ms");
    }

    private static void record(String event) {
        events.add(event);
        Log.d(TAG, event);
    }
}
