package app.navigation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.provider.MediaStore.Images.Media
import androidx.core.content.contentValuesOf

/** Images the browsers save to the phone's album. */
object BitmapCache {

    /** Saves the bitmap as a JPEG in the album; gives the saved image's address, or "" when it failed. */
    fun saveBitmap(bitmap: Bitmap, context: Context): String {
        // The display name is the current epoch milliseconds, so two saves within one millisecond
        // share a name.
        val values = contentValuesOf(
            Media.DISPLAY_NAME to System.currentTimeMillis().toString(),
            Media.MIME_TYPE to "image/jpeg"
        )
        // When the insert fails, "" is returned before anything is written.
        val uri = context.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, values) ?: return ""
        return try {
            // use closes the stream even when compress throws. A null stream counts as not saved.
            val saved = context.contentResolver.openOutputStream(uri)?.use {
                // Quality 100 is the JPEG maximum and gives the largest file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: false
            if (saved) uri.toString() else ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The image that a poster or mini-program code from the server holds (base64, with or without
     * a data: prefix); null when the text is no image.
     */
    fun get(data: String): Bitmap? {
        // Without a "base64," marker, substringAfter returns the whole text, so bare base64
        // decodes too.
        val base64 = data.substringAfter("base64,")
        return try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            // Bytes that are no image make decodeByteArray return null. Only invalid base64
            // reaches the catch.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
