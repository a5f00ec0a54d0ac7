/*
 * Builds an HttpURLConnection for the stored URL and prepares it for sending. It opens the
 * connection directly or through the config's proxy. It then applies the config's method,
 * timeouts, three fixed headers and any extra headers, and returns the connection without
 * connecting it. configure is static and package-visible so that the https variant can reuse the
 * same setup. Any I/O failure is rethrown as an unchecked exception that names the URL.
 */
package com.pelvador.httpclient.impl;

import com.pelvador.httpclient.core.BaseHttpConnection;
import com.pelvador.httpclient.core.IVHNetRequestConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** A plain http connection set up from the request config. */
public class VHHttpConnection extends BaseHttpConnection {
    private final String url;
    private final IVHNetRequestConfig config;

    public VHHttpConnection(String url, IVHNetRequestConfig config) {
        super(url, config);
        this.url = url;
        this.config = config;
    }

    @Override
    public HttpURLConnection getHttpConnection() {
        try {
            URL address = new URL(url);
            // A null proxy leaves the choice of proxy to the platform's default proxy selection; a
            // non-null proxy is used exactly as given.
            HttpURLConnection connection = (HttpURLConnection) (config.getProxy() == null
                    ? address.openConnection() : address.openConnection(config.getProxy()));
            configure(connection, config);
            return connection;
        } catch (IOException e) {
            // MalformedURLException from the URL parse, and any other IOException, is wrapped so
            // that the override needs no throws clause; the message starts with the URL.
            throw new IllegalStateException(url + ": " + e.getMessage(), e);
        }
    }

    /** Method, timeouts and headers of the config. */
    static void configure(HttpURLConnection connection, IVHNetRequestConfig config) throws IOException {
        // An unsupported method name makes this throw ProtocolException, which is an IOException
        // and lands in the caller's catch.
        connection.setRequestMethod(config.getMethod());
        connection.setConnectTimeout(config.getConnectTimeOut());
        connection.setReadTimeout(config.getReadTimeOut());
        connection.setRequestProperty(CONTENT_TYPE, config.getContentType());
        connection.setRequestProperty(CHARSET, config.getCharset());
        connection.setRequestProperty(ACCEPT, config.getAccept());
        // The extra headers are set after the fixed ones, so an entry with the same key replaces,
        // say, the content type; a null map adds nothing.
        Map<String, String> headers = config.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
    }
}
