/*
 * Parcelable record decoded from JSON with a title, five optional ans_ strings, a required
 * correct_ans, a multians flag and NO. Only userAnswer is a var, so it can change after decoding.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class QuestionResponse(
	val title: String?,
	val ans_1: String?,
	val ans_2: String?,
	val ans_3: String?,
	val ans_4: String?,
	val ans_5: String?,
	@Json(name = "correct_ans")
	val correctAns: String,
	@Json(name = "multians")
	val multiAns: Boolean,
	val NO: Int,
	@Json(name = "UserAnswer")
	var userAnswer: String?
): Parcelable
