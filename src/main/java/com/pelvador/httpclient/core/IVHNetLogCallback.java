package com.pelvador.httpclient.core;

/** Receives each line that the client logs, with the url it belongs to when known. */
public interface IVHNetLogCallback {

    /**
     * url may be null for lines that belong to no request.
     */
    void log(String url, String msg);
}
