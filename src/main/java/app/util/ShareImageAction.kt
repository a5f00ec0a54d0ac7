package app.util

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity

class ShareImageAction(
    private val activity: FragmentActivity,
    private val text: String,
    private val url: String,
    private val bitmap: Bitmap
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.setPackage("com.whatsapp")
        // With an empty url the shared text ends in a space.
        intent.putExtra(Intent.EXTRA_TEXT, "$text $url")
        // insertImage adds a new gallery entry on every share, and its returned path becomes the
        // attached stream; a failed insert (null) shares the text alone.
        MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "", null)?.let {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(it))
        }
        activity.startActivity(Intent.createChooser(intent, "Share image using"))
    }
}
