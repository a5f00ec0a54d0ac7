/*
 * Enum with four constants, None, Weight, Style and All, and no other members.
 */
package app.font

enum class FontAttribute {
	None, Weight, Style, All
}
