// Stand-in for AndroidUtilCode's ToastUtils (com.blankj:utilcode, not served): shows a short toast
// on the running application's context.
package com.blankj.utilcode.util;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        Application app = currentApplication();
        if (app != null) Toast.makeText(app, text == null ? "null" : text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Application app = currentApplication();
        if (app != null) Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
