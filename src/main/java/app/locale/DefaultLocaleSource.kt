/*
 * Supplies a single-entry locale list wrapping the JVM default locale.
 */
package app.locale

import java.util.Locale

class DefaultLocaleSource : LocaleSource {
    override val locales: List<PlatformLocale>
        get() = listOf(JavaLocale(javaLocale = Locale.getDefault()))
}
