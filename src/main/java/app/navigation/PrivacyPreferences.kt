package app.navigation

import android.content.Context
import android.preference.PreferenceManager

/**
 * Reads the default shared preferences, where the privacy-policy agreement is kept.
 */
@Suppress("DEPRECATION")
object PrivacyPreferences {
    /**
     * An absent key gives default. A non-boolean stored under the key makes getBoolean throw
     * ClassCastException.
     */
    fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, default)
}
