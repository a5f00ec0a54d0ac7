/*
 * Applies an image index returned in a result Intent. It wraps the index into the media range,
 * selects the indicator tab that matches the cell type at that position, scrolls the list there
 * and shows a one-based "n/total" counter.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent
import app.binding.BuildingDetailListBinding
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell

internal class ImageIndexResultHandler(
    private val activity: PrivateBuildingDetailActivity,
    private val binding: BuildingDetailListBinding
) : (Intent?) -> Unit {

    override fun invoke(data: Intent?) {

        // A null Intent and a missing extra both give -1, which skips every step below.
        val index = data?.getIntExtra("PROPERTY_IMAGES_INDEX", -1) ?: -1

        if (index != -1) {

            val size = activity.mediaUrls.size
            // Modulo keeps the index within the mediaUrls count; e.g. index 7 with 5 URLs gives
            // position 2 and the counter "3/5".
            val realIndex = index % size
            val type = activity.imagesAdapter.currentList[realIndex]

            when (type) {
                is TitledPhotoCell -> binding.indicatorView.selectModel("image")
                is CoverPhotoCell -> binding.indicatorView.selectModel("image_360")
                is KidPhotoCell -> binding.indicatorView.selectModel("image_kol")
                is TextCell -> binding.indicatorView.selectModel("image_plan")
            }

            binding.primaryList.scrollToPosition(realIndex)
            binding.indicator.text = "${realIndex + 1}/$size"
        }
    }
}
