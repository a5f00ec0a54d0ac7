package app.saveable

/**
 * The provider of save function.
 */
interface SaveableProvider {

    /**
     * Collect all the registered value providers and return a map with saved values.
     *
     * @return A map of values saved by providers.
     */
    fun performSave(): Map<String, List<Any?>>
}
