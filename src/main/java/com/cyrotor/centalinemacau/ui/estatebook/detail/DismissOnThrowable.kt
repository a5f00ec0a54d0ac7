/*
 * Any throwable passed in only triggers the wrapped dismiss action.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

class DismissOnThrowable(private val onDismiss: () -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = onDismiss()
}
