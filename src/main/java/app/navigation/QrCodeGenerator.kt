/*
 * Builds a QR code bitmap for a string using the scan kit's bitmap builder. Error correction is
 * set to the highest level, H, along with the given margin, foreground and background colours.
 * Size defaults to 50×50.
 */
package app.navigation

import android.graphics.Bitmap
import android.graphics.Color
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption

/**
 * @param url 链接地址
 * @param margin 空白区域大小
 */
fun buildQrCode(
    url: String,
    margin: Int = 0,
    color: Int = Color.BLACK,
    bgColor: Int = Color.WHITE,
    qrCodeWidth: Int = 50,
    qrCodeHeight: Int = 50,
    type: Int = 0,
): Bitmap? {
    val options = HmsBuildBitmapOption.Creator().setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.H)
        .setBitmapMargin(margin)
        .setBitmapColor(color)
        .setBitmapBackgroundColor(bgColor)
        .create()
    var bitmap: Bitmap? = null //生成的二维码图片
    // Only WriterException is caught, so the function returns null; other exceptions reach the
    // caller.
    try {
        bitmap = ScanUtil.buildBitmap(
            url,
            type,
            qrCodeWidth,
            qrCodeHeight,
            options
        )
    } catch (e: WriterException) {
        e.printStackTrace()
    }
    return bitmap
}
