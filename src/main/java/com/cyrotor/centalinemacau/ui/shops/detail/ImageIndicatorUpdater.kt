/*
 * Shows the photo counter and tab indicator and attaches the scroll listener that keeps them
 * current.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import app.util.setVisible

class ImageIndicatorUpdater(private val activity: ShopsDetailActivity) : () -> Unit {
    override fun invoke() {
        updateImageIndicator()
    }

    private fun updateImageIndicator() {
        val size = activity.images.size
        // With no images, the indicators keep their visibility and no listener is added.
        if (size == 0) {
            return
        }

        setVisible(activity.binding.indicator)
        setVisible(activity.binding.indicatorView)
        activity.binding.indicator.text = "1/$size"
        // The listener holds the size read here, so later changes to images do not change its
        // count.
        activity.binding.imagesRecyclerView
                .addOnScrollListener(ImageScrollListener(activity, size))
    }
}
