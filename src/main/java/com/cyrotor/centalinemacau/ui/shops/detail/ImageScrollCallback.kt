/*
 * Smoothly scrolls the image strip to the first photo of a requested kind, chosen by an integer
 * code. Code 4 targets the first TitledPhotoCell, 5 the first CoverPhotoCell and 6 the first
 * KidPhotoCell in the adapter's current list. Any other code, or a list without that cell class,
 * leaves the strip where it is.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TitledPhotoCell

class ImageScrollCallback(
    private val activity: ShopsDetailActivity
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        scrollToImageOfType(type)
    }

    private fun scrollToImageOfType(type: Int) {
        when (type) {
            4 -> {
                activity.imagesAdapter.currentList.forEachIndexed { index, item ->
                    when (item) {
                        is TitledPhotoCell -> {
                            activity.binding.imagesRecyclerView.smoothScrollToPosition(index)
                            // The non-local return leaves scrollToImageOfType at the first match,
                            // so later cells of the same class are never visited.
                            return
                        }
                    }
                }
            }

            5 -> {
                activity.imagesAdapter.currentList.forEachIndexed { index, item ->
                    when (item) {
                        is CoverPhotoCell -> {
                            activity.binding.imagesRecyclerView.smoothScrollToPosition(index)
                            return
                        }
                    }
                }
            }

            6 -> {
                activity.imagesAdapter.currentList.forEachIndexed { index, item ->
                    when (item) {
                        is KidPhotoCell -> {
                            activity.binding.imagesRecyclerView.smoothScrollToPosition(index)
                            return
                        }
                    }
                }
            }
        }
    }
}
