package com.pelvador.httpclient.impl.interceptor;

import android.text.TextUtils;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;

import jl.f_2;

import org.json.JSONObject;

import uk.b0_2;
import uk.c0_2;
import uk.d0_2;
import uk.w_2;

/**
 * Puts the global public JSON object under one key in every JSON request body.
 */
public class JsonInterceptor implements w_2 {
    @Override
    public d0_2 intercept(w_2.a_2 chain) throws IOException {
        JSONObject params = OKHttpUtils.getConfig().getPubJson();
        String key = OKHttpUtils.getConfig().getPubJsonKey();
        b0_2 request = chain.D();
        try {
            c0_2 oldBody = request.a();
            // The body is copied into a buffer so it can be read as text and parsed.
            f_2 buffer = new f_2();
            if (null != oldBody) {
                oldBody.writeTo(buffer);
                String body = buffer.n0();
                // Only JSON bodies are touched; a body with no content type fails here and, like
                // any parse error, is caught below so the original request goes on.
                if (request.a().contentType().h().equalsIgnoreCase("json")) {//原值不是json类型，添加json参数无意义
                    JSONObject jsonOld = new JSONObject(body);
                    // With an empty key nothing is added and the request is left as it was.
                    if (!TextUtils.isEmpty(key)) {
                        jsonOld.put(key, params);
                        c0_2 newBody = c0_2.create(OKHttpUtils.JSON, jsonOld.toString());
                        request = request.i().g(newBody).b();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure leaves the request untouched instead of failing the call.
            e.printStackTrace();
        }

        return chain.a(request);
    }


}
