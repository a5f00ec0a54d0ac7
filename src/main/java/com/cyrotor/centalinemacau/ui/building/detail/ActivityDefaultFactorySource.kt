/*
 * Wraps the lookup of the activity's default ViewModel factory in a zero-argument function that
 * callers invoke when they need the factory.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactorySource(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
