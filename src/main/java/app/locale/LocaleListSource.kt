/*
 * Reads the Android default LocaleList and wraps each entry as a JavaLocale, keeping its order;
 * the list is rebuilt on every read.
 */
package app.locale

import android.os.LocaleList

class LocaleListSource : LocaleSource {
    override val locales: List<PlatformLocale>
        get() {
            val list = LocaleList.getDefault()
            val result = mutableListOf<PlatformLocale>()
            for (i in 0 until list.size()) {
                result.add(JavaLocale(javaLocale = list.get(i)))
            }
            return result
        }
}
