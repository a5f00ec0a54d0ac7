/*
 * Gives back the activity's ViewModelStore on each call, letting the lookup be handed over as a
 * plain function.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreHolder(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {

    override fun invoke() = activity.viewModelStore
}
