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
    selection.start,
    min(selection.start + maxChars, text.length)
  )
}

fun TextFieldValue.getTextAfterCursor(maxChars: Int): String {
  // Clamped at 0, so a cursor near the start returns fewer than maxChars characters.
  return text.substring(max(0, selection.end - maxChars), selection.end)
}
