// Stand-in for the MacauPass (MPay) SDK's pay listener: the same four outcomes as MPayCallback
// under the listener's names (approved = success, denied = failure, failed = exception).
package mpaycallback;

import mpay.MPayResult;

public interface MPayListener extends MPayCallback {
    void onSuccess(MPayResult result);

    void onFailure(MPayResult result);

    void onException(MPayResult result);

    void onCancel(MPayResult result);

    @Override
    default void onPayApproved(MPayResult result) {
        onSuccess(result);
    }

    @Override
    default void onPayCancelled(MPayResult result) {
        onCancel(result);
    }

    @Override
    default void onPayDenied(MPayResult result) {
        onFailure(result);
    }

    @Override
    default void onPayFailed(MPayResult result) {
        onException(result);
    }
}
