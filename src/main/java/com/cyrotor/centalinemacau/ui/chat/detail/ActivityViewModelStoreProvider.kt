/*
 * Exposes an activity's ViewModelStore as a no-argument function, reading the store afresh on each
 * call.
 */
package com.cyrotor.centalinemacau.ui.chat.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
