/*
 * Receives calls from page JavaScript through @JavascriptInterface methods and forwards them to a
 * JsCallbacks instance. Each method checks or parses its string argument first. Most of them drop
 * a null argument, while pickCalendar and closePage forward in every case.
 */
package app.jsbridge

import android.text.TextUtils
import android.webkit.JavascriptInterface
import app.util.toStringMap
import com.cyrotor.centalinemacau.data.entities.JSJumpEntity
import com.squareup.moshi.Moshi

class JsBridge(val callbacks: JsCallbacks) {

    @JavascriptInterface
    fun handleText(str: String?) {
        if (str != null) {
            callbacks.handleText(str)
        }
    }

    @JavascriptInterface
    fun shareTxt(str: String?) {
        if (str != null) {
            callbacks.shareText(str)
        }
    }

    @JavascriptInterface
    fun shareWebPage(str: String?) {
        if (str != null) {
            callbacks.shareWebPage(str)
        }
    }

    /**
     * A new Moshi adapter is built on every call. A parse exception and JSON that decodes to null
     * both end with no jump.
     */
    @JavascriptInterface
    fun jumpHandle(str: String?) {
        if (str != null) {
            val adapter = Moshi.Builder().build()
                    .adapter(JSJumpEntity::class.java)
            // malformed JSON is ignored
            val entity = try {
                adapter.fromJson(str)
            } catch (e: Exception) {
                null
            }
            if (entity != null) {
                callbacks.jump(entity)
            }
        }
    }

    /**
     * Only a non-empty, all-digit string is forwarded as its value, so "12345" becomes 12345,
     * while null, empty or "-1" sends 0. The emptiness check keeps "" away from toLong, which
     * would throw on it.
     */
    @JavascriptInterface
    fun pickCalendar(str: String?) {
        if (str != null && str.isNotEmpty() && TextUtils.isDigitsOnly(str)) {
            callbacks.pickCalendar(str.toLong())
        }else{
            callbacks.pickCalendar(0)
        }
    }

    @JavascriptInterface
    fun payHandle(str: String?) {
        if (str != null) {
            // The raw argument is stored under "payHandle" after parsing, and it overwrites any
            // key of that name in the parsed map.
            val dict = str.toStringMap()
            dict["payHandle"] = str
            callbacks.pay(dict)
        }
    }

    /**
     * Two overloads let a script close the page with or without an argument, and the argument is
     * ignored.
     */
    @JavascriptInterface
    fun closePage(dummy: String?) {
        callbacks.close()
    }

    @JavascriptInterface
    fun closePage() {
        callbacks.close()
    }

    @JavascriptInterface
    fun navigate(str: String?) {
        if (str != null)
            callbacks.navigate(str)
    }
}
