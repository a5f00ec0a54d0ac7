/*
 * Hands out the activity's default ViewModel factory as a no-argument function, fetching it afresh
 * each time it is invoked.
 */
package com.cyrotor.centalinemacau.ui.estate360

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryFallback(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
