/*
 * Opens the image browser screen from the building detail activity, handing it the value r_2.e
 * returns for ApiConfig's property images under the PROPERTY_IMAGES extra.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail

import android.content.Intent

import androidx.core.os.bundleOf

import config.ApiConfig
import com.cyrotor.centalinemacau.ui.building.detail.image.ImageBrowserActivity

import dh.r_2

internal class ImageBrowserOpener(
    private val activity: PrivateBuildingDetailActivity
) : () -> Unit {
    override fun invoke() {
        val context = activity
        val bundle = bundleOf(
            "PROPERTY_IMAGES" to r_2.e(ApiConfig.getPropertyImages())
        )
        val intent = Intent(context, ImageBrowserActivity::class.java)
        bundle?.let(intent::putExtras)
        context.startActivity(intent)
    }
}
