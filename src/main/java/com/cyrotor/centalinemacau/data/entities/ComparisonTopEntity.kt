/*
 * Plain data holder whose Moshi JSON adapter is generated from the annotation; only image and name
 * are nullable.
 */
package com.cyrotor.centalinemacau.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComparisonTopEntity(
    val id: String,
    val image: String?,
    val name: String?,
    val type: String,
    val rent: String,
    val moRent: String,
    val price: String,
    val moPrice: String,
    val otherPrice: String
)
