/*
 * Wraps a CardItemBinding2 so a boolean flag, such as the checked state DocumentFragment observes,
 * can switch its card view between visible and invisible.
 */
package com.cyrotor.centalinemacau.ui.live_broadcast.fragment

import app.binding.CardItemBinding2
import app.util.setInvisible
import app.util.setVisible

internal class CardVisibilityObserver(private val binding: CardItemBinding2) {

    // 显示/隐藏商品卡片的函数
    internal fun updateCardVisibility(bl: Boolean) {
        if (!bl) {
            // 为 false 时显示商品卡片
            binding.card.setVisible()
        } else {
            // 否则隐藏商品卡片（保留占位）
            binding.card.setInvisible()
        }
    }
}
