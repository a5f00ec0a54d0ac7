/*
 * Five direction options: Ltr, Rtl, and three Content-based entries.
 */
package text

enum class TextDirectionHeuristic {
    Ltr,

    Rtl,

    Content,

    ContentOrLtr,

    ContentOrRtl
}
