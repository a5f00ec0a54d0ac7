/*
 * Six alignment values; Start and End sit beside Left and Right.
 */
package text

enum class TextAlign {
    Left,
    Right,
    Center,
    Justify,
    Start,
    End,
}
