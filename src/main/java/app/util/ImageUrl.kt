package app.util

import android.net.Uri

/**
 * The address of an image with the backend's small group watermark, which the image server draws
 * when the `watermark` parameter asks for it. A blank address stays as it is.
 */
fun String.addSmallGroupWatermark(): String =
    if (isBlank()) this
    else Uri.parse(this).buildUpon().appendQueryParameter("watermark", "small_group").build().toString()

/**
 * The address's other query parameters stay. A second call appends a second watermark parameter.
 */
@JvmName("addSmallGroupWatermarkOf")
fun addSmallGroupWatermark(url: String): String = url.addSmallGroupWatermark()
