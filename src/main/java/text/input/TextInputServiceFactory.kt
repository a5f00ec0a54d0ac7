/*
 * Replaceable top-level factory that turns a platform service into a TextInputSession.
 */
package text.input

import androidx.compose.ui.text.input.PlatformTextInputService

var factory: (PlatformTextInputService) -> TextInputSession = { TextInputSession(it) }
