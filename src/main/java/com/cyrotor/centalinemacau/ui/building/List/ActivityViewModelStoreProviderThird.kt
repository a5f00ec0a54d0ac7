/*
 * Exposes a ComponentActivity's ViewModelStore through a no-argument function that reads it from
 * the activity every call.
 */
package com.cyrotor.centalinemacau.ui.building.List

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProviderThird(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
