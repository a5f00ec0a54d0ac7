/*
 * Downloads an image by address with compression, saves it into the image store, and shares it to
 * WhatsApp with the text and link through a chooser.
 */
package app.util

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity

class ShareImageCompressedAction(
    private val activity: FragmentActivity,
    private val text: String,
    private val url: String,
    private val imageUrl: String
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.setPackage("com.whatsapp")
        intent.putExtra(Intent.EXTRA_TEXT, "$text $url")
        // The fetch happens inside invoke itself; ShareImageInBackground runs this action on a
        // worker thread.
        val bitmap = getBitmapFromUrl(activity, imageUrl, compress = true)
        // Only a null path skips the attachment; the text is still shared.
        MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "", null)?.let {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(it))
        }
        activity.startActivity(Intent.createChooser(intent, "Share image using"))
    }
}
