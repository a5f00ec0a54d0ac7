package app.util

import android.content.Context
import android.graphics.Bitmap
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent

/** The Facebook share content of one picture (a captured card or poster). */
fun toSharePhotoContent(bitmap: Bitmap): SharePhotoContent =
    SharePhotoContent.Builder().addPhoto(SharePhoto.Builder().setBitmap(bitmap).build()).build()

fun Context.toSharePhotoContent(bitmap: Bitmap): SharePhotoContent = app.util.toSharePhotoContent(bitmap)
