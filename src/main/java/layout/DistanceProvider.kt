/*
 * Gives a maximum size and resolves a distance from a default.
 */
package layout

interface DistanceProvider {
    val maxSize: Int

    fun resolveDistance(defaultDistance: Int): Int
}
