/*
 * Immutable set of property comparison fields decoded from JSON by Moshi; areas, prices and countU
 * stay strings, while countF and countT are Ints.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter matches JSON keys to property names, except bigDistNam, which reads
 * "bigdistnam"; no field is nullable or defaulted, so a missing or null key fails decoding.
 */
@JsonClass(generateAdapter = true)
data class ComparisonBottomRightEntity(
    val id: String,
    val grossArea: String,
    val avgPrice: String,
    val countF: Int,
    val countT: Int,
    val houseDirection: String,
    val floors: String,
    val totalFloor: String,
    val decorationSituation: String,
    val propertyType2: String,
    @Json(name = "bigdistnam") val bigDistNam: String,
    val district: String,
    val activityImg: String,
    val monthlyPrice: String,
    val pmc: String,
    val countU: String,
    val developers: String,
    val builder: String,
    val minArea: String,
    val maxArea: String,
    val deliveryConditions: String,
    val salesConditions: String,
    val address: String,
    val characteristic: String,
    val type: String
)
