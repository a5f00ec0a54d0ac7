/*
 * Wraps the activity's ViewModelStore lookup in a zero-argument function that is evaluated only
 * when invoked.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreSource(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {

    override fun invoke() = activity.viewModelStore
}
