/*
 * Collects settings for a form-encoded POST through chained setters and hands them out as an
 * IVHNetRequestConfig from build(). The constructor fills in the defaults: 60000 for each of the
 * three timeouts, a log callback that drops every message, POST as the method, a form-url-encoded
 * content type and a JSON accept value. Proxy and TLS objects start null. The config from build()
 * does not copy the builder's fields. Its getters read them on every call, so a setter used after
 * build() still changes what that config reports, and every config from one builder shares one
 * header map.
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

public class PostFormBuilder {

    /**
     * Replaced only by setLogReporter, which accepts null, so getLogReporter can return null after
     * such a call.
     */
    private IVHNetLogCallback mLogCallback;
    private Map<String, String> mHeaders;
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

    public PostFormBuilder() {
        // One map per builder: addHeader writes into it and getHeaders returns this same instance,
        // so a repeated key keeps only its last value.
        mHeaders = new HashMap<>();
        // 60 * 1000 = 60000, the same default for connect, read and write; each has its own
        // setter.
        mConnectTimeOut = 60 * 1000;
        mReadTimeOut = 60 * 1000;
        mWriteTimeOut = 60 * 1000;
        // A no-op callback, so getLogReporter returns a usable object when no reporter was set.
        mLogCallback = new IVHNetLogCallback() {
            @Override
            public void log(String tag, String msg) {
            }
        };
        // Stored as the enum constant's name; neither the method nor the content type below has a
        // setter.
        mMethod = IVHNetRequestConfig.Method.POST.name();
        mContentType = "application/x-www-form-urlencoded";
        mCharset = "UTF_8";
        mAccept = "application/json";
        mSslSocketFactory = null;
        mTrustManager = null;
        mHostnameVerifier = null;
    }

    public PostFormBuilder addCookies(String key, String value) {
        return this;
    }

    public PostFormBuilder addHeader(String key, String value) {
        this.mHeaders.put(key, value);
        return this;
    }

    /**
     * Each call returns a new anonymous config bound to this builder. Its getters return the
     * builder's current field values, so configs built earlier also see later setter calls.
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

    public PostFormBuilder setCharset(String charset) {
        this.mCharset = charset;
        return this;
    }

    public PostFormBuilder setConnectTimeOut(int connectTimeOut) {
        this.mConnectTimeOut = connectTimeOut;
        return this;
    }

    /**
     * Stored as given and reported by getHostnameVerifier; passing null restores the constructor's
     * default.
     */
    public PostFormBuilder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.mHostnameVerifier = hostnameVerifier;
        return this;
    }

    public PostFormBuilder setLogReporter(IVHNetLogCallback callback) {
        this.mLogCallback = callback;
        return this;
    }

    public PostFormBuilder setProxy(Proxy proxy) {
        this.mProxy = proxy;
        return this;
    }

    public PostFormBuilder setReadTimeOut(int readTimeOut) {
        this.mReadTimeOut = readTimeOut;
        return this;
    }

    /**
     * The factory and the trust manager are set by separate calls and stored independently, so
     * either may stay null while the other is set.
     */
    public PostFormBuilder setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.mSslSocketFactory = sslSocketFactory;
        return this;
    }

    public PostFormBuilder setTrustManager(X509TrustManager trustManager) {
        this.mTrustManager = trustManager;
        return this;
    }

    public PostFormBuilder setWriteTimeOut(int writeTimeOut) {
        this.mWriteTimeOut = writeTimeOut;
        return this;
    }
}
