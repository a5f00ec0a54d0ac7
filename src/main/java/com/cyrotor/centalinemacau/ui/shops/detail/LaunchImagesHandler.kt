/*
 * Configures a launch so that its returned intent goes to ImagesIndexIntentHandler, which moves
 * the gallery to the returned image.
 */
package com.cyrotor.centalinemacau.ui.shops.detail

import app.binding.DetailLayoutBinding
import launcher.LaunchScope

class LaunchImagesHandler(
    private val activity: ShopsDetailActivity,
    private val binding: DetailLayoutBinding
) : Function1<LaunchScope, Unit> {

    override fun invoke(scope: LaunchScope) {
        scope.onResult(ImagesIndexIntentHandler(activity, binding))
    }
}
