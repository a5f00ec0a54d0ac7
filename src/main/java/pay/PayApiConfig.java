/*
 * Keeps payment endpoint settings as mutable statics and sends JSON through one shared client. The
 * static block starts every setting on the UAT values, which setEnvironment can later switch.
 * getPaymentUrl and postJson read the statics at call time, so a switch affects only later calls.
 */
package pay;

import java.util.concurrent.TimeUnit;

import constant.PayPaths;
import constant.PayServerUrls;
import uk.b0_2;
import uk.c0_2;
import uk.x_2;
import uk.z_2;

public class PayApiConfig {
    public static final x_2 FORM_MEDIA_TYPE = x_2.g("application/x-www-form-urlencoded; charset=utf-8");

    public static z_2 client;
    public static String environment;
    public static String paymentBaseUrl;
    public static String aliPayUrl;
    public static final x_2 JSON_MEDIA_TYPE
            = x_2.g("application/json; charset=utf-8");



    static {
        // These defaults match setEnvironment(2), so code that never calls setEnvironment uses
        // UAT.
        paymentBaseUrl = "https://uatpay.macaupass.com/payment/";
        aliPayUrl = "https://uatpay.macaupass.com/asl/bill/aliNoAccPay";
        environment = PayServerUrls.UAT;

        z_2.a_2 builder = new z_2.a_2();
        // The client is built once with a 35-second setting and is shared by every postJson call.
        builder.d(35L, TimeUnit.SECONDS);
        client = builder.b();
    }

    public static String getPaymentUrl(){
        return paymentBaseUrl + PayPaths.PAYMENT_PATH;
    }

    public static void postJson(String json, uk.f_2 callback) {
        c0_2 body = c0_2.create(JSON_MEDIA_TYPE, json);
        // environment, rather than paymentBaseUrl, goes into the request builder, alongside fixed
        // headers that declare a JSON body.
        b0_2 request = new b0_2.a_2()
                .k(environment)
                .h(body)
                .i("User-Agent")
                .a("User-Agent", "macaupay")
                .a("Content-Type", "application/json")
                .a("accept", "*/*")
                .a("connection", "Keep-Alive")
                .b();

        client.b(request).L(callback);
    }

    /**
     * Codes other than 0, 1 and 2 change nothing and keep the previous settings.
     */
    public static void setEnvironment(int environmentCode) {
        if (environmentCode == 0){
            paymentBaseUrl = "https://pay.macaupass.com/payment/";
            aliPayUrl = "https://pay.macaupass.com/asl/bill/aliNoAccPay";
            environment = PayServerUrls.PRODUCTION;
        }else if (environmentCode == 1){
            paymentBaseUrl = "http://203.0.113.10:40001/payment/";
            aliPayUrl = "http://203.0.113.10:40001/asl/bill/aliNoAccPay";
            environment = PayServerUrls.TEST;
        }else if (environmentCode == 2){
            paymentBaseUrl = "https://uatpay.macaupass.com/payment/";
            aliPayUrl = "https://uatpay.macaupass.com/asl/bill/aliNoAccPay";
            environment = PayServerUrls.UAT;
        }
    }
}
