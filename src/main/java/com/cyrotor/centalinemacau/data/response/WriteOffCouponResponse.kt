/*
 * Moshi model carrying one required, non-null string read from the value key.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WriteOffCouponResponse(val value : String)
