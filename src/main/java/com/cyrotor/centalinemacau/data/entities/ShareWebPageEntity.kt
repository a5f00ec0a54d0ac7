/*
 * Carries a web page for sharing: its link, title, description and image path, all optional.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareWebPageEntity(
        val url: String?,
        val title: String?,
        val description: String?,
        val imagePath: String?
)
