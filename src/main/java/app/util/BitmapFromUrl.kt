package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream

/**
 * Downloads the image at url and decodes it, blocking the calling thread (never the main one).
 * With compress, the bitmap is re-encoded as a JPEG of quality 80 to keep shares small.
 */
fun getBitmapFromUrl(context: Context, url: String, compress: Boolean = false): Bitmap {
    val bitmap = Glide.with(context).asBitmap().load(url).submit().get()
    if (!compress) return bitmap
    val bytes = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
    return BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size())
}
