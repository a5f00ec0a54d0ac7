/*
 * Intent setup block that leaves the given intent unchanged.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import android.content.Intent

object EmptyIntentInit : (Intent) -> Unit {
    fun configure(intent: Intent) {}

    override fun invoke(p1: Intent) {
        configure(p1)
    }
}
