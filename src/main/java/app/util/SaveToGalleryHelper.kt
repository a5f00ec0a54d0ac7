package app.util

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionForFragmentFactory
import app.permission.PermissionForFragmentResultFactory
import android.content.Intent

/**
 * Permissions are requested against the activity argument, while the granted action shares through
 * the receiver activity.
 */
fun FragmentActivity.shareImageWithPermissions(
    activity: FragmentActivity,
    bitmap: Bitmap,
    text: String,
    url: String,
    permission: PermissionForFragmentFactory
) {
    permission.request(activity, *permission.fallbackPermissions.toTypedArray()) {
        onGranted = ShareImageAction(this@shareImageWithPermissions, text, url, bitmap)
        onDenied = EmptyShareAction
    }
}

/**
 * text and url default to empty, so the shared text is then a single space.
 */
fun FragmentActivity.shareImageWithCheckedPermissions(
    activity: FragmentActivity,
    bitmap: Bitmap,
    text: String = "",
    url: String = "",
    permission: PermissionForFragmentResultFactory
) {
    // Uses storagePermissions, while the other two helpers request fallbackPermissions.
    permission.request(activity, *permission.storagePermissions.toTypedArray()) {
        onGranted = ShareImageCheckedAction(this@shareImageWithCheckedPermissions, text, url, bitmap)
        onDenied = EmptyShareCheckedAction
    }
}

fun FragmentActivity.shareImageUrlWithPermissions(
    activity: FragmentActivity,
    imageUrl: String,
    text: String,
    skipUrl: String,
    permission: PermissionForFragmentFactory
) {
    permission.request(activity, *permission.fallbackPermissions.toTypedArray()) {
        onGranted = ShareImageInBackground(this@shareImageUrlWithPermissions, text, skipUrl, imageUrl)
        onDenied = EmptyShareBackgroundAction
    }
}

fun FragmentActivity.shareTextToWhatsApp(
    text: String
) {
    val sendIntent = Intent(Intent.ACTION_SEND)
    sendIntent.type = "text/plain"
    // Limited to that package; if it is not installed, startActivity throws
    // ActivityNotFoundException.
    sendIntent.setPackage("com.whatsapp")
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(sendIntent)
}
