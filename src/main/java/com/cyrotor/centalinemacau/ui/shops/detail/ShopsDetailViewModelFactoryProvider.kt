/*
 * Returns the given activity's default ViewModelProvider.Factory on every call, acting as the
 * factory-producing function for a ViewModel delegate.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 高阶函数实现，代表 () -> ViewModelProvider.Factory。
 * 提供默认的 ViewModelProvider.Factory，供 by viewModels() 委托使用。
 */
class ShopsDetailViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
