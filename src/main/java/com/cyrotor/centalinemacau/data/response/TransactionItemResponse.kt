/*
 * Describes one transaction record, with @Json binding each capitalised wire key such as "TxDate"
 * or "AvgPrice" to its camel-case property.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so any missing or null key decodes as null. Numeric amounts arrive
 * as Double and Status as Int, while FArea is kept as a string.
 */
@JsonClass(generateAdapter = true)
data class TransactionItemResponse(
  @Json(name = "ID")
  val id: String?,
  @Json(name = "Name")
  val name: String?,
  @Json(name = "PropType")
  val propType: String?,
  @Json(name = "BuiltArea")
  val builtArea: Double?,
  @Json(name = "Total")
  val total: Double?,
  @Json(name = "FArea")
  val fArea: String?,
  @Json(name = "District")
  val district: String?,
  @Json(name = "PropName")
  val propName: String?,
  @Json(name = "AvgPrice")
  val avgPrice: Double?,
  @Json(name = "FileType")
  val fileType: String?,
  @Json(name = "TxDate")
  val txDate: String?,
  @Json(name = "SourceFrom")
  val sourceFrom: String?,
  @Json(name = "Memo")
  val memo: String?,
  @Json(name = "CreateAt")
  val createAt: String?,
  @Json(name = "CreateBy")
  val createBy: String?,
  @Json(name = "Status")
  val status: Int?,
)
