// Stand-in for the live-video SDK's RequestDataCallbackV2 (the SDK's jar is not in the source).
package com.pelvador.business.data;

public interface RequestDataCallbackV2<T> {
    void onSuccess(T data);

    void onError(int errorCode, String errorMsg);
}
