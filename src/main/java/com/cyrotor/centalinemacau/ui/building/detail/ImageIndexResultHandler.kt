/*
 * Handles an Intent carrying an image index in PROPERTY_IMAGES_INDEX: it maps the index into the
 * image list, selects the matching category in the selector, smoothly scrolls the list there and
 * refreshes the position label.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell
import app.binding.BuildingDetailBinding

internal class ImageIndexResultHandler(
    private val activity: BuildingDetailActivity,
    private val binding: BuildingDetailBinding,
) : Function1<Intent?, Unit> {

    override fun invoke(it: Intent?) {
        // A null intent or a missing extra both give -1, which skips every update below.
        val currentPosition = it?.getIntExtra("PROPERTY_IMAGES_INDEX", -1) ?: -1
        if (currentPosition != -1) {
            // 回传可能超过了数组size。要取余
            val k = currentPosition.rem(activity.imageList.size)
            // k indexes the adapter list, so that list must hold at least as many cells as
            // imageList.
            val next = activity.imagesAdapter.currentList[k]
            if (next is TitledPhotoCell) {
                binding.indicatorView.selectModel("image")
            } else if (next is CoverPhotoCell) {
                binding.indicatorView.selectModel("image_360")
            } else if (next is KidPhotoCell) {
                binding.indicatorView.selectModel("image_kol")
            } else if (next is TextCell) {
                binding.indicatorView.selectModel("image_plan")
            }
            binding.primaryList.smoothScrollToPosition(k)
            // The label is 1-based, so k = 2 with 8 images shows 3/8.
            binding.indicator.text = "${k.plus(1)}/${activity.imageList.size}"
        }
    }
}
