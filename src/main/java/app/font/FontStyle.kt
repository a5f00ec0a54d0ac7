/*
 * Enum with two constants, Normal and Italic, and no other members.
 */
package app.font

enum class FontStyle {
	Normal, Italic
}
