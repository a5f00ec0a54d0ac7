/*
 * Wraps a dismiss action as a throwable handler, ignoring the throwable.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

class DismissOnError(private val onDismiss: () -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = onDismiss()
}
