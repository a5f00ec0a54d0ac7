package text.input

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.substring
import kotlin.math.max
import kotlin.math.min

fun TextFieldValue.getSelectedText(): String {
  return text.substring(selection);
}

fun TextFieldValue.getTextBeforeCursor(maxChars: Int): String {
  return text.substring(
    max(0, selection.start - maxChars),
    selection.start
  )
}

fun TextFieldValue.getTextAfterCursor(maxChars: Int): String {
  // Clamped at the text length, so a cursor near the end returns fewer than maxChars characters.
  return text.substring(selection.end, min(selection.end + maxChars, text.length))
}
