package app.saveable

/**
 * A scope used by [Saver]'s save operation.
 */
interface SaveScope {
    /**
     * Check that value can be saved using current [Saver].
     * @return true if value can be saved
     */
    fun canSave(value: Any): Boolean
}
