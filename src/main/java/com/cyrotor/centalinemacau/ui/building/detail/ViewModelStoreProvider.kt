/*
 * Adapts a ComponentActivity into a no-argument function that returns its ViewModelStore.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the ViewModelStore for the activity.
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Reads the store on each invocation rather than capturing it at construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
