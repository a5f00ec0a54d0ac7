package app.util3

/**
 * Interface for merging together state.
 *
 * Default Implementation
 * - [Merger.merge] - return null, default for no merge
 */
interface Merger<T> {
  /**
   * merge method so we can merge objects
   * [previous] state before
   * [current] state after
   * [applied] state for merge
   */
  fun merge(previous: T, current: T, applied: T): T? = null

  /**
   * compare if [a] and [b] are the same
   */
  fun isSame(a: T, b: T): Boolean
}
