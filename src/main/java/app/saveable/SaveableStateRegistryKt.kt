/*
 * Builds a SaveableStateRegistryImpl behind the SaveableProvider type and exposes a composition
 * local whose default is null.
 */
package app.saveable

import androidx.compose.runtime.compositionLocalOf

internal fun createRegistry(
    restored: Map<String, List<Any?>>?,
    canBeSaved: (Any) -> Boolean
): SaveableProvider = SaveableStateRegistryImpl(restored, canBeSaved)

/**
 * CompositionLocal that gives access to the [SaveableProvider].
 */
val LocalSaveableStateRegistry = compositionLocalOf<SaveableProvider?> { null }
