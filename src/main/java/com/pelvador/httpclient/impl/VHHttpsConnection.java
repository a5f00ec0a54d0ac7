/*
 * Builds an https connection in the same way as the plain one. When the opened connection is an
 * HttpsURLConnection, it first installs the config's socket factory and hostname verifier. Each is
 * installed only when non-null, so a missing one keeps the platform default. The method, timeout
 * and header setup comes from the shared configure.
 */
package com.pelvador.httpclient.impl;

import com.pelvador.httpclient.core.BaseHttpConnection;
import com.pelvador.httpclient.core.IVHNetRequestConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/** An https connection set up from the request config, with its socket factory and host check. */
public class VHHttpsConnection extends BaseHttpConnection {
    private final String url;
    private final IVHNetRequestConfig config;

    public VHHttpsConnection(String url, IVHNetRequestConfig config) {
        super(url, config);
        this.url = url;
        this.config = config;
    }

    @Override
    public HttpURLConnection getHttpConnection() {
        try {
            URL address = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) (config.getProxy() == null
                    ? address.openConnection() : address.openConnection(config.getProxy()));
            // An http URL opens a plain connection, so the TLS settings are skipped and the
            // connection is still returned.
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) connection;
                if (config.getSslSocketFactory() != null) https.setSSLSocketFactory(config.getSslSocketFactory());
                if (config.getHostnameVerifier() != null) https.setHostnameVerifier(config.getHostnameVerifier());
            }
            VHHttpConnection.configure(connection, config);
            return connection;
        } catch (IOException e) {
            throw new IllegalStateException(url + ": " + e.getMessage(), e);
        }
    }
}
