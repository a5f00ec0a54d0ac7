/*
 * Static helpers for working with an installed cashier app: they bind its payment service and
 * check whether a package exists and which version it has. The three strings are the Chinese
 * result messages for payment success, user cancellation and an unknown result.
 */
package pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import entity.PayAppConfig;
import service.CashierServiceConnection;

public class PayUtils {

    public static String PAY_SUCCESS = "支付成功";
    public static String USER_CANCEL = "用戶取消支付";
    public static String PAY_UNKNOWN = "支付結果未知";

    public static boolean bindCashierService(final Activity activity, CashierServiceConnection conn) {
        Intent intent = new Intent();
        intent.setAction("android.openapi.macaupay.cashier.service");
        intent.setPackage(PayAppConfig.getPackageName());
        // The component and package name the exact service, so the bind targets only the app given
        // by PayAppConfig. BIND_AUTO_CREATE starts the service if it is not already running.
        intent.setComponent(new ComponentName(PayAppConfig.getPackageName(), "com.macaupass.rechargeEasy.cashier.service.CashierPayService"));
        return activity.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static int getVersionCode(Context context, String pkgName) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 both when the package is missing and on any other failure.
        return versionCode;
    }
}
