/*
 * Sets up the image indicator once media exist. It shows the counter and tab views and attaches an
 * ImageScrollListener for later updates. It then starts the counter at "1/" and the size of the
 * block the first cell belongs to.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell
import app.util.visible

internal class InitIndicatorAction(private val activity: PrivateBuildingDetailActivity) : () -> Unit {

    override fun invoke() {

        // With no media, the indicator views keep their current visibility and no listener is
        // attached.
        if (activity.mediaUrls.size == 0) {
            return
        }

        activity.binding.indicator.visible()
        activity.binding.indicatorView.visible()

        // Each call attaches one more listener alongside any already added to the list.
        activity.binding.primaryList.addOnScrollListener(ImageScrollListener(activity))

        // The first cell's type decides both the starting tab and which block size is shown as the
        // total.
        val firstItem = activity.imagesAdapter.currentList[0]

        when (firstItem) {

            is CoverPhotoCell -> {
                activity.binding.indicatorView.selectModel("image_360")
                activity.binding.indicator.text = "1/${activity.data360.size}"
            }
            is TitledPhotoCell -> {
                activity.binding.indicatorView.selectModel("image")
                activity.binding.indicator.text = "1/${activity.dataImage.size}"
            }
            is KidPhotoCell -> {
                activity.binding.indicatorView.selectModel("image_kol")
                activity.binding.indicator.text = "1/${activity.dataKOL.size}"
            }
            is TextCell -> {
                activity.binding.indicatorView.selectModel("image_plan")
                activity.binding.indicator.text = "1/${activity.dataPlan.size}"
            }
        }
    }
}
