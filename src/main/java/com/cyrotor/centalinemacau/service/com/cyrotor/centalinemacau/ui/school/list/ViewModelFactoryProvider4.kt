/*
 * Returns the given activity's default ViewModel factory on each call, so a ViewModel can be
 * created lazily with it.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider4(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
