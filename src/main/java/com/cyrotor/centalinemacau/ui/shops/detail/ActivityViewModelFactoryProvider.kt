/*
 * Returns the activity's default ViewModelProvider.Factory on every invocation, so an instance can
 * stand in wherever a no-argument function producing a factory is expected.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 代表 () -> ViewModelProvider.Factory 的高阶函数实现。
 * 提供默认的 ViewModelProvider.Factory，供 by viewModels() 委托使用。
 */
class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
