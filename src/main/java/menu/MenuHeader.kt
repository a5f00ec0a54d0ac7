package menu

/**
 * Both icons default to fixed resource ids unless given.
 */
data class MenuHeader(
    val text: String,
    val selectedIcon: Int = 2131231229,
    val unSelectedIcon: Int = 2131231228
) {
    override fun toString(): String {
        return "MenuHeader(text=$text, selectedIcon=$selectedIcon, unSelectedIcon=$unSelectedIcon)"
    }
}
