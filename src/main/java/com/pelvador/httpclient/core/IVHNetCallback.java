package com.pelvador.httpclient.core;

/** The answer to an asynchronous request, delivered on the main thread. */
public interface IVHNetCallback {

    void response(VHNetResponse response);

    /**
     * Gets the exception that ended the request along with the response.
     */
    void onFailure(VHNetResponse response, Exception e);
}
