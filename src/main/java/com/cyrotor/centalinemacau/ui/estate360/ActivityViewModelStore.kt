/*
 * Wraps the activity's ViewModelStore in a no-argument function, reading it from the activity each
 * time it is called.
 */
package com.cyrotor.centalinemacau.ui.estate360

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
