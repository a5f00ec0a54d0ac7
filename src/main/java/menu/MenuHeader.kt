/*
 * A menu header's text and its selected and unselected icons, which default to the menu_header
 * drawables.
 */
package menu

import com.cyrotor.centalinemacau.R

data class MenuHeader(
    val text: String,
    val selectedIcon: Int = R.drawable.menu_header_selected,
    val unSelectedIcon: Int = R.drawable.menu_header_unselected
) {
    override fun toString(): String {
        return "MenuHeader(text=$text, selectedIcon=$selectedIcon, unSelectedIcon=$unSelectedIcon)"
    }
}
