/*
 * Shows a full-screen popup holding a WebView that posts the pay parameters to the payment URL and
 * dims the host activity while open. The constructor builds the views and starts the load at once,
 * so the content exists before the popup is shown. Links the page opens can launch an external
 * activity, hand an alipay link's query string to PayTask on a worker thread, or load in place.
 * The worker's result string returns through resultHandler, which stores it and dismisses unless
 * it is a cancel. Dismissing restores the host alpha and passes payResult, or a default cancel
 * result, to payCallback.
 */
package app.payment.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.alipay.sdk.app.PayTask;

import java.net.URL;
import java.net.URLEncoder;

import paycallback.PayCallback;
import paycallback.PayResultReceiver;

import paymodel.PayResult;

import pay.PayApiConfig;
import pay.PayJsBridge;
import payutil.PayLogger;
import pay.PayUtils;
import payutil.WebViewConfigurator;

public class PayResultPopupWindow extends PopupWindow implements View.OnLongClickListener, PayResultReceiver {

    // Pay result
    public PayResult payResult;

    // Declare view control
    public WebView webView;
    public ProgressBar progressBar;

    // Bridge Activity
    public Activity activity;

    // Pay API JSBridge impl.
    public PayJsBridge jsBridge;

    // Pay params to set
    public String payParams;

    // Pay result handler
    public Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Built without a Looper, the handler runs on the thread that created the popup, so
            // the worker thread's result reaches payResult and dismiss there.
            payResult = new PayResult((String) msg.obj);
            // The memo is overwritten with the result field of the parsed string.
            payResult.setMemo(payResult.getResult());

            // Cancel status
            if (!payResult.getStatus().equals("6001")) {
                // On a cancel the popup stays open with payResult holding that cancel, which a
                // later dismiss reports unless it is replaced first.
                dismiss();
            }
            // Returning false lets Handler also run its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    });

    // Pay callback
    public PayCallback payCallback;

    // Host window alpha before the popup was shown
    private float originalAlpha = 1f;

    public PayResultPopupWindow(Activity activity, String payParams, PayCallback payCallback) {
        super(activity);

        this.activity = activity;
        this.payParams = payParams;
        this.payCallback = payCallback;

        // Runs after the fields are set because it reads activity and payParams.
        setupWebView();
    }

    @Override
    public void setPayResult(PayResult payResult) {
        // Replaces any earlier result; the last stored value is what dismiss reports.
        this.payResult = payResult;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Puts back the alpha saved in setupWebView, undoing the 0.4 dim.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = originalAlpha;
        activity.getWindow().setAttributes(lp);
        // A dismissal before any result arrives is reported as status 6001 with the USER_CANCEL
        // memo.
        if (payResult == null) {
            payResult = new PayResult();
            payResult.setStatus("6001");
            payResult.setMemo(PayUtils.USER_CANCEL);
        }
        // The callback runs on every dismiss, including the one triggered from resultHandler.
        payCallback.onPayResult(payResult);
    }

    public final View createContentView() {
        LinearLayout layout = new LinearLayout(activity);
        // -1 is MATCH_PARENT; one params object is shared by the root, the frame and the WebView.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(layoutParams);

        FrameLayout layout2 = new FrameLayout(activity);
        layout2.setLayoutParams(layoutParams);
        layout.addView(layout2);

        webView = new WebView(activity);
        webView.setLayoutParams(layoutParams);
        layout2.addView(webView);

        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // The FrameLayout stacks this 10-pixel bar over the top edge of the WebView rather than
        // above it.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, 10);
        progressBar.setLayoutParams(layoutParams2);
        progressBar.setMax(100);
        layout2.addView(progressBar);

        return layout;
    }

    /**
     * Setup web view here
     */

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void setupWebView() {
        //整个Activity作为popwindow显示
        this.setBackgroundDrawable(new ColorDrawable(0));
        //整个Activity背景半透明显示
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Saved before dimming so dismiss restores the host's own alpha rather than assuming 1.
        originalAlpha = lp.alpha;
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);

        // Must come before the configure and client calls, since createContentView is what creates
        // webView and progressBar.
        setContentView(createContentView());
        WebViewConfigurator.configure(webView, this.activity);
        webView.setWebViewClient(new PayWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());

        // The bridge receives this popup in two parameters, and page JavaScript reaches it under
        // the name macaupay.
        jsBridge = new PayJsBridge(webView, this.activity, this, this);
        webView.addJavascriptInterface(jsBridge, "macaupay");
        webView.setOnLongClickListener(this);
        String url = PayApiConfig.getPaymentUrl();
        try {
            // The body is form-encoded as MSG= plus the encoded params; if encoding or posting
            // throws, the exception is ignored.
            String postDataString = "MSG=";
            postDataString += URLEncoder.encode(payParams, "UTF-8");
            webView.postUrl(url, postDataString.getBytes());
        } catch (Exception e) {
        }
        Log.i("post地址:", webView.getUrl());

        setWidth(-1);
        setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so the WebView's default handling
        // still applies.
        return false;
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100, matching the bar's max.
            progressBar.setProgress(newProgress);
        }
    }

    public class PayWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each navigation resets and shows the bar; onPageFinished hides it again.
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
            PayLogger.log(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            System.out.println(url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            PayLogger.log(url);
            // The checks run in order, so a URL containing both downMPay and alipay goes to an
            // external activity.
            if (url.contains("downMPay")) {
                Intent view2 = new Intent(Intent.ACTION_VIEW);
                view2.setData(Uri.parse(url));
                activity.startActivity(view2);
            } else if (url.contains("alipay")) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // PayTask.pay blocks, so it runs on this worker thread and its result
                            // string is sent to resultHandler.
                            PayTask alipay = new PayTask(activity);
                            URL url2 = new URL(url);
                            // Only the query part of the link is passed as the order string.
                            String result = alipay.pay(url2.getQuery(), true);
                            PayLogger.log(result);
                            Message msg = new Message();
                            msg.obj = result;
                            resultHandler.sendMessage(msg);
                        } catch (Exception e) {
                            // A malformed link or a failed pay call reports the order as failed (4000)
                            Message msg = new Message();
                            msg.obj = "resultStatus={4000};memo={};result={}";
                            resultHandler.sendMessage(msg);
                        }
                    }
                };
                new Thread(payRunnable).start();
            } else {
                view.loadUrl(url);
            }
            // Returning true in every branch stops the WebView loading the URL itself; any other
            // link is loaded through loadUrl above.
            return true;
        }
    }
}
