package app.util

import android.app.Activity
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.SaleActivitylistResponse
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback

/**
 * Hands WeChat a link card (link, title, text) to share in a chat. Returns false when WeChat took
 * no request.
 */
private fun sendLinkToWeChat(activity: Activity, url: String?, title: String?, text: String?): Boolean =
    activity.shareWebPage(null, title, text, url, WxShareCallback.WX_SHARE_SESSION)

/** Shares a sale activity through its share link, with its title and description. */
fun shareSaleActivity(activity: Activity, sale: SaleActivitylistResponse): Boolean =
    sendLinkToWeChat(activity, sale.shareUrl, sale.title, sale.description)

/** Shares the app's card with the given Hong Kong price as its text. */
fun shareMiniProgram(activity: Activity, hkPrice: String): Boolean =
    sendLinkToWeChat(activity, null, activity.getString(R.string.app_name), hkPrice)
