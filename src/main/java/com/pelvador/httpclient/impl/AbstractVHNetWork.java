package com.pelvador.httpclient.impl;

import com.pelvador.httpclient.VHMultiPartBody;
import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.IVHNetRequestConfig;

import java.util.Map;

/**
 * A network that posts forms, JSON and files to paths under its base url, blocking or with a
 * callback.
 */
public abstract class AbstractVHNetWork {

    public abstract String performNetWork(String url, Map<String, String> params);

    public abstract void performNetWork(String url, Map<String, String> params, IVHNetCallback callback);

    public abstract void performNetWork(String url, String json, IVHNetCallback callback);

    public abstract String performNetWork(String url, String json);

    public abstract String postFile(String url, VHMultiPartBody vhMultiPartBody);

    public abstract void postFile(String url, VHMultiPartBody vhMultiPartBody, IVHNetCallback callback);

    public abstract String getBaseUrl();

    public abstract void setBaseUrl(String baseUrl);

    public abstract void setVHNetConfig(IVHNetRequestConfig config);

    /** A full url stays as it is; a path is put under the base url. */
    protected String getUrl(String url) {
        String baseUrl = getBaseUrl();
        // A null url, an absolute url, or a missing base url passes through unchanged.
        if (url == null || url.startsWith("http:") || url.startsWith("https:") || baseUrl == null) {
            return url;
        }
        if (baseUrl.endsWith("/") && url.startsWith("/")) {
            return baseUrl + url.substring(1);
        }
        return baseUrl.endsWith("/") || url.startsWith("/") ? baseUrl + url : baseUrl + "/" + url;
    }

    /** A request run off the calling thread; execute reports to the callback it was given. */
    protected abstract static class AsyncCall implements Runnable {
        protected final IVHNetCallback callback;

        protected AsyncCall(IVHNetCallback callback) {
            this.callback = callback;
        }

        public abstract void execute();

        @Override
        public void run() {
            // run only delegates, so a call can be handed straight to an executor.
            execute();
        }
    }
}
