/*
 * Adds the public parameters from the global OKHttpUtils config to any request whose body is a
 * form, then passes the request on down the OkHttp chain. Requests with another body type, no
 * body, or a null or empty parameter map go through unchanged.
 */
package com.pelvador.httpclient.impl.interceptor;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Interceptor;

public class FormInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> params = OKHttpUtils.getConfig().getPubParams();
        if (null != params && params.size() > 0 && request.body() instanceof FormBody) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            FormBody oldFormBuilder = (FormBody) request.body();
            // Copies the original pairs first so they keep their order, then appends the public
            // ones. For example, body a=1 with public t=2 becomes a=1&t=2. A name present in both
            // is sent twice, since FormBody.Builder adds rather than replaces.
            for (int i = 0; i < oldFormBuilder.size(); i++) {
                formBuilder.add(oldFormBuilder.name(i), oldFormBuilder.value(i));
            }
            for (String key : params.keySet()) {
                formBuilder.add(key, params.get(key));
            }
            // post() sets the method to POST on the rebuilt request.
            request = request.newBuilder().post(formBuilder.build()).build();
        }
        return chain.proceed(request);
    }
}
