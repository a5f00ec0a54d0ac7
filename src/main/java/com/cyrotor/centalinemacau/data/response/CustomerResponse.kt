/*
 * Holds one customer record as it comes from JSON under capitalized keys, with every field
 * nullable so absent or null keys decode without error. Parcelize lets the record travel inside
 * Android Bundles and Intents, and imAccount turns it into the ChatAccount used by chat.
 */
package com.cyrotor.centalinemacau.data.response

import android.os.Parcelable
import com.cyrotor.centalinemacau.ui.chat.detail.ChatAccount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CustomerResponse(
	@Json(name = "Favorite")
	val favorite: Int?,
	@Json(name = "HeaderImg")
	val headerImg: String?,
	@Json(name = "IMaccid")
	val iMAccid: String?,
	@Json(name = "IMtoken")
	val iMToken: String?,
	@Json(name = "IPhoneNumber")
	val iPhoneNumber: String?,
	@Json(name = "KeyId")
	val keyId: String?,
	@Json(name = "MineCode")
	val mineCode: String?,
	@Json(name = "MobileArea")
	val mobileArea: String?,
	@Json(name = "MobileNumber")
	val mobileNumber: String?,
	@Json(name = "Name")
	val name: String?,
	@Json(name = "Notsyn")
	val notSyn: Boolean?,
	@Json(name = "Notused")
	val notUsed: Int?,
	@Json(name = "SuperiorCode")
	val superiorCode: String?,
	@Json(name = "WeChat")
	val weChat: String?,
	@Json(name = "Whole")
	val whole: Int?,
	@Json(name = "CreateDateTime")
	val createDateTime: String?,
	@Json(name = "SourceName")
	val sourceName: String?
) : Parcelable {
	/**
	 * Null IMaccid or Name become empty strings, so ChatAccount always gets non-null text; for
	 * example IMaccid "a1" with no Name gives ChatAccount("a1", "").
	 */
	fun imAccount() = ChatAccount(iMAccid?:"", name?:"")

}
