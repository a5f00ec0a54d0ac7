// Stand-in for the live-video SDK's message dispatcher: keeps the module callbacks by key.
package com.pelvador.business;

import java.util.HashMap;
import java.util.Map;

public final class NewH5ImManager {
    private static final NewH5ImManager INSTANCE = new NewH5ImManager();
    private final Map<String, Object> callbacks = new HashMap<>();

    public static NewH5ImManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setMessageCallBackMap(String key, Object callBack) {
        callbacks.put(key, callBack);
    }
}
