/*
 * Opens ImageBrowserActivity from the building detail activity. The intent carries, under the
 * PROPERTY_IMAGES key, the value that r_2.e returns for ApiConfig.propertyImages().
 */
package com.cyrotor.centalinemacau.ui.building.detail

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.cyrotor.centalinemacau.ui.building.detail.image.ImageBrowserActivity
import config.ApiConfig
import dh.r_2

class OpenImageBrowserAction(
    private val activity: BuildingDetailActivity
) : () -> Unit {
    override fun invoke() {
        openImageBrowser()
    }

    private fun openImageBrowser() {
        val context: Context = activity
        val bundle = bundleOf(
            "PROPERTY_IMAGES" to r_2.e(ApiConfig.propertyImages())
        )
        val intent = Intent(context, ImageBrowserActivity::class.java)
        // Copies every entry of the bundle into the intent's extras.
        bundle?.let(intent::putExtras)
        // Started from an activity context, so no new-task flag is needed.
        context.startActivity(intent)
    }
}
