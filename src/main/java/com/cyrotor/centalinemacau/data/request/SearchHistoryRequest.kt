/*
 * Describes one search made by the user, sent as a JSON object with capitalised keys.
 */
package com.cyrotor.centalinemacau.data.request

import app.util.KvStore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Four parameters have defaults. When the JSON lacks their keys, the generated adapter falls back
 * to these defaults, and UserKeyId and UserType are then read from KvStore at construction time,
 * with -1 passed as the fallback for UserType.
 */
@JsonClass(generateAdapter = true)
data class SearchHistoryRequest constructor(
	@param:Json(name = "ClassName")
	val className: String,
	
	/** 用戶搜索时间 */
	@param:Json(name = "CreateTime")
	val createTime: String,
	
	/** 默認值 search */
	@param:Json(name = "FunctionName")
	val functionName: String = "search",
	
	/** 手機ID號 */
	@param:Json(name = "PhoneID")
	val phoneID: String?,
	
	/** 默認值 Android */
	@param:Json(name = "PhoneType")
	val phoneType: String = "Android",
	
	@param:Json(name = "ShareDescr")
	val shareDescr: Int?,
	
	/** 用戶ID號 */
	@param:Json(name = "UserKeyId")
	val userKeyId: String = KvStore.getString("USER_KEY_ID"),
	
	/** APP用戶類型 */
	@param:Json(name = "UserType")
	val userType: Int = KvStore.getInt("USER_TYPE", -1),
	
	/** 用戶搜索的關鍵字 */
	@param:Json(name = "SearchContent")
	val searchContent: String,
)
