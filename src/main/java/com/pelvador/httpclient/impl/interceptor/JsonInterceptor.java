/*
 * Puts the global public JSON object under the configured key into any request whose body is JSON,
 * then proceeds. A missing body, a non-JSON subtype, an empty key, or any exception while reading
 * or parsing leaves the request as it arrived.
 */
package com.pelvador.httpclient.impl.interceptor;

import android.text.TextUtils;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;

import okio.Buffer;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Interceptor;

public class JsonInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        JSONObject params = OKHttpUtils.getConfig().getPubJson();
        String key = OKHttpUtils.getConfig().getPubJsonKey();
        Request request = chain.request();
        try {
            RequestBody oldBody = request.body();
            // The body is written into an in-memory buffer only to read it as UTF-8 text; it is
            // forwarded unchanged when no rewrite happens.
            Buffer buffer = new Buffer();
            if (null != oldBody) {
                oldBody.writeTo(buffer);
                String body = buffer.readUtf8();
                if (request.body().contentType().subtype().equalsIgnoreCase("json")) {//原值不是json类型，添加json参数无意义
                    // Parsing needs a top-level object; an array or malformed text throws and is
                    // caught below.
                    JSONObject jsonOld = new JSONObject(body);
                    if (!TextUtils.isEmpty(key)) {
                        // For example, {"a":1} with key "pub" and params {"t":2} becomes
                        // {"a":1,"pub":{"t":2}}, and an existing "pub" entry is overwritten.
                        jsonOld.put(key, params);
                        RequestBody newBody = RequestBody.create(OKHttpUtils.JSON, jsonOld.toString());
                        // The rebuilt request uses post() and the OKHttpUtils.JSON media type.
                        request = request.newBuilder().post(newBody).build();
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the request then proceeds in whatever state it reached.
            e.printStackTrace();
        }

        return chain.proceed(request);
    }


}
