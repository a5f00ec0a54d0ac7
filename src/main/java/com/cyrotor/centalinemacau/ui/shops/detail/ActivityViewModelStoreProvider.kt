package com.cyrotor.centalinemacau.ui.shops.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 代表 () -> ViewModelStore 的高阶函数实现。
 * 提供 Activity 所属的 ViewModelStore，供 by viewModels() 委托使用。
 */
class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Returns the activity's own store, so ViewModels live as long as the activity across
     * configuration changes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
