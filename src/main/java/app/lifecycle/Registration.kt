package app.lifecycle

/**
 * Handle for detaching a listener attached earlier.
 */
interface Registration {
    /** Unregister the listener. */
    fun unregister()
}
