/*
 * Handles an Intent that carries PROPERTY_IMAGES_INDEX. It wraps the index into the activity's
 * image list, selects the indicator tab that matches the cell type at that position, scrolls the
 * primary list there, and shows a one-based position counter in the title.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent
import app.binding.BuildingDetailBinding
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell

class IndexIntentHandler(
    private val activity: BuildingDetailActivity,
    private val binding: BuildingDetailBinding
) : (Intent?) -> Unit {
    override fun invoke(p1: Intent?) {
        handleIndexIntent(p1)
    }

    private fun handleIndexIntent(intent: Intent?) {
        // A null intent or a missing extra yields -1, and the whole update is skipped.
        val int = intent?.getIntExtra("PROPERTY_IMAGES_INDEX", -1) ?: -1
        if (int != -1) {
            val size = activity.imageList.size
            // The index is wrapped by the image count. For example, 7 with 5 images gives 2. The
            // adapter's currentList must hold an item at that index.
            val index = int % size
            // Cell types other than the four listed leave the selected tab unchanged, but the list
            // still scrolls.
            when (activity.imagesAdapter.currentList[index]) {
                is TitledPhotoCell -> {
                    binding.indicatorView.selectTab("image")
                }
                is CoverPhotoCell -> {
                    binding.indicatorView.selectTab("image_360")
                }
                is KidPhotoCell -> {
                    binding.indicatorView.selectTab("image_kol")
                }
                is TextCell -> {
                    binding.indicatorView.selectTab("image_plan")
                }
            }
            binding.primaryList.smoothScrollToPosition(index)
            // For example, index 2 of 5 shows "3/5".
            binding.titleText.text = "${index + 1}/$size"
        }
    }
}
