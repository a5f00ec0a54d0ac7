package app.locale

// Stub collection: its members are not implemented.
abstract class LocaleCollection : Collection<AppLocale> {
    /**
     * Each listed member throws NullPointerException, so callers must not index, hash or
     * emptiness-check it.
     */
    operator fun get(index: Int): AppLocale {
        throw NullPointerException()
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }
}
