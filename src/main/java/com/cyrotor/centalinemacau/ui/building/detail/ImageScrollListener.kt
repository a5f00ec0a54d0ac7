/*
 * Keeps the category selector and the position label in step with the image list as it scrolls.
 * The code reads the adapter list as four runs in this order: CoverPhotoCell, TitledPhotoCell,
 * KidPhotoCell and TextCell. The sizes of data360, dataImage, dataKOL and dataPlan give the
 * lengths of those runs. onScrolled updates both the selector and the label on every scroll step,
 * while onScrollStateChanged only reselects the category once scrolling has settled.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell

class ImageScrollListener(
    private val activity: BuildingDetailActivity,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the settled position matters here, and the label text is left to onScrolled.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.layoutManager?.run {
                if (this is LinearLayoutManager) {
                    // Without a LinearLayoutManager no position is read; a position of -1 (nothing
                    // visible) gives no cell, as onScrolled checks the bounds.
                    val cell = activity.imagesAdapter.currentList.getOrNull(findFirstVisibleItemPosition())
                    if (cell is CoverPhotoCell) {
                        activity.binding.indicatorView.selectModel("image_360")
                    } else if (cell is TitledPhotoCell) {
                        activity.binding.indicatorView.selectModel("image")
                    } else if (cell is KidPhotoCell) {
                        activity.binding.indicatorView.selectModel("image_kol")
                    } else if (cell is TextCell) {
                        activity.binding.indicatorView.selectModel("image_plan")
                    }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        recyclerView.layoutManager?.run {
            if (this is LinearLayoutManager) {
                // findFirstVisibleItemPosition returns -1 when no item is visible, which the
                // bounds check below rejects.
                val index = findFirstVisibleItemPosition()
                // 图片列表，设置要展示的模式和坐标
                // 因为360，图片，戶型图，kol就4个，如果不断的滑动超过了一圈，就从头开始算=用取余做。
                if (index >= 0 && index < activity.imagesAdapter.currentList.size) {
                    val cell: Cell = activity.imagesAdapter.currentList[index]
                    if (cell is CoverPhotoCell) {
                        activity.binding.indicatorView.selectModel("image_360")
                        // Cover cells start the list, so the index needs no offset; with 3 data360
                        // entries, index 1 shows 2/3.
                        activity.binding.indicator.text =
                            "${(index % activity.data360.size) + 1}/${activity.data360.size}"
                    } else if (cell is TitledPhotoCell) {
                        activity.binding.indicatorView.selectModel("image")
                        // Subtract the cover run to get a position within the titled run; with
                        // data360 size 3 and dataImage size 5, index 4 gives newIndex 1 and the
                        // label 2/5.
                        val newIndex = index - activity.data360.size
                        activity.binding.indicator.text =
                            "${(newIndex % activity.dataImage.size) + 1}/${activity.dataImage.size}"
                    } else if (cell is KidPhotoCell) {
                        activity.binding.indicatorView.selectModel("image_kol")
                        // With sizes 3 and 5 ahead of it, index 9 gives newIndex 1 within the
                        // dataKOL run.
                        val newIndex = index - activity.data360.size - activity.dataImage.size
                        activity.binding.indicator.text =
                            "${(newIndex % activity.dataKOL.size) + 1}/${activity.dataKOL.size}"
                    } else if (cell is TextCell) {
                        activity.binding.indicatorView.selectModel("image_plan")
                        // With runs of 3, 5 and 2 ahead of it, index 10 gives newIndex 0, so the
                        // label shows 1 over the dataPlan size.
                        val newIndex =
                            index - activity.data360.size - activity.dataImage.size - activity.dataKOL.size
                        activity.binding.indicator.text =
                            "${(newIndex % activity.dataPlan.size) + 1}/${activity.dataPlan.size}"
                    }
                }
            }
        }
    }

}
