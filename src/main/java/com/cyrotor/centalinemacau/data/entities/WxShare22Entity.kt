/*
 * Holds a Moshi-serializable building record with QR code, title, totals, unit, region, area,
 * staff and pictures.
 */
package com.cyrotor.centalinemacau.data.entities

import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WxShare22Entity(
    val qrCodeUrl: String,
    val buildingTitle: String,
    val buildingTotal: String,
    val unitNumber: String,
    val region: String,
    val staff: MutableList<StaffInfoHeader>? = arrayListOf(),
    val pics: MutableList<String>,
    val buildingArea: String?
)
