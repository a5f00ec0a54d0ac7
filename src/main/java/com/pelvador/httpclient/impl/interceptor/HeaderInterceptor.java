/*
 * Adds each public header from the global config to every request passing through the chain. The
 * config is read on each request, so a later setConfig takes effect without a new client.
 */
package com.pelvador.httpclient.impl.interceptor;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Map<String, String> headers = OKHttpUtils.getConfig().getPubHeaders();
        Request.Builder builder = chain.request().newBuilder();
        if (null != headers && headers.size() > 0) {
            for (String key : headers.keySet()) {
                // addHeader appends, so a header the request already carries gets a second value
                // instead of being replaced.
                builder.addHeader(key, headers.get(key));
            }
        }
        return chain.proceed(builder.build());
    }
}
