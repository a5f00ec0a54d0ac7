/*
 * Error callback that ignores the throwable and always calls onError with an empty message.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

class ErrorMessageHandler(private val onError: (String) -> Unit) : (Throwable) -> Unit {
    fun showError(error: Throwable) {
                        onError("")
                    }

    override fun invoke(p1: Throwable) {
        showError(p1)
    }
}
