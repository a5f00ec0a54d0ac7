/*
 * Handles an image index from a result Intent. It wraps the index into the media range, picks the
 * indicator tab from the cell type found there, scrolls the list to that cell and writes the
 * one-based counter.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent
import app.binding.BuildingDetailListBinding
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell

internal class ImageIndexResultSyncHandler(
    private val activity: PrivateBuildingDetailActivity,
    private val binding: BuildingDetailListBinding
) : (Intent?) -> Unit {

    override fun invoke(data: Intent?) {

        // When there is no Intent or no extra, the value is -1 and the screen is left untouched.
        val index = data?.getIntExtra("PROPERTY_IMAGES_INDEX", -1) ?: -1

        if (index != -1) {

            val size = activity.mediaUrls.size
            // For example, index 12 with 5 media URLs lands on position 2, so the indicator reads
            // "3/5".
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
