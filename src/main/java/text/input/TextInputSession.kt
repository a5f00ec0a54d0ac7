/*
 * Open session holder for a platform input service, with sessionId starting at 1.
 */
package text.input

import androidx.compose.ui.text.input.PlatformTextInputService

open class TextInputSession(
  private val platformTextInputService: PlatformTextInputService,
) {
  var sessionId: Int = 1;
}
