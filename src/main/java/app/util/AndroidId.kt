package app.util

import android.content.Context
import android.provider.Settings

/** The device's ANDROID_ID, sent as the PhoneID header and kept with local records. */
fun Context.getAndroidId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
