/*
 * Wraps the activity's default ViewModel factory in a no-argument function, reading it from the
 * activity each time it is called.
 */
package com.cyrotor.centalinemacau.ui.estate360

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
