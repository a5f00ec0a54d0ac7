/*
 * Turns a dismiss action into a failure handler; the throwable is discarded.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

class DismissOnFailure(private val onDismiss: () -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = onDismiss()
}
