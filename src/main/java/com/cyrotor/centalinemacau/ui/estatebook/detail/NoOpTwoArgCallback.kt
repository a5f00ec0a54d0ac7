/*
 * Singleton callback that takes two strings and discards both without effect.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

object NoOpTwoArgCallback : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
    }
}
