/*
 * Supplies the activity's default ViewModelProvider.Factory on each call, reading it when invoked
 * rather than at construction.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProviderB(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
