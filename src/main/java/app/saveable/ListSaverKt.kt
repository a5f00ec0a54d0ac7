package app.saveable

/** The helper function to build the Saver object from two functions. */
@Suppress("UNCHECKED_CAST")
fun <Original, Saveable : Any> listSaver(
    save: SaveScope.(value: Original) -> List<Saveable>,
    restore: (value: List<Saveable>) -> Original?
): Saver<Original, Any?> = saver(
    save = {
        val list = save(it)
        for (item in list) {
            // Every item must pass the scope's canSave check. An empty list is saved as null.
            require(canSave(item))
        }
        if (list.isNotEmpty()) ArrayList(list) else null
    },
    restore = restore as (Any?) -> Original?
)
