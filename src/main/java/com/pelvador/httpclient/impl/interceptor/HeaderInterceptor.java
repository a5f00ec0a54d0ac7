package com.pelvador.httpclient.impl.interceptor;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;
import java.util.Map;

import uk.b0_2;
import uk.d0_2;
import uk.w_2;

/**
 * Adds the global public headers to every request.
 */
public class HeaderInterceptor implements w_2 {

    @Override
    public d0_2 intercept(w_2.a_2 chain) throws IOException {
        Map<String, String> headers = OKHttpUtils.getConfig().getPubHeaders();
        b0_2.a_2 builder = chain.D().i();
        if (null != headers && headers.size() > 0) {
            for (String key : headers.keySet()) {
                // This adds rather than replaces, so a header the request already has is sent
                // twice.
                builder.a(key, headers.get(key));
            }
        }
        return chain.a(builder.b());
    }
}
