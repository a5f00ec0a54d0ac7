package app.saveable

/**
 * The helper function to build the [Saver] object from two functions.
 *
 * @param save A callback for saving the value of type [Original].
 * @param restore A callback for restoring the [Original] value.
 */
@Suppress("UNCHECKED_CAST")
fun <Original, Saveable> saver(
    save: SaveScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {}

/**
 * A [Saver] which does nothing.
 */
@Suppress("UNCHECKED_CAST")
internal val identitySaver: Saver<Any?, Any?> = saver(save = { it }, restore = { it })
