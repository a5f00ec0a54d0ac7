package com.pelvador.httpclient.utils;

import android.util.Log;

import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.core.VHGlobalConfig;
import com.pelvador.httpclient.impl.HttpLoggingInterceptor;
import com.pelvador.httpclient.impl.interceptor.FormInterceptor;
import com.pelvador.httpclient.impl.interceptor.HeaderInterceptor;
import com.pelvador.httpclient.impl.interceptor.JsonInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import uk.b0_2;
import uk.c0_2;
import uk.s_2;
import uk.w_2;
import uk.x_2;
import uk.z_2;

/**
 * Builds requests from IVHRequest objects and holds one shared client together with the global
 * config.
 */
public class OKHttpUtils {

    /**
     * Seconds, used for the client's three timeouts below.
     */
    private static final long timeout = 15L;
    private static VHGlobalConfig config = new VHGlobalConfig.Builder().build();
    public static final x_2 JSON = x_2.g("application/json; charset=utf-8");

    static z_2 okHttpClient = null;
    /**
     * The built-in interceptors are registered once, at class load.
     */
    static List<w_2> interceptors = new ArrayList<>();

    static {
        interceptors.add(new FormInterceptor());
        interceptors.add(new HeaderInterceptor());
        interceptors.add(new JsonInterceptor());
    }

    /**
     * Form params take priority over a JSON body; a request with neither is built with no body.
     */
    public static b0_2 buildRequest(IVHRequest request) {
        b0_2 requestEntity;
        if (null != request.getFormParams()) {
            requestEntity = buildFormRequest(request);
        } else if (null != request.getPostJson()) {
            requestEntity = buildJsonRequest(request);
        } else {
            requestEntity = buildGetRequest(request);
        }
        return requestEntity;
    }

    private static b0_2 buildGetRequest(IVHRequest request) {
        b0_2.a_2 builder = new b0_2.a_2().k(request.getUrl());
        if (null != request.getHeader() && request.getHeader().size() > 0) {
            for (String key : request.getHeader().keySet()) {
                // Headers are added, not set, so a repeated name gives repeated header lines.
                builder.a(key, (String) request.getHeader().get(key));
            }
        }
        return builder.b();
    }

    private static b0_2 buildFormRequest(IVHRequest request) {
        s_2.a_2 formBuilder = new s_2.a_2();
        Map<String, String> params = request.getFormParams();
        if (null != params && params.size() > 0) {
            for (String key : params.keySet()) {
                formBuilder.a(key, params.get(key));
            }
        }
        b0_2.a_2 builder = new b0_2.a_2().k(request.getUrl()).h(formBuilder.c());
        if (null != request.getHeader() && request.getHeader().size() > 0) {
            for (String key : request.getHeader().keySet()) {
                builder.a(key, (String) request.getHeader().get(key));
            }
        }
        return builder.b();
    }

    private static b0_2 buildJsonRequest(IVHRequest request) {
        c0_2 body = c0_2.create(JSON, request.getPostJson());
        b0_2.a_2 builder = new b0_2.a_2().k(request.getUrl()).h(body);
        if (null != request.getHeader() && request.getHeader().size() > 0) {
            for (String key : request.getHeader().keySet()) {
                builder.a(key, (String) request.getHeader().get(key));
            }
        }
        return builder.b();
    }

    public static z_2 createOkClient() {
        // The client is cached after the first call, so later setConfig calls do not change its
        // interceptor list; this check is not synchronized.
        if (null != okHttpClient) return okHttpClient;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // The logger reads the current config on every message, so logging follows the
                // latest setConfig.
                if (config != null) {
                    if (config.logEnable()) {
                        Log.e(OKHttpUtils.config.getLogTag(), message);
                    }
                    if (null != config.getCallback()) {
                        config.getCallback().log("", message);
                    }
                }
            }
        });
        // Body-level logging writes full request and response bodies to the log.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        z_2.a_2 builder = new z_2
                .a_2()
                .N(true)
                .d(timeout, TimeUnit.SECONDS)
                .M(timeout, TimeUnit.SECONDS)
                .P(timeout, TimeUnit.SECONDS);
        // The built-in interceptors run before custom ones, and logging runs last so it sees the
        // final request.
        for (w_2 interceptor : interceptors) {
            builder.a(interceptor);
        }
        if (null != config.getInterceptors()) {
            for (w_2 interceptor : config.getInterceptors()) {
                builder.a(interceptor);
            }
        }
        builder.a(logging);
        okHttpClient = builder.b();
        return okHttpClient;
    }

    public static VHGlobalConfig getConfig() {
        return config;
    }

    /**
     * Affects the interceptors and logging at once, but not the cached client's interceptor list.
     */
    public static void setConfig(VHGlobalConfig config) {
        OKHttpUtils.config = config;
    }
}
