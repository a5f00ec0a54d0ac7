/*
 * Exposes a count, an enabled flag and a position.
 */
package layout

interface LayoutInfo {
    val count: Int
    val isEnabled: Boolean
    val position: Int
}
