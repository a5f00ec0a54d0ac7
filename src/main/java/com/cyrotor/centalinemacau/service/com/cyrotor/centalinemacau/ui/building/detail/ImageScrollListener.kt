/*
 * Keeps the image indicator in step with the image list as the user scrolls. The first visible
 * position picks the indicator tab, and while scrolling the counter shows the position within that
 * cell type's block. The counter arithmetic treats the adapter list as the data360, dataImage,
 * dataKOL and dataPlan lists laid end to end, in that order. Only LinearLayoutManager layouts are
 * handled, and other managers are ignored.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell

internal class ImageScrollListener(private val activity: PrivateBuildingDetailActivity) : RecyclerView.OnScrollListener() {
    /**
     * Once scrolling settles, only the tab is re-selected; the counter keeps whatever onScrolled
     * last wrote.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                recyclerView.layoutManager?.let {
                    when (it) {
                        is LinearLayoutManager -> {
                            val firstItem = it.findFirstVisibleItemPosition()
                            // getOrNull keeps an out-of-range position from throwing, and null
                            // matches no branch, so the tab stays as it was.
                            val type = activity.imagesAdapter.currentList.getOrNull(firstItem)

                            when (type) {
                                is CoverPhotoCell ->
                                    activity.binding.indicatorView.selectModel("image_360")
                                is TitledPhotoCell ->
                                    activity.binding.indicatorView.selectModel("image")
                                is KidPhotoCell ->
                                    activity.binding.indicatorView.selectModel("image_kol")
                                is TextCell ->
                                    activity.binding.indicatorView.selectModel("image_plan")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every scroll step, so the tab and counter follow the first visible cell as it
     * changes.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        recyclerView.layoutManager?.let {
            when (it) {
                is LinearLayoutManager -> {
                    // Returns NO_POSITION (-1) when nothing is laid out; the lookup then gives no
                    // cell and nothing changes.
                    val firstItem = it.findFirstVisibleItemPosition()

                    val type = activity.imagesAdapter.currentList.getOrNull(firstItem)

                    when (type) {
                        is CoverPhotoCell -> {
                            activity.binding.indicatorView.selectModel("image_360")
                            // Covers come first, so the position is used directly; e.g. position 1
                            // with three covers shows "2/3".
                            activity.binding.indicator.text =
                                "${firstItem % activity.data360.size + 1}/${activity.data360.size}"
                        }
                        is TitledPhotoCell -> {
                            activity.binding.indicatorView.selectModel("image")
                            // Subtracts the covers ahead of this block; e.g. with 3 covers and 4
                            // photos, position 5 gives (5 - 3) % 4 + 1, shown as "3/4".
                            activity.binding.indicator.text =
                                "${(firstItem - activity.data360.size) % activity.dataImage.size + 1}/${activity.dataImage.size}"
                        }
                        is KidPhotoCell -> {
                            activity.binding.indicatorView.selectModel("image_kol")
                            // Offsets past both covers and titled photos; e.g. 2 covers, 3 photos
                            // and position 6 give an offset of 1, shown as "2/" and the KOL count.
                            activity.binding.indicator.text =
                                "${(firstItem - activity.data360.size - activity.dataImage.size) % activity.dataKOL.size + 1}/${activity.dataKOL.size}"
                        }
                        is TextCell -> {
                            activity.binding.indicatorView.selectModel("image_plan")
                            // Offsets past all three earlier blocks, so the first plan cell shows
                            // "1/" and the plan count.
                            activity.binding.indicator.text =
                                "${(firstItem - activity.data360.size - activity.dataImage.size - activity.dataKOL.size) % activity.dataPlan.size + 1}/${activity.dataPlan.size}"
                        }
                    }
                }
            }
        }
    }
}
