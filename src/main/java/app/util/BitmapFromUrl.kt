package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.cyrotor.centalinemacau.R
import java.io.ByteArrayOutputStream

/**
 * Downloads the image at url and decodes it, blocking the calling thread (never the main one).
 * A picture that can't be had (no address, no answer, no image) is the default share image, as the
 * share callers take a bitmap in every case.
 * With compress, the bitmap is re-encoded as a JPEG of quality 80 to keep shares small.
 */
fun getBitmapFromUrl(context: Context, url: String, compress: Boolean = false): Bitmap {
    val bitmap = try {
        // get() blocks until the load ends. Any failure, including an interrupt, falls back to the
        // default image.
        Glide.with(context).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        BitmapFactory.decodeResource(context.resources, R.mipmap.default_share_image)
    }
    if (!compress) return bitmap
    val bytes = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
    // Decoding the JPEG again gives a bitmap carrying the quality-80 loss.
    return BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size())
}
