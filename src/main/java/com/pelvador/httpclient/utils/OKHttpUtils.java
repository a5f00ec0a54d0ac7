/*
 * Holds the global config and one shared OkHttpClient, and turns IVHRequest objects into OkHttp
 * requests. buildRequest picks a form POST, a JSON POST or a GET. createOkClient builds the client
 * once, with the three built-in interceptors, then the config's own interceptors, then a
 * body-level logger, and returns that same client afterwards. The interceptors and the logger call
 * the config on each use, so setConfig changes public params, headers and logging for later
 * requests. The config's interceptor list, however, is only read when the client is first built.
 */
package com.pelvador.httpclient.utils;

import android.util.Log;

import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.core.VHGlobalConfig;
import okhttp3.logging.HttpLoggingInterceptor;
import com.pelvador.httpclient.impl.interceptor.FormInterceptor;
import com.pelvador.httpclient.impl.interceptor.HeaderInterceptor;
import com.pelvador.httpclient.impl.interceptor.JsonInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class OKHttpUtils {

    /**
     * Used in seconds, per the TimeUnit below, for the connect, read and write timeouts of the
     * shared client.
     */
    private static final long timeout = 15L;
    /**
     * Starts from the builder's defaults, so getConfig is non-null unless setConfig is given null.
     */
    private static VHGlobalConfig config = new VHGlobalConfig.Builder().build();
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    static OkHttpClient okHttpClient = null;
    /**
     * Filled once in the static block in the order form, header, JSON; OkHttp runs application
     * interceptors in the order they are added.
     */
    static List<Interceptor> interceptors = new ArrayList<>();

    static {
        interceptors.add(new FormInterceptor());
        interceptors.add(new HeaderInterceptor());
        interceptors.add(new JsonInterceptor());
    }

    /**
     * Form params take precedence over JSON: a request with both becomes a form POST. A non-null
     * but empty form map still gives a POST with an empty form body, and only when both are null
     * is a GET built.
     */
    public static Request buildRequest(IVHRequest request) {
        Request requestEntity;
        if (null != request.getFormParams()) {
            requestEntity = buildFormRequest(request);
        } else if (null != request.getPostJson()) {
            requestEntity = buildJsonRequest(request);
        } else {
            requestEntity = buildGetRequest(request);
        }
        return requestEntity;
    }

    private static Request buildGetRequest(IVHRequest request) {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        if (null != request.getHeader() && request.getHeader().size() > 0) {
            for (String key : request.getHeader().keySet()) {
                // Header values are cast to String, so a non-String value throws
                // ClassCastException.
                builder.addHeader(key, (String) request.getHeader().get(key));
            }
        }
        return builder.build();
    }

    private static Request buildFormRequest(IVHRequest request) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, String> params = request.getFormParams();
        if (null != params && params.size() > 0) {
            for (String key : params.keySet()) {
                formBuilder.add(key, params.get(key));
            }
        }
        // The form body is attached with post(), so the request method is POST.
        Request.Builder builder = new Request.Builder().url(request.getUrl()).post(formBuilder.build());
        if (null != request.getHeader() && request.getHeader().size() > 0) {
            for (String key : request.getHeader().keySet()) {
                builder.addHeader(key, (String) request.getHeader().get(key));
            }
        }
        return builder.build();
    }

    private static Request buildJsonRequest(IVHRequest request) {
        // The JSON string is sent as given, without being parsed or checked.
        RequestBody body = RequestBody.create(JSON, request.getPostJson());
        Request.Builder builder = new Request.Builder().url(request.getUrl()).post(body);
        if (null != request.getHeader() && request.getHeader().size() > 0) {
            for (String key : request.getHeader().keySet()) {
                builder.addHeader(key, (String) request.getHeader().get(key));
            }
        }
        return builder.build();
    }

    public static OkHttpClient createOkClient() {
        // After the first call the cached client is returned, so later changes to the config's
        // interceptor list are not applied.
        if (null != okHttpClient) return okHttpClient;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // The logger checks the current config on every line, so logging follows
                // setConfig.
                if (config != null) {
                    if (config.logEnable()) {
                        Log.e(OKHttpUtils.config.getLogTag(), message);
                    }
                    if (null != config.getCallback()) {
                        // The callback receives an empty tag; only the message text is passed.
                        config.getCallback().log("", message);
                    }
                }
            }
        });
        // BODY logs request and response lines, headers and bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        if (null != config.getInterceptors()) {
            for (Interceptor interceptor : config.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }
        // Added last so the logged request shows the params, headers and JSON added by the earlier
        // interceptors.
        builder.addInterceptor(logging);
        okHttpClient = builder.build();
        return okHttpClient;
    }

    public static VHGlobalConfig getConfig() {
        return config;
    }

    /**
     * Replaces the config that interceptors and the logger read on their next use; the cached
     * client is not rebuilt.
     */
    public static void setConfig(VHGlobalConfig config) {
        OKHttpUtils.config = config;
    }
}
