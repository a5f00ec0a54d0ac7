/*
 * Holds a single string from a JSON value field that may be null or absent.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponBackgroundImageResponse(val value: String?)
