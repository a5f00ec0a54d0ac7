/*
 * Acts on a result code using the activity's share URL: code 2 shows share link content, code 3
 * saves to the gallery, and any other code does nothing.
 */
package com.cyrotor.centalinemacau.ui.estatebook.detail

import app.util.SaveToGalleryHelper
import app.util.toShareLinkContent

class PermissionResultHandler(
    private val activity: EstateBookDetailActivity,
    private val path: String?,
    private val fileName: String?
) : (Int) -> Unit {
    fun handlePermissionResult(permissionCode: Int) {
            when (permissionCode) {
                2 -> {
                    // A null or empty share URL skips the action for either code.
                    activity.shareUrl?.takeIf { it.isNotEmpty() }?.let {
                        activity.presenter.show(toShareLinkContent(activity, it))
                    }

                }

                3 -> {
                    activity.shareUrl?.takeIf { it.isNotEmpty() }?.let {
                        SaveToGalleryHelper.saveToGallery(
                            activity,
                            activity,
                            path ?: "",
                            fileName.orEmpty(),
                            it,
                            activity.permissionForFragmentResultFactory
                        )
                    }

                }
            }
        }

    override fun invoke(p1: Int) {
        handlePermissionResult(p1)
    }
}
