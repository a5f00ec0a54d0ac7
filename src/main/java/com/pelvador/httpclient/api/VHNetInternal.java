/*
 * Runs an IVHRequest with OkHttp, getting a fresh client and a built request from OKHttpUtils on
 * every call. The blocking overload executes on the caller's thread and returns the body text, or
 * null on IOException. The callback overload enqueues the call and routes every outcome to the
 * callback through ExecutorUtils.postUiThread. In each path the response body is read exactly
 * once, as a string.
 */
package com.pelvador.httpclient.api;

import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.core.VHNetResponse;
import com.pelvador.httpclient.utils.ExecutorUtils;
import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class VHNetInternal {
    public VHNetInternal() {
    }

    public static String doPostImpl(IVHRequest ivhRequest) {
        try {
            Response response = OKHttpUtils.createOkClient().newCall(OKHttpUtils.buildRequest(ivhRequest)).execute();
            // The body is returned whatever the HTTP status is, so a 404 or 500 page comes back as
            // text just like a 200.
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            // Null is the only failure signal the caller gets; the exception itself is only
            // printed.
            return null;
        }
    }

    /**
     * Returns immediately; the callback methods run later on the thread ExecutorUtils.postUiThread
     * targets.
     */
    public static void doPostImpl(IVHRequest ivhRequest, IVHNetCallback ivhNetCallback) {
        OKHttpUtils.createOkClient()
                .newCall(OKHttpUtils.buildRequest(ivhRequest))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        ExecutorUtils.postUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the error message is set, so the response code stays 0 and
                                // isOk() is false.
                                VHNetResponse response = new VHNetResponse.Builder()
                                        .setErrorMessage(e.getMessage()).build();
                                ivhNetCallback.onFailure(response, e);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        // The body is read here on the network thread, before the hop to the
                        // UI thread.
                        final String body;
                        try {
                            body = response.body().string();
                        } catch (final IOException e) {
                            // If reading the body fails, the failure callback is called.
                            e.printStackTrace();
                            ExecutorUtils.postUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    VHNetResponse vhNetResponse = new VHNetResponse.Builder()
                                            .setErrorMessage(e.getMessage()).build();
                                    ivhNetCallback.onFailure(vhNetResponse, e);
                                }
                            });
                            // Required because body stays unassigned on this path; without it the
                            // success runnable below would also be queued.
                            return;
                        }
                        ExecutorUtils.postUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Every HTTP status reaches response(), not onFailure(); callers
                                // must check isOk(), which is true only for 200.
                                VHNetResponse vhNetResponse = new VHNetResponse.Builder()
                                        .setResult(body)
                                        .setResponseCode(response.code()).build();
                                ivhNetCallback.response(vhNetResponse);
                            }
                        });
                    }
                });
    }
}
