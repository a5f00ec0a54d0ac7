/*
 * Exposes a LocalValue of an optional ValueEntry set whose default is null.
 */
@file:JvmName("LazySetHolder")

package app.holders

import state.LocalValue
import state.ValueEntry
import state.localValueOf

val values: LocalValue<Set<ValueEntry>?> = localValueOf { null }
