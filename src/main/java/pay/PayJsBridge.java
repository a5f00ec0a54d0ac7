/*
 * Exposes methods that a page loaded in the WebView can call from JavaScript to report a payment
 * outcome or to close the payment view. Each entry point posts its work onto the WebView's thread,
 * because JavaScript interface calls arrive on a separate thread. payCallBack turns the page's raw
 * response into a shared PayResult and hands it to the PayCallback given at construction. closePay
 * dismisses the PayDialog when one was supplied.
 */
package pay;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import callback.PayCallback;
import dialog.PayDialog;
import dialog.PayDialogHolder;
import entity.PayResponse;
import entity.PayResult;

public class PayJsBridge {

    public Context context;
    public PayDialog dialog;
    public PayCallback payCallback;
    public WebView webView;
    /**
     * Created on the first payCallBack and then reused, so each later callback overwrites the same
     * object's code and message.
     */
    public PayResult payResult;

    public PayJsBridge(WebView webView, Context context, PayDialog payDialog, PayCallback payCallback) {
        this.context = context;
        this.dialog = payDialog;
        this.payCallback = payCallback;
        this.webView = webView;
    }

    @JavascriptInterface
    public void closePay() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                resolveNone(PayJsBridge.this);
                // The dialog may have been passed to the constructor as null, so it is checked
                // before dismissing.
                if (getDialog(PayJsBridge.this) != null) {
                    getDialog(PayJsBridge.this).dismiss();
                }
            }
        });
    }

    public static PayDialogHolder resolveNone(PayJsBridge payJsBridge) {
        return null;
    }
    public static PayDialog getDialog(PayJsBridge payJsBridge) {
        return payJsBridge.dialog;
    }

    @JavascriptInterface
    public void payCallBack(final String data) {
        // Logs the raw payload on the calling thread, before any parsing.
        PayLogger.log(data);
        webView.post(new Runnable() {
            @Override
            public void run() {
                PayResponse response = PayResponse.parse(data);
                if (getPayResult(PayJsBridge.this) == null) {
                    setPayResult(PayJsBridge.this, new PayResult());
                }
                // Unparsable data is reported as result code 6004 with the unknown-result message.
                if (response == null) {
                    getPayResult(PayJsBridge.this).setCode("6004");
                    getPayResult(PayJsBridge.this).setMessage(PayUtils.PAY_UNKNOWN);
                } else {
                    String code = response.getCode();
                    // Only 0000 maps to success. For example, response code 0000 becomes 9000 with
                    // PAY_SUCCESS, while 1001 or any other code becomes 6004 with PAY_UNKNOWN.
                    switch (code) {
                        case "0000":
                            getPayResult(PayJsBridge.this).setCode("9000");
                            getPayResult(PayJsBridge.this).setMessage(PayUtils.PAY_SUCCESS);
                            break;
                        default:
                            getPayResult(PayJsBridge.this).setCode("6004");
                            getPayResult(PayJsBridge.this).setMessage(PayUtils.PAY_UNKNOWN);
                            break;
                    }
                }
                getPayCallback(PayJsBridge.this).onPayResult(getPayResult(PayJsBridge.this));
            }
        });
    }

    public static PayResult getPayResult(PayJsBridge payJsBridge) {
        return payJsBridge.payResult;
    }

    public static PayResult setPayResult(PayJsBridge payJsBridge,  PayResult payResult) {
        payJsBridge.payResult = payResult;
        return payResult;
    }
    public static PayCallback getPayCallback(PayJsBridge payJsBridge) {
        return payJsBridge.payCallback;
    }
}
