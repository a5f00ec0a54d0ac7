package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate

// The installed version name, or "" when the package manager has none.
fun Context.appVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""

/**
 * The Int versionCode is deprecated since API 28. The annotation only silences that warning.
 */
@Suppress("DEPRECATION")
fun getVersionCode(context: Context): Int =
    context.packageManager.getPackageInfo(context.packageName, 0).versionCode

// Opens this app's page in the phone's app market; does nothing when no market is installed.
@JvmName("openMarketOf")
fun Context.openMarket() {
    // NEW_TASK lets a non-activity context, such as the application, start the market.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (_: ActivityNotFoundException) {
    }
}

/**
 * The extension is named openMarketOf on the JVM because both would compile to
 * openMarket(Context).
 */
fun openMarket(context: Context) = context.openMarket()

// Whether the system is in night mode now.
@JvmName("isDarkModeOf")
fun Context.isDarkMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * The extension is named isDarkModeOf on the JVM because both would compile to
 * isDarkMode(Context).
 */
fun isDarkMode(context: Context): Boolean = context.isDarkMode()

/**
 * Stores the chosen UI mode under UI_MODE and applies it: 1 dark, 2 light, anything else follows
 * the system.
 */
fun Context.setNightMode(mode: Int) {
    // Stored before it is applied, so the choice outlives restarts. setDefaultNightMode recreates
    // started AppCompat activities.
    KvStore.put("UI_MODE", mode)
    AppCompatDelegate.setDefaultNightMode(
        when (mode) {
            1 -> AppCompatDelegate.MODE_NIGHT_YES
            2 -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )
}

// The current year, e.g. "2026"; the vote screens show it beside the season.
@Suppress("UNUSED_PARAMETER")
fun getYear(context: Context? = null): String =
    java.util.Calendar.getInstance().get(java.util.Calendar.YEAR).toString()

// The current quarter of the year, "1" to "4".
@Suppress("UNUSED_PARAMETER")
fun getSeason(context: Context? = null): String =
    (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) / 3 + 1).toString()
