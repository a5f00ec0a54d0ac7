// Stand-in for the MacauPass (MPay) SDK's pay callback (payment by another app, see README).
package mpaycallback;

import mpay.MPayResult;

public interface MPayCallback {
    void onPayApproved(MPayResult result);

    void onPayCancelled(MPayResult result);

    void onPayDenied(MPayResult result);

    void onPayFailed(MPayResult result);
}
