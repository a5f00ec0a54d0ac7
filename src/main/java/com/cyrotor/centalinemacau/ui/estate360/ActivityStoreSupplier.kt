/*
 * Exposes the activity's ViewModelStore as a no-argument function, fetching it afresh each time it
 * is invoked.
 */
package com.cyrotor.centalinemacau.ui.estate360

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
