// Stand-in for the live-video SDK's beauty-filter init listener (the filter module is not in the source).
package com.pelvador.beautify;

public interface IVHBeautifyInitListener {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
