/*
 * Picks one of the building's images and shares it according to the share type. Type 2 shows the
 * share dialog with link content, type 3 saves the image at that path to the gallery, and any
 * other type shares a web page using the loaded bitmap.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import app.buildinglist.BuildingPropertyCell
import app.util.loadBitmap
import app.util.saveImageToGallery
import app.util.shareWebPageDefaults
import app.util.toShareLinkContent

internal class ShareImageTask(
    private val cell: BuildingPropertyCell,
    private val activity: SchoolFilterBuildingActivity,
    private final val shareType: Int,
    private val shareUrl: String?,
    private val shareName: String,
    private val imageIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        run()
    }

    fun run() {
        val imgs = cell.buildingProperty.imgs
        // A null or empty image list, or an index outside 0 until size, falls back to an empty
        // path; for example, index 3 with 3 images is out of range.
        val path = if (imgs == null || imgs.isEmpty() || imageIndex < 0 || imageIndex >= imgs.size) "" else imgs[imageIndex]?.path ?: ""
        // The bitmap is loaded for every type, but only the last branch uses it.
        val loadBitmap = loadBitmap(activity, path)
        val i = this.shareType
        if (i == 2) {
            activity.shareDialog.show(toShareLinkContent(activity, shareUrl))
        } else if (i == 3) {
            saveImageToGallery(activity, activity, path, shareName, shareUrl, activity.permissionForFragmentResultFactory)
        } else {
            activity.shareWebPageDefaults(loadBitmap, shareName, "", shareUrl, i)
        }
    }
}
