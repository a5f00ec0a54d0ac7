/*
 * A click handler that does nothing, usable as a no-op default.
 */
package app.view.click

import android.view.View

internal val emptyClickHandler: View.() -> Unit = {}
