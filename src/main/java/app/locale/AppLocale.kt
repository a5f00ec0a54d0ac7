package app.locale

class AppLocale constructor(val platformLocale: PlatformLocale) {
    /**
     * An empty locales list from the source makes current throw IndexOutOfBoundsException.
     */
    companion object {
        // The root locale, for text with no language.
        val EMPTY = AppLocale(JavaLocale(java.util.Locale.ROOT))

        // The first locale reported by the platform locale source.
        val current: AppLocale
            get() = AppLocale(platformLocaleSource().locales[0])
    }

    val languageTag: String
        get() = platformLocale.languageTag

    /**
     * Equality depends only on the language tag, whatever PlatformLocale backs it.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        if (this === other) return true
        return this.languageTag == other.languageTag
    }

    /**
     * Hashes the same tag that equals compares, keeping both consistent.
     */
    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }
}
