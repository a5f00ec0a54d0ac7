/*
 * Permission-gated sharing helpers for a FragmentActivity. Each share extension asks its
 * permission factory for a permission set, launches the request against the activity parameter,
 * and registers a share action for a grant and a no-op for a denial. The share action is built
 * from the receiver, not from the activity parameter, so the two can differ. A string source ends
 * in ShareImageInBackground, which downloads on a worker thread, while a bitmap goes straight to
 * ShareImageAction or ShareImageCheckedAction. SaveToGalleryHelper wraps these as plain functions
 * that take the receiver explicitly.
 */
package app.util

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionForFragmentFactory
import app.permission.PermissionForFragmentResultFactory
import android.content.Intent

fun FragmentActivity.shareImageWithPermissions(
    activity: FragmentActivity,
    bitmap: Bitmap,
    text: String,
    url: String,
    permission: PermissionForFragmentFactory
) {
    // This uses the fallback permission set, while the checked variant below asks for the storage
    // set.
    permission.launch(activity, permission.getFallbackPermissions().toTypedArray()) {
        onGranted(ShareImageAction(this@shareImageWithPermissions, text, url, bitmap))
        onDenied(EmptyShareAction)
    }
}

fun FragmentActivity.shareImageWithCheckedPermissions(
    activity: FragmentActivity,
    bitmap: Bitmap,
    text: String = "",
    url: String = "",
    permission: PermissionForFragmentResultFactory
) {
    // On a grant this runs the checked action, which also skips the attachment when the gallery
    // insert returns an empty path.
    permission.launch(activity, permission.getStoragePermissions().toTypedArray()) {
        onGranted(ShareImageCheckedAction(this@shareImageWithCheckedPermissions, text, url, bitmap))
        onDenied(EmptyShareCheckedAction)
    }
}

fun FragmentActivity.shareImageUrlWithPermissions(
    activity: FragmentActivity,
    imageUrl: String,
    text: String,
    skipUrl: String,
    permission: PermissionForFragmentFactory
) {
    permission.launch(activity, permission.getFallbackPermissions().toTypedArray()) {
        onGranted(ShareImageInBackground(this@shareImageUrlWithPermissions, text, skipUrl, imageUrl))
        onDenied(EmptyShareBackgroundAction)
    }
}

fun FragmentActivity.shareTextToWhatsApp(
    text: String
) {
    val sendIntent = Intent(Intent.ACTION_SEND)
    sendIntent.type = "text/plain"
    // The intent is sent straight to the WhatsApp package with no chooser and carries text only.
    sendIntent.setPackage("com.whatsapp")
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(sendIntent)
}

/**
 * The share-and-save actions that the share dialogs' "save" entry calls: the image (by address,
 * path or bitmap) is shared with its text and link once the storage permissions are granted.
 */
object SaveToGalleryHelper {
    /**
     * saveToGallery, saveImage and saveImageToGallery differ only in their parameter names: each
     * string is treated as an image address and passed to the background download share.
     */
    fun saveToGallery(
        receiver: FragmentActivity, activity: FragmentActivity, imageUrl: String, text: String, url: String,
        permission: PermissionForFragmentFactory
    ) = receiver.shareImageUrlWithPermissions(activity, imageUrl, text, url, permission)

    fun saveImage(
        receiver: FragmentActivity, activity: FragmentActivity, imagePath: String, text: String, url: String,
        permission: PermissionForFragmentFactory
    ) = receiver.shareImageUrlWithPermissions(activity, imagePath, text, url, permission)

    fun saveImageToGallery(
        receiver: FragmentActivity, activity: FragmentActivity, filePath: String, text: String, url: String,
        permission: PermissionForFragmentFactory
    ) = receiver.shareImageUrlWithPermissions(activity, filePath, text, url, permission)

    fun saveBitmap(
        receiver: FragmentActivity, activity: FragmentActivity, bitmap: Bitmap, text: String, url: String,
        permission: PermissionForFragmentFactory
    ) = receiver.shareImageWithPermissions(activity, bitmap, text, url, permission)
}
