/*
 * Returns the given activity's ViewModelStore on each call, so a lazily created ViewModel is kept
 * in it.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider1(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
