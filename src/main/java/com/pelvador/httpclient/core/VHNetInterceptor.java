/*
 * Marks OkHttp interceptors for this library by restating intercept without adding members.
 */
package com.pelvador.httpclient.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface VHNetInterceptor extends Interceptor {
    @Override
    Response intercept(Chain chain) throws IOException;
}
