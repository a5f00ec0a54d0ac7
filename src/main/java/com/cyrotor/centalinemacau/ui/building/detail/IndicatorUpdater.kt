/*
 * Sets up the image indicators once the image list is filled. It shows the position label and the
 * category selector, attaches an ImageScrollListener, and sets both from the first adapter cell.
 * Every call adds one more scroll listener.
 */
package com.cyrotor.centalinemacau.ui.building.detail

import app.adapter.Cell
import app.photo.cell.CoverPhotoCell
import app.photo.cell.KidPhotoCell
import app.photo.cell.TextCell
import app.photo.cell.TitledPhotoCell
import app.util.visible

internal class IndicatorUpdater(
    private val activity: BuildingDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        // 图片数量为0，直接返回
        if (activity.imageList.size == 0) return
        // 显示图片列表加载的下标
        activity.binding.indicator.visible()
        // 类型切换的指示器
        activity.binding.indicatorView.visible()
        // 设置图片列表监听事件
        activity.binding.primaryList.addOnScrollListener(
            ImageScrollListener(activity = activity)
        )
        // Reading index 0 assumes the adapter already holds at least one cell whenever imageList
        // is non-empty.
        val cell: Cell = activity.imagesAdapter.currentList[0]
        // 图片列表，设置要展示的模式和坐标
        if (cell is CoverPhotoCell) {
            activity.binding.indicatorView.selectModel("image_360")
            // The label always starts at 1 over the size of the first cell's category, for example
            // 1/3 with three data360 entries; a cell of any other type leaves the selector and
            // label unchanged.
            activity.binding.indicator.text = "1/${activity.data360.size}"
        } else if (cell is TitledPhotoCell) {
            activity.binding.indicatorView.selectModel("image")
            activity.binding.indicator.text = "1/${activity.dataImage.size}"
        } else if (cell is KidPhotoCell) {
            activity.binding.indicatorView.selectModel("image_kol")
            activity.binding.indicator.text = "1/${activity.dataKOL.size}"
        } else if (cell is TextCell) {
            activity.binding.indicatorView.selectModel("image_plan")
            activity.binding.indicator.text = "1/${activity.dataPlan.size}"
        }
    }
}
