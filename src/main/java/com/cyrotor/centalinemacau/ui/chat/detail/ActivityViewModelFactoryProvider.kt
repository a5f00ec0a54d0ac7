/*
 * Supplies an activity's default ViewModel factory as a no-argument function, reading it on each
 * call.
 */
package com.cyrotor.centalinemacau.ui.chat.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
