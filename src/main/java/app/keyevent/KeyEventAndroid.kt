/*
 * Wraps an Android KeyEvent in a value class that implements PlatformKeyEvent.
 */
package app.keyevent

import android.view.KeyEvent

@JvmInline
value class KeyEventAndroid(
    val keyEvent: KeyEvent
) : PlatformKeyEvent
