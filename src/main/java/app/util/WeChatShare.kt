package app.util

import android.app.Activity
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands WeChat a link card (link, title, text) to share in a chat. Returns false when WeChat took
 * no request.
 */
private fun sendLinkToWeChat(activity: Activity, url: String?, title: String?, text: String?): Boolean {
    val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
    api.registerApp("YOUR_WECHAT_APP_ID")
    if (!api.isWXAppInstalled) return false
    val req = SendMessageToWX.Req()
    req.message = WXMediaMessage(WXWebpageObject(url.orEmpty())).apply {
        this.title = title
        this.description = text
    }
    req.scene = SendMessageToWX.Req.WXSceneSession
    req.transaction = "webpage" + System.currentTimeMillis()
    return api.sendReq(req)
}

/** Shares a sale activity through its share link, with its title and description. */
fun shareSaleActivity(activity: Activity, sale: SaleActivitylistResponse): Boolean =
    sendLinkToWeChat(activity, sale.shareUrl, sale.title, sale.description)

/** Shares the app's card with the given Hong Kong price as its text. */
fun shareMiniProgram(activity: Activity, hkPrice: String): Boolean =
    sendLinkToWeChat(activity, null, activity.getString(R.string.app_name), hkPrice)
