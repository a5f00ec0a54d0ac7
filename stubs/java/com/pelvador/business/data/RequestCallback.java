// Stand-in for the live-video SDK's RequestCallback (the SDK's jar is not in the source).
package com.pelvador.business.data;

public interface RequestCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
