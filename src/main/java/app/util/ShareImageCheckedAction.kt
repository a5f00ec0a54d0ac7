/*
 * Shares a bitmap to WhatsApp through a chooser. It inserts the bitmap into the device's image
 * store and attaches the returned path as the stream, next to the text and link.
 */
package app.util

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity

class ShareImageCheckedAction(
    private val activity: FragmentActivity,
    private val text: String,
    private val url: String,
    private val bitmap: Bitmap
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.setPackage("com.whatsapp")
        // Text and link are joined by one space, so the text "Deal" and the url "u" give "Deal u".
        intent.putExtra(Intent.EXTRA_TEXT, "$text $url")
        val path = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "", null)
        // Only attach the image when the gallery insert produced a path
        if (!path.isNullOrEmpty()) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        }
        activity.startActivity(Intent.createChooser(intent, "Share image using"))
    }
}
