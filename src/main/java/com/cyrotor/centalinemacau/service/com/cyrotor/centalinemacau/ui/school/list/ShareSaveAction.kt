/*
 * Finishes a share once a bitmap is available. Type 2 shows the share dialog with link content,
 * type 3 saves the bitmap to the gallery, and any other type shares a web page with the bitmap,
 * name and description.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.school.list

import android.graphics.Bitmap
import app.util.saveBitmapToGallery
import app.util.shareWebPageDefaults
import app.util.toShareLinkContent
import kotlin.jvm.internal.Ref

internal class ShareSaveAction(
    private final val shareType: Int,
    private val activity: SchoolFilterBuildingActivity,
    private val shareUrl: String?,
    private val shareName: String?,
    // read when the action runs, not when it is created
    private val bitmap: Ref.ObjectRef<Bitmap?>,
    private val description: String?
) : Function0<Unit> {
    override fun invoke() {
        run()
    }

    fun run() {
        val i = this.shareType
        if (i == 2) {
            activity.shareDialog.show(toShareLinkContent(activity, shareUrl))
        } else if (i != 3) {
            activity.shareWebPageDefaults(bitmap.element, shareName, description, shareUrl, i)
        } else if (shareName != null && shareUrl != null) {
            saveBitmapToGallery(activity, activity, bitmap.element, shareName, shareUrl, activity.permissionForFragmentResultFactory)
        }
    }
}
