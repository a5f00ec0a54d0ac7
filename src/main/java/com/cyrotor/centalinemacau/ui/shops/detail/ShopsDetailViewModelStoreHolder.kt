package com.cyrotor.centalinemacau.ui.shops.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 代表 () -> ViewModelStore 的高阶函数实现。
 * 为 by viewModels() 委托提供 storeProducer，返回当前 Activity 的 ViewModelStore。
 */
class ShopsDetailViewModelStoreHolder(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    /**
     * Returns the same activity-scoped store as the other store providers, so all three are
     * interchangeable.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
