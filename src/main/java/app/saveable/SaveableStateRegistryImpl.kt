/*
 * Merges restored values with the values of registered providers into one map on each performSave,
 * with provider values replacing restored ones under the same key.
 */
package app.saveable

/**
 * Keeps the restored values and the registered value providers, and merges them on save.
 */
class SaveableStateRegistryImpl(
    restored: Map<String, List<Any?>>?,
    private val canBeSaved: (Any) -> Boolean
) : SaveableProvider {

    private val restored: MutableMap<String, List<Any?>> =
        restored?.toMutableMap() ?: mutableMapOf()
    private val valueProviders = mutableMapOf<String, List<() -> Any?>>()

    override fun performSave(): Map<String, List<Any?>> {
        val map = restored.toMutableMap()
        for ((key, list) in valueProviders) {
            // A single provider stores its value only when it is non-null, so a null keeps the
            // restored entry; for example, key "a" restored as [1] with its provider returning
            // null still saves [1].
            if (list.size == 1) {
                val value = list[0].invoke()
                if (value != null) {
                    check(canBeSaved(value))
                    map[key] = listOf(value)
                }
                continue
            }
            map[key] = list.map {
                val value = it.invoke()
                check(value == null || canBeSaved(value))
                value
            }
        }
        return map
    }

    fun canBeSaved(value: Any): Boolean = canBeSaved.invoke(value)
}
