/*
 * Supplies the activity's ViewModelStore as a function object, read from the activity on each
 * call.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
