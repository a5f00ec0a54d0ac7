/*
 * Adapts a ComponentActivity into a no-argument function that returns its default ViewModel
 * factory.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the default ViewModel factory.
 */
class DefaultFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Reads the activity property on each call rather than capturing it at construction.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
