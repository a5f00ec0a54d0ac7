package util

import android.content.Context
import android.preference.PreferenceManager

/**
 * Writes to the default shared preferences, where MacaoApp reads the privacy-policy agreement.
 */
@Suppress("DEPRECATION")
object PreferenceHelper {
    // Written at once: the caller may end the process right after.
    fun saveBoolean(context: Context, key: String, value: Boolean) {
        // Unlike apply(), commit() blocks the calling thread until the write reaches disk.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit()
    }
}
