/*
 * Turns a parameter map into an application/x-www-form-urlencoded body.
 */
package com.pelvador.httpclient.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** Form encoding of post parameters. */
public final class FormUtils {
    private FormUtils() {
    }

    /** name=value pairs joined by '&', each part URL-encoded as UTF-8. */
    public static String convertPostParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            // A null map throws here, and an empty map yields "". Pairs follow the map's iteration
            // order.
            for (Map.Entry<String, String> e : params.entrySet()) {
                // For example, {a: "x y", b: null} gives "a=x+y&b=", since a null value becomes
                // empty and a space encodes as '+'.
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
