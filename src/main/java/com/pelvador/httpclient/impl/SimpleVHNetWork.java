/*
 * Implements AbstractVHNetWork on HttpURLConnection, sending form or JSON POST bodies through a
 * fresh VHPostFormNetWork or VHPostJsonNetWork on each call. Both receive the config stored by
 * setVHNetConfig, so it should be set before any request. The asynchronous form post does its
 * network work on a thread from ExecutorUtils.postThread and delivers the outcome through
 * ExecutorUtils.postUiThread.
 */
package com.pelvador.httpclient.impl;

import com.pelvador.httpclient.VHMultiPartBody;
import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.IVHNetRequestConfig;
import com.pelvador.httpclient.core.VHNetResponse;
import com.pelvador.httpclient.utils.ExecutorUtils;

import java.util.Map;

public class SimpleVHNetWork extends AbstractVHNetWork {
    private IVHNetRequestConfig config;
    private String baseUrl;

    @Override
    public String performNetWork(String url, Map<String, String> params) {
        // Yields null when the status is not 200 or an IOException occurred, since postForm sets a
        // result only on 200.
        return new VHPostFormNetWork(config).postForm(getUrl(url), params).getResult();
    }

    @Override
    public void performNetWork(final String url, final Map<String, String> params, final IVHNetCallback callback) {
        // The network call runs inside execute() on the worker thread; the callback is reached
        // only from the UI-thread runnables below.
        ExecutorUtils.postThread(new AsyncCall(callback) {
            @Override
            public void execute() {
                final VHNetResponse vhNetResponse = new VHPostFormNetWork(config).postForm(getUrl(url), params);
                // isOk() is true only for 200; any other status, or an IOException, goes to
                // onFailure with a RuntimeException whose message is null for non-200 answers,
                // because postForm stores a message only when an IOException is caught.
                if (vhNetResponse.isOk()) {
                    ExecutorUtils.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.response(vhNetResponse);
                        }
                    });
                } else {
                    ExecutorUtils.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(vhNetResponse, new RuntimeException(vhNetResponse.getErrorMessage()));
                        }
                    });
                }

            }
        });
    }

    @Override
    public void performNetWork(String url, String json, IVHNetCallback callback) {

    }

    @Override
    public String performNetWork(final String url, final String json) {
        // Returns the body only for 200, and null otherwise.
        return new VHPostJsonNetWork(config).postJson(getUrl(url), json);
    }

    @Override
    public String postFile(String url, VHMultiPartBody vhMultiPartBody) {
        return null;
    }

    @Override
    public void postFile(String url, VHMultiPartBody vhMultiPartBody, IVHNetCallback callback) {

    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void setVHNetConfig(IVHNetRequestConfig config) {
        this.config = config;
    }

}
