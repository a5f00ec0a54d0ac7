package com.cyrotor.centalinemacau.ui.shops.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 高阶函数实现，代表 () -> ViewModelStore。
 * 提供 Activity 的 ViewModelStore，供 by viewModels() 委托使用。
 */
class ShopsDetailViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    /**
     * Same result as ActivityViewModelStoreProvider; either one gives ViewModels scoped to this
     * activity.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
