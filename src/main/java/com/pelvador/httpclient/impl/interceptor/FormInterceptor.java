package com.pelvador.httpclient.impl.interceptor;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;
import java.util.Map;

import uk.b0_2;
import uk.d0_2;
import uk.s_2;
import uk.w_2;

/**
 * Adds the global public parameters to every form-encoded request body.
 */
public class FormInterceptor implements w_2 {

    @Override
    public d0_2 intercept(w_2.a_2 chain) throws IOException {
        b0_2 request = chain.D();
        Map<String, String> params = OKHttpUtils.getConfig().getPubParams();
        // Only form bodies are rewritten; other bodies and requests without public params pass
        // through unchanged.
        if (null != params && params.size() > 0 && request.a() instanceof s_2) {
            s_2.a_2 formBuilder = new s_2.a_2();
            s_2 oldFormBuilder = (s_2) request.a();
            // Existing fields are copied first, so on a clash both entries appear, the public one
            // after the request's own.
            for (int i = 0; i < oldFormBuilder.c(); i++) {
                formBuilder.a(oldFormBuilder.a(i), oldFormBuilder.b(i));
            }
            for (String key : params.keySet()) {
                formBuilder.a(key, params.get(key));
            }
            // The request is rebuilt with the merged form as its new body.
            request = request.i().h(formBuilder.c()).b();
        }
        return chain.a(request);
    }
}
