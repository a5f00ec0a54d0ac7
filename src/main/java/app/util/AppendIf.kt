package app.util

/** Appends [text] only when [condition] holds. */
fun StringBuilder.appendIf(condition: Boolean, text: String): StringBuilder =
    if (condition) append(text) else this
