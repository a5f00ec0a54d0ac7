package app.saveable

/**
 * The interface to define custom save and restore operations.
 *
 * @param Original The type of the value as present in memory.
 * @param Saveable The type of the saved value.
 */
interface Saver<Original, Saveable>
