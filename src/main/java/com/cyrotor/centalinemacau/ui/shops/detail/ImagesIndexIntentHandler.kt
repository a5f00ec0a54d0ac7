/*
 * Handles a returned intent that carries an image position. It wraps the position into the gallery
 * size, then syncs the indicator tab, the list scroll position and the counter text.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import android.content.Intent
import app.binding.DetailLayoutBinding
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TitledPhotoCell

class ImagesIndexIntentHandler(
    private val activity: ShopsDetailActivity,
    val binding: DetailLayoutBinding
) : Function1<Intent?, Unit> {

    override fun invoke(it: Intent?) {
        val images = it?.getIntExtra("PROPERTY_IMAGES_INDEX", -1) ?: -1
        // A null intent or a missing extra yields -1 and leaves the gallery untouched.
        if (images == -1) return
        val total = activity.images.size
        // Wraps the position, e.g. 7 with 5 images gives index 2 and the title 3/5. The lookup
        // needs currentList to hold at least as many items as activity.images.
        val index = images % total
        activity.imagesAdapter.currentList[index]
            .also {
                // Cell types other than these three leave the indicator unchanged.
                if (it is KidPhotoCell) binding.indicator.select(0)
                else if (it is CoverPhotoCell) binding.indicator.select(1)
                else if (it is TitledPhotoCell) binding.indicator.select(2)
            }
        binding.recyclerView.scrollToPosition(index)
        binding.titleText.text = "${index.plus(1)}/$total"
    }
}
