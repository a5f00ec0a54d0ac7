/*
 * Pairs a total count with an optional list of E results.
 */
package com.cyrotor.centalinemacau.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseResultHeader <E> (
        val total: Int,
        val result: List<E> ?
)
