package com.cyrotor.centalinemacau.widgets.share

import android.view.View

/**
 * Told which share entry of WxShareBottomDialog was tapped, with the title, text and page address
 * that the share content request gave.
 */
interface WxShareCallback {
    /**
     * title, content and webpageUrl are null when the share content request has not succeeded.
     */
    fun onItemClick(v: View, title: String?, content: String?, webpageUrl: String?, wxShareType: Int)

    /**
     * These values reach both onItemClick and wxShareCallback, so they must stay distinct.
     */
    companion object {
        /** To a WeChat chat. */
        const val WX_SHARE_SESSION = 0
        /** To the WeChat moments. */
        const val WX_SHARE_TIMELINE = 1
        /** The link, through the share sheet. */
        const val WX_SHARE_LINK = 2
        /** The image, saved for scanning. */
        const val WX_SHARE_SCAN = 3
    }
}
