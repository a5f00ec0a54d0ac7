/*
 * Builds share payloads: bitmaps for share cards, Facebook link content, and WeChat web-page and
 * image requests. Both WeChat senders first get the API from installedWeChat and return false when
 * it gives none. Otherwise they fill a SendMessageToWX.Req with a message, a scene and a
 * transaction, and return what sendReq reports. The shareWebPageWith form lets Java call the
 * extension as a plain function.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.ShareUrlListData
import com.cyrotor.centalinemacau.widgets.share.WxShareCallback
import com.facebook.share.model.ShareLinkContent
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream

/**
 * The image at url as a bitmap for a share card, fetched on the calling thread (never the main
 * one). A share logo, a webp source or a portrait poster is re-encoded small, as WeChat wants its
 * thumbnails.
 */
fun loadBitmap(
    context: Context,
    url: String?,
    useWebp: Boolean = false,
    isShareLogo: Boolean = false,
    portrait: Boolean = false
): Bitmap = getBitmapFromUrl(context, url.orEmpty(), compress = useWebp || isShareLogo || portrait)

/** The link for the Facebook share dialog. */
fun toShareLinkContent(shareLink: String?): ShareLinkContent =
    ShareLinkContent.Builder().setContentUrl(Uri.parse(shareLink.orEmpty())).build()

fun toShareLinkContent(context: Context, shareLink: String?): ShareLinkContent = toShareLinkContent(shareLink)

/**
 * Shares a web page card to WeChat: type 0 to a chat, 1 to the moments. A chat share goes to the
 * page of the share-url entry when there is one. Returns false when WeChat took no request.
 */
fun Activity.shareWebPage(
    bitmap: Bitmap?,
    title: CharSequence?,
    text: String?,
    link: String?,
    type: Int,
    urls: ShareUrlListData? = null
): Boolean {
    val api = installedWeChat(this) ?: return false
    // For example, a chat share (WX_SHARE_SESSION) with a non-empty urls.shareUrl goes to that
    // page. A moments share, or a missing or empty shareUrl, uses link.
    val page = if (type == WxShareCallback.WX_SHARE_SESSION && !urls?.shareUrl.isNullOrEmpty()) urls?.shareUrl else link
    val req = SendMessageToWX.Req()
    req.message = WXMediaMessage(WXWebpageObject(page.orEmpty())).apply {
        this.title = title?.toString()
        this.description = text
        if (bitmap != null) {
            val bytes = ByteArrayOutputStream()
            // The thumbnail is sent only as JPEG bytes at quality 80, and only when a bitmap is
            // given.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
            thumbData = bytes.toByteArray()
        }
    }
    // Any type other than WX_SHARE_TIMELINE falls back to a chat share.
    req.scene = if (type == WxShareCallback.WX_SHARE_TIMELINE) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
    // The type prefix plus the current time in milliseconds gives requests sent in different
    // milliseconds different transaction ids.
    req.transaction = "webpage" + System.currentTimeMillis()
    return api.sendReq(req)
}

@JvmName("shareWebPageWith")
fun shareWebPage(
    activity: Activity,
    bitmap: Bitmap?,
    title: CharSequence?,
    text: String?,
    link: String?,
    type: Int,
    urls: ShareUrlListData? = null
): Boolean = activity.shareWebPage(bitmap, title, text, link, type, urls)

/** Shares an image to WeChat: scene 0 to a chat, 1 to the moments. Returns false when WeChat took no request. */
fun shareImage(activity: Activity, bitmap: Bitmap, scene: Int): Boolean {
    val api = installedWeChat(activity) ?: return false
    val req = SendMessageToWX.Req()
    // The full bitmap goes into the image object, and no thumbnail is set.
    req.message = WXMediaMessage(WXImageObject(bitmap))
    req.scene = if (scene == WxShareCallback.WX_SHARE_TIMELINE) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
    req.transaction = "img" + System.currentTimeMillis()
    return api.sendReq(req)
}
