package app.util

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Asks the WeChat app to sign the user in; its answer reaches LoginActivity as the intent extra
 * WX_RESP_CODE. Returns false when WeChat took no request.
 */
fun loginWeChat(activity: Activity): Boolean {
    val api = installedWeChat(activity) ?: return false
    val req = SendAuth.Req()
    req.scope = "snsapi_userinfo"
    req.state = activity.packageName
    return api.sendReq(req)
}

/** The app's WeChat API, registered; null when WeChat isn't installed. */
fun installedWeChat(context: Context): IWXAPI? {
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
    api.registerApp("YOUR_WECHAT_APP_ID")
    return if (api.isWXAppInstalled) api else null
}
