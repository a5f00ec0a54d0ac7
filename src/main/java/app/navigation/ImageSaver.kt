/*
 * Saves a bitmap to the shared image collection and reports whether it worked. It inserts a JPEG
 * entry named after the current time, opens that entry's stream, and compresses the bitmap into
 * it.
 */
package app.navigation

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore.Images.Media
import androidx.core.content.contentValuesOf

fun saveToGallery(context: Context, bitmap: Bitmap): Boolean {
    val fileName = System.currentTimeMillis().toString()
    val fileDescription = "澳門找房保存圖片"
    val contentValues = contentValuesOf(
        Media.DISPLAY_NAME to fileName,
        Media.DESCRIPTION to fileDescription,
        Media.MIME_TYPE to "image/jpeg"
    )
    // A null uri means no entry was created, and the function returns false.
    val uri = context.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, contentValues)
    var isSaveSuccess = false
    if (uri != null) {
        try {
            context.contentResolver.openOutputStream(uri)?.use {
                // Quality 100 is the highest JPEG setting, and the result is true only if compress
                // says it succeeded.
                isSaveSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        } catch (e: Exception) {
            // Ignored; the result keeps its last value
        }
    }
    return isSaveSuccess
}
