/*
 * Abstraction over where the app obtains its ordered list of platform locales.
 */
package app.locale

interface LocaleSource {
    val locales: List<PlatformLocale>
}
