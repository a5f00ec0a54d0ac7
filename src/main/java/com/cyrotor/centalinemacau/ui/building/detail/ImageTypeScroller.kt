/*
 * Jumps the image list to the first cell of a chosen category. Each selector key maps to one cell
 * type: image_360 to CoverPhotoCell, image to TitledPhotoCell, image_plan to TextCell and
 * image_kol to KidPhotoCell.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell

internal class ImageTypeScroller(
    private val activity: BuildingDetailActivity,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        when (it) {
            "image_360" -> {
                // return@invoke leaves the whole function at the first match, so only the first
                // cell of that type is used; an unknown key, or a category with no cells, leaves
                // the list where it is.
                activity.imagesAdapter.currentList.forEachIndexed { index, cell ->
                    if (cell is CoverPhotoCell) {
                        // scrollToPosition jumps without animation, unlike the
                        // smoothScrollToPosition used when an image index is handed back.
                        activity.binding.primaryList.scrollToPosition(index)
                        return@invoke
                    }
                }
            }
            "image" -> {
                activity.imagesAdapter.currentList.forEachIndexed { index, cell ->
                    if (cell is TitledPhotoCell) {
                        activity.binding.primaryList.scrollToPosition(index)
                        return@invoke
                    }
                }
            }
            "image_plan" -> {
                activity.imagesAdapter.currentList.forEachIndexed { index, cell ->
                    if (cell is TextCell) {
                        activity.binding.primaryList.scrollToPosition(index)
                        return@invoke
                    }
                }
            }
            "image_kol" -> {
                activity.imagesAdapter.currentList.forEachIndexed { index, cell ->
                    if (cell is KidPhotoCell) {
                        activity.binding.primaryList.scrollToPosition(index)
                        return@invoke
                    }
                }
            }
        }
    }
}
