/*
 * Collects settings for a JSON POST through chained setters and exposes them through the
 * IVHNetRequestConfig returned by build(). Timeouts default to 60000 each, logging to a callback
 * that drops messages, and the method to POST. The content type names JSON with a UTF-8 charset,
 * and accept is JSON. Here the TLS socket factory and trust manager are set together in one call.
 * As with the config's getters in general, they read the builder's fields live, so later setter
 * calls and header additions show up in configs that were already built.
 */
package com.pelvador.httpclient.impl.builder;

import com.pelvador.httpclient.core.IVHNetLogCallback;
import com.pelvador.httpclient.core.IVHNetRequestConfig;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class PostJsonBuilder {
    private IVHNetLogCallback mLogCallback;
    private Map<String,String> mHeaders;
    private int mConnectTimeOut;
    private int mReadTimeOut;
    private int mWriteTimeOut;
    private String mContentType;
    private String mMethod;
    private String mCharset;
    private String mAccept;
    private Proxy mProxy;
    private SSLSocketFactory mSslSocketFactory;
    private X509TrustManager mTrustManager;
    private HostnameVerifier mHostnameVerifier;

    public PostJsonBuilder() {
        // Shared by reference with every config from build(); addHeader overwrites an existing
        // key.
        mHeaders = new HashMap<>();
        // 60 * 1000 = 60000 for each timeout until the matching setter replaces it.
        mConnectTimeOut = 60 * 1000;
        mReadTimeOut = 60 * 1000;
        mWriteTimeOut = 60 * 1000;
        // A no-op callback keeps getLogReporter non-null until setLogReporter is given null.
        mLogCallback = new IVHNetLogCallback() {
            @Override
            public void log(String tag, String msg) {

            }
        };
        mMethod = IVHNetRequestConfig.Method.POST.name();
        // The charset is written into this string itself; mCharset is a separate value, and
        // setCharset does not alter this header text.
        mContentType = "application/json; charset=UTF-8";
        mCharset = "UTF_8";
        mAccept = "application/json";
    }

    public PostJsonBuilder addCookies(String key, String value) {
        return this;
    }

    public PostJsonBuilder addHeader(String key, String value) {
        this.mHeaders.put(key, value);
        return this;
    }

    /**
     * Returns a new anonymous config whose getters read this builder's fields at call time, not at
     * build time.
     */
    public IVHNetRequestConfig build() {
        return new IVHNetRequestConfig() {
            @Override
            public String getAccept() {
                return mAccept;
            }

            @Override
            public String getCharset() {
                return mCharset;
            }

            @Override
            public int getConnectTimeOut() {
                return mConnectTimeOut;
            }

            @Override
            public String getContentType() {
                return mContentType;
            }

            @Override
            public Map<String, String> getCookies() {
                return null;
            }

            @Override
            public Map<String, String> getHeaders() {
                return mHeaders;
            }

            @Override
            public HostnameVerifier getHostnameVerifier() {
                return mHostnameVerifier;
            }

            @Override
            public IVHNetLogCallback getLogReporter() {
                return mLogCallback;
            }

            @Override
            public String getMethod() {
                return mMethod;
            }

            @Override
            public Proxy getProxy() {
                return mProxy;
            }

            @Override
            public int getReadTimeOut() {
                return mReadTimeOut;
            }

            @Override
            public SSLSocketFactory getSslSocketFactory() {
                return mSslSocketFactory;
            }

            @Override
            public X509TrustManager getTrustManager() {
                return mTrustManager;
            }

            @Override
            public int getWriteTimeOut() {
                return mWriteTimeOut;
            }
        };
    }

    /**
     * Stores the verifier as given; proxy and TLS fields stay null unless set, since Java
     * zero-initialises the fields.
     */
    public PostJsonBuilder hostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.mHostnameVerifier = hostnameVerifier;
        return this;
    }

    public PostJsonBuilder setCharset(String charset) {
        this.mCharset = charset;
        return this;
    }

    public PostJsonBuilder setConnectTimeOut(int connectTimeOut) {
        this.mConnectTimeOut = connectTimeOut;
        return this;
    }

    public PostJsonBuilder setLogReporter(IVHNetLogCallback callback) {
        this.mLogCallback = callback;
        return this;
    }

    public PostJsonBuilder setProxy(Proxy proxy) {
        this.mProxy = proxy;
        return this;
    }

    public PostJsonBuilder setReadTimeOut(int readTimeOut) {
        this.mReadTimeOut = readTimeOut;
        return this;
    }

    public PostJsonBuilder setWriteTimeOut(int writeTimeOut) {
        this.mWriteTimeOut = writeTimeOut;
        return this;
    }

    /**
     * Sets the factory and trust manager in one call, so getSslSocketFactory and getTrustManager
     * report the pair that was passed together.
     */
    public PostJsonBuilder sslSocketFactory(SSLSocketFactory factory, X509TrustManager trustManager) {
        this.mSslSocketFactory = factory;
        this.mTrustManager = trustManager;
        return this;
    }
}
