// TRIAL ONLY ([data] helper's own build, to be deleted): app.util lacks getAndroidId.
package app.util

import android.content.Context
import android.provider.Settings

fun Context.getAndroidId(): String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
