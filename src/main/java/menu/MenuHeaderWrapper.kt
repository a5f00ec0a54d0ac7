/*
 * Row data for MenuAdapter: header, list position, select flag and state 0–3.
 */
package menu

data class MenuHeaderWrapper(
    val index: Int,
    val header: MenuHeader,
    val select: Boolean = false,
    val state: Int = 0
)
