/*
 * Keeps the photo counter and the tab indicator in step with the image strip once scrolling stops.
 * With a LinearLayoutManager, the first visible position drives the "n/size" text, and the class
 * of the cell there picks the highlighted tab.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TitledPhotoCell

class ImageScrollListener(
    private val activity: ShopsDetailActivity,
    private val size: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            // State 0 is RecyclerView's idle state, so updates happen only after a scroll settles.
            0 -> {
                recyclerView.layoutManager?.let {
                    when (it) {
                        is LinearLayoutManager -> {
                            val pos = it.findFirstVisibleItemPosition()
                            // The position is wrapped by size and made one-based: with size 5,
                            // position 7 shows 3/5 and position 4 shows 5/5.
                            activity.binding.indicator.text = "${(pos % size + 1)}/$size"

                            val cell = activity.imagesAdapter.currentList[pos]
                            // KidPhotoCell lights tab 0, CoverPhotoCell tab 1 and TitledPhotoCell
                            // tab 2; any other cell leaves the tabs as they were.
                            when (cell) {
                                is KidPhotoCell -> {
                                    activity.binding.indicatorView.highlightTab(0)
                                }
                                is CoverPhotoCell -> {
                                    activity.binding.indicatorView.highlightTab(1)
                                }
                                is TitledPhotoCell -> {
                                    activity.binding.indicatorView.highlightTab(2)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
