/*
 * Maps an indicator tab key to a cell type and scrolls the image list to the first cell of that
 * type, which is the start of its block. The keys are the same strings the scroll listener and
 * result handlers pass to selectModel.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell

internal class ScrollToImageType(private val activity: PrivateBuildingDetailActivity) : (String) -> Unit {

    override fun invoke(type: String) {

        // An unknown key, or a key whose cell type is absent from the list, leaves the scroll
        // position unchanged.
        when (type) {
            "image_plan" -> {
                activity.imagesAdapter.currentList.forEachIndexed { index, item ->
                    if (item is TextCell) {
                        activity.binding.primaryList.scrollToPosition(index)
                        // Returns from invoke itself, not just the lambda, so only the first
                        // matching cell is scrolled to.
                        return
                    }
                }
            }

            "image_360" -> {
                activity.imagesAdapter.currentList.forEachIndexed { index, item ->
                    if (item is CoverPhotoCell) {
                        activity.binding.primaryList.scrollToPosition(index)
                        return
                    }
                }
            }

            "image_kol" -> {
                activity.imagesAdapter.currentList.forEachIndexed { index, item ->
                    if (item is KidPhotoCell) {
                        activity.binding.primaryList.scrollToPosition(index)
                        return
                    }
                }
            }

            "image" -> {
                activity.imagesAdapter.currentList.forEachIndexed { index, item ->
                    if (item is TitledPhotoCell) {
                        activity.binding.primaryList.scrollToPosition(index)
                        return
                    }
                }
            }
        }
    }
}
