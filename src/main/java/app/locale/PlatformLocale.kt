/*
 * Code that needs the device locales calls platformLocaleSource instead of choosing a source
 * itself, and reads each locale only through languageTag.
 */
package app.locale

import android.os.Build

/** A locale as the platform gives it, known by its IETF language tag. */
interface PlatformLocale {
    val languageTag: String
}

/** The platform's locale list where it has one (API 24), else the JVM default locale. */
fun platformLocaleSource(): LocaleSource =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LocaleListSource() else DefaultLocaleSource()
