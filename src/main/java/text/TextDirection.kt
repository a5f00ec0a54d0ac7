/*
 * Two direction values, Ltr and Rtl, with no content-based option.
 */
package text

enum class TextDirection {
    Ltr,
    Rtl,
}
