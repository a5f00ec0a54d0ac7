/*
 * Describes the settings a connection is opened with and provides a Builder that starts from
 * defaults: POST, JSON content type and accept, 60000 for each of the three timeouts, no headers
 * and a logger that ignores messages. build() returns an anonymous inner object whose getters read
 * the builder's fields at call time instead of copying them. So changing the builder after build()
 * changes every config it has produced, and all of those configs share one header map. Unset
 * socket factory, trust manager, hostname verifier and proxy stay null.
 */
package com.pelvador.httpclient.core;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface IVHNetRequestConfig {
    /**
     * 60*1000 = 60000, the Builder's starting value for connect, read and write timeouts.
     */
    public int DEFAULT_TIMEOUT=60*1000;
    /**
     * Stored as text through name(), so GET becomes "GET".
     */
    enum Method {
        GET, POST
    }

    SSLSocketFactory getSslSocketFactory();

    String getMethod();

    String getContentType();

    String getCharset();

    String getAccept();

    int getConnectTimeOut();

    int getReadTimeOut();

    int getWriteTimeOut();

    Proxy getProxy();

    Map<String, String> getHeaders();

    Map<String, String> getCookies();

    HostnameVerifier getHostnameVerifier();

    IVHNetLogCallback getLogReporter();

    X509TrustManager getTrustManager();

    public static class Builder {
        private SSLSocketFactory mSslSocketFactory;
        private X509TrustManager mTrustManager;
        private HostnameVerifier mHostnameVerifier;
        /**
         * Backed by a HashMap, so adding the same header name twice keeps only the last value.
         */
        private Map<String, String> mHeaders = new HashMap<>();
        private int mConnectTimeOut = DEFAULT_TIMEOUT;
        private int mReadTimeOut = DEFAULT_TIMEOUT;
        private int mWriteTimeOut = DEFAULT_TIMEOUT;
        private Proxy mProxy;
        /**
         * Keeps getLogReporter non-null by default, so printLog works without a reporter being
         * set; passing null to setLogReporter removes that.
         */
        private IVHNetLogCallback mLogCallback = new IVHNetLogCallback() {
            @Override
            public void log(String url, String msg) {
                //默认什么都不做
            }
        };

        private String mMethod = Method.POST.name();
        private String mContentType = "application/json; charset=UTF-8";
        private String mCharset = "UTF_8";
        private String mAccept = "application/json";


        /**
         * The factory and trust manager are set together in one call, keeping the pair consistent.
         */
        public Builder sslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.mSslSocketFactory = sslSocketFactory;
            this.mTrustManager = trustManager;
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.mHostnameVerifier = hostnameVerifier;
            return this;
        }

        /**
         * Accepts any text unchecked, unlike the enum overload below.
         */
        public Builder setMethod(String mMethod) {
            this.mMethod = mMethod;
            return this;
        }

        public Builder setContentType(String mContentType) {
            this.mContentType = mContentType;
            return this;
        }

        public Builder setCharset(String mCharset) {
            this.mCharset = mCharset;
            return this;
        }

        public Builder setAccept(String mAccept) {
            this.mAccept = mAccept;
            return this;
        }

        public Builder setmConnectTimeOut(int mConnectTimeOut) {
            this.mConnectTimeOut = mConnectTimeOut;
            return this;
        }

        public Builder setmReadTimeOut(int mReadTimeOut) {
            this.mReadTimeOut = mReadTimeOut;
            return this;
        }

        public Builder setmWriteTimeOut(int mWriteTimeOut) {
            this.mWriteTimeOut = mWriteTimeOut;
            return this;
        }

        /**
         * Puts into the shared map, so it also affects configs already built from this builder.
         */
        public Builder addHeader(String name, String value) {
            this.mHeaders.put(name, value);
            return this;
        }

        public Builder setMethod(Method method) {
            this.mMethod = method.name();
            return this;
        }


        public Builder setProxy(Proxy proxy) {
            this.mProxy = proxy;
            return this;
        }

        public Builder setLogReporter(IVHNetLogCallback callback) {
            this.mLogCallback = callback;
            return this;
        }

        public Builder addCookies(String name, String value) {
            return this;
        }

        /**
         * The returned object holds a reference to this builder, not a snapshot, so later setter
         * calls show through its getters.
         */
        public IVHNetRequestConfig build() {
            return new IVHNetRequestConfig() {
                @Override
                public SSLSocketFactory getSslSocketFactory() {
                    return mSslSocketFactory;
                }

                @Override
                public String getMethod() {
                    return mMethod;
                }

                @Override
                public String getContentType() {
                    return mContentType;
                }

                @Override
                public String getCharset() {
                    return mCharset;
                }

                @Override
                public String getAccept() {
                    return mAccept;
                }

                @Override
                public int getConnectTimeOut() {
                    return mConnectTimeOut;
                }

                @Override
                public int getReadTimeOut() {
                    return mReadTimeOut;
                }

                @Override
                public int getWriteTimeOut() {
                    return mWriteTimeOut;
                }

                @Override
                public Proxy getProxy() {
                    return mProxy;
                }

                @Override
                public Map<String, String> getHeaders() {
                    // Hands out the builder's own map; edits made through it reach the builder and
                    // every config built from it.
                    return mHeaders;
                }

                @Override
                public Map<String, String> getCookies() {
                    return null;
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
                public X509TrustManager getTrustManager() {
                    return mTrustManager;
                }
            };
        }
    }
}
