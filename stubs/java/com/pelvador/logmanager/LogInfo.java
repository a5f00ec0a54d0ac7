// Stand-in for the live-video SDK's report context (its log manager jar is not in the source): keeps the business fields that reports carry.
package com.pelvador.logmanager;

public final class LogInfo {
    private static final LogInfo INSTANCE = new LogInfo();
    public String biz = "";
    public String product = "";
    public String desc1 = "";
    public String desc2 = "";

    public static LogInfo getInstance() {
        return INSTANCE;
    }

    public void setBiz(String biz, String product, String desc1, String desc2) {
        this.biz = biz;
        this.product = product;
        this.desc1 = desc1;
        this.desc2 = desc2;
    }
}
