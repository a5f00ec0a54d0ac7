/*
 * Base for connections that pair a URL with an IVHNetRequestConfig; subclasses supply the
 * HttpURLConnection, and selectConnection chooses the subclass from the URL's scheme prefix.
 * printLog forwards messages, tagged with the URL, to the config's log reporter.
 */
package com.pelvador.httpclient.core;

import com.pelvador.httpclient.impl.VHHttpConnection;
import com.pelvador.httpclient.impl.VHHttpsConnection;

import java.net.HttpURLConnection;

public abstract class BaseHttpConnection {
    public static final String CHARSET = "Charset";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CONTENT_LENGTH = "Content-Length";
    public static final String ACCEPT = "accept";

    private String url;
    private IVHNetRequestConfig config;

    public BaseHttpConnection(String url, IVHNetRequestConfig config) {
        this.url = url;
        this.config = config;
    }

    public void printLog(String msg) {
        // Needs a non-null config; the Builder's default reporter discards messages.
        config.getLogReporter().log(url, msg);
    }

    public abstract HttpURLConnection getHttpConnection();

    public static BaseHttpConnection selectConnection(String url, IVHNetRequestConfig config) {
        BaseHttpConnection baseHttpConnection;
        if (url.startsWith("https:")) {
            baseHttpConnection = new VHHttpsConnection(url, config);
        } else if (url.startsWith("http:")) {
            baseHttpConnection = new VHHttpConnection(url, config);
        } else {
            baseHttpConnection = new VHHttpsConnection(url, config);
        }
        return baseHttpConnection;
    }
}
