/*
 * A menu entry that pairs its displayed text with a value.
 */
package menu

data class MenuData(val text: String, val value: String) {
    override fun toString(): String {
        return "MenuDatass(text=$text, value=$value)"
    }
}
