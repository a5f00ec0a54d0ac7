package com.pelvador.httpclient.core;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * What OKHttpUtils adds to every request (public headers, form parameters and JSON fields) and how
 * it logs; a config built with no settings adds nothing and logs nowhere.
 */
public final class VHGlobalConfig {
    private Map<String, String> pubHeaders;
    private Map<String, String> pubParams;
    private JSONObject pubJson;
    private String pubJsonKey;
    /**
     * Off by default, and callback stays null, so nothing is logged.
     */
    private boolean logEnable;
    private String logTag = "VHNet";
    private IVHNetLogCallback callback;
    /**
     * Null rather than empty when unset; callers must check.
     */
    private List<Interceptor> interceptors;

    public Map<String, String> getPubHeaders() {
        return pubHeaders;
    }

    public Map<String, String> getPubParams() {
        return pubParams;
    }

    public JSONObject getPubJson() {
        return pubJson;
    }

    public String getPubJsonKey() {
        return pubJsonKey;
    }

    public boolean logEnable() {
        return logEnable;
    }

    public String getLogTag() {
        return logTag;
    }

    public IVHNetLogCallback getCallback() {
        return callback;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public static class Builder {
        /**
         * No setters: every built config has null maps, no logging and tag "VHNet".
         */
        public VHGlobalConfig build() {
            return new VHGlobalConfig();
        }
    }
}
