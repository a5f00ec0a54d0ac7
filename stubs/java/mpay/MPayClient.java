// Stand-in for the MacauPass (MPay) SDK's client (payment by another app, see README). Nothing is
// paid here: every order is answered, on the main thread, as cancelled with code 6001, unless a
// test sets another answer.
package mpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import mpaycallback.MPayCallback;

public class MPayClient {
    public static final String APPROVED = "9000";
    public static final String UNPAID = "6001";
    private static int mode;
    private static String answer = UNPAID;

    public static void setMode(int environment) {
        mode = environment;
    }

    /** For tests only: the result code that later orders answer. */
    public static void answerForTest(String resultCode) {
        answer = resultCode;
    }

    public static void pay(Activity activity, String order, MPayCallback callback) {
        final String code = answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            MPayResult result = new MPayResult(code, order == null ? "no order" : "");
            if (APPROVED.equals(code)) {
                callback.onPayApproved(result);
            } else if (UNPAID.equals(code)) {
                callback.onPayCancelled(result);
            } else {
                callback.onPayFailed(result);
            }
        });
    }
}
