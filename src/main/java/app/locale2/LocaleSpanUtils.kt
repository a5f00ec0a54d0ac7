/*
 * Tags a text range with the locales of a LocaleCollection, and does nothing when that collection
 * is null.
 */
package app.locale2

import android.os.Build
import android.text.Spannable
import android.text.style.LocaleSpan
import app.locale.AppLocale
import app.locale.LocaleCollection

fun Spannable.applyLocaleSpan(
  locales: LocaleCollection?,
  start: Int,
  end: Int,
) {
  if (locales == null) return
  val span: LocaleSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    LocaleSpan(locales.toPlatformLocaleList())
  } else {
    // Before Android N a LocaleSpan holds one locale, so only the first is used, or
    // AppLocale.EMPTY when there is none.
    val locale = if (locales.isEmpty()) AppLocale.EMPTY else locales[0]
    LocaleSpan(locale.toPlatformLocale())
  }
  setSpan(span, start, end)
}

fun Spannable.setSpan(
  span: Any,
  start: Int,
  end: Int,
) {
  setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
