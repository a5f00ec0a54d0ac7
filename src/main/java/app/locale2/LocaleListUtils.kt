/*
 * Converts app locales to java.util.Locale values one by one, keeping the collection's order in
 * the resulting LocaleList.
 */
package app.locale2

import android.os.LocaleList
import app.locale.AppLocale
import app.locale.JavaLocale
import app.locale.LocaleCollection
import java.util.Locale

fun LocaleCollection.toPlatformLocaleList(): LocaleList {
  return LocaleList(*map { it.toPlatformLocale() }.toTypedArray())
}

fun AppLocale.toPlatformLocale(): Locale {
  // Throws ClassCastException when platformLocale is not a JavaLocale.
  return (platformLocale as JavaLocale).javaLocale
}
