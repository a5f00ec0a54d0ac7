// Stand-in for the live-video SDK's usage reporter (there is no log collection server here): keeps who reports and logs each report.
package com.pelvador.logmanager;

import android.content.Context;

public final class LogReporter {
    private static final LogReporter INSTANCE = new LogReporter();
    private String version = "";
    private String appId = "";
    private String userId = "";

    public static LogReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String host, String version, int platform, String appId, String userId) {
        this.version = version;
        this.appId = appId;
        this.userId = userId;
    }

    public void setUserid(String userId) {
        this.userId = userId;
    }

    public void onCollection(String key, Object params) {
        LogInfo info = LogInfo.getInstance();
        VLog.d("LogReporter", key + " app=" + appId + " user=" + userId + " v=" + version + " biz=" + info.biz);
    }
}
