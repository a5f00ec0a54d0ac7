/*
 * Holds one article record decoded from JSON with Moshi, where each property is bound to a
 * PascalCase JSON key through its Json annotation. Every property is nullable and has no default,
 * so a key that is absent or null decodes to null. Properties typed Any? accept any JSON value,
 * which Moshi reads as a String, Double, Boolean, List, Map or null.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set to true, Moshi's code generation builds a dedicated adapter for this
 * class instead of relying on reflection. That adapter must be available wherever this type is
 * parsed.
 */
@JsonClass(generateAdapter = true)
data class ArticleResponse(
    @Json(name = "ArContent") val arContent: String?,
    @Json(name = "ArTop") val arTop: Int?,
    @Json(name = "ArTopDate") val arTopDate: Any?,
    @Json(name = "Area") val area: Any?,
    @Json(name = "Author") val author: String?,
    @Json(name = "Code") val code: String?,
    @Json(name = "CreateAt") val createAt: String?,
    @Json(name = "CreateBy") val createBy: String?,
    @Json(name = "CurrentUrl") val currentUrl: String?,
    @Json(name = "DtoDocument") val dtoDocument: Any?,
    @Json(name = "Expired") val expired: Any?,
    @Json(name = "ImageTitles") val imageTitles: List<String>?,
    @Json(name = "Images") val images: List<String>?,
    @Json(name = "IsDelete") val isDelete: Int?,
    @Json(name = "IsFavorite") val isFavorite: Boolean?,
    @Json(name = "JobTitle") val jobTitle: String?,
    @Json(name = "Memo") val memo: String?,
    @Json(name = "ModifiedAt") val modifiedAt: String?,
    @Json(name = "ModifiedBy") val modifiedBy: String?,
    @Json(name = "OrderByNo") val orderByNo: Any?,
    @Json(name = "Remark") val remark: String?,
    @Json(name = "SEO_Description") val sEODescription: String?,
    @Json(name = "SEO_Keywords") val sEOKeywords: String?,
    @Json(name = "SEO_Title") val sEOTitle: Any?,
    @Json(name = "StaffNo") val staffNo: Any?,
    @Json(name = "Status") val status: Int?,
    @Json(name = "Title") val title: String?,
    @Json(name = "Type") val type: String?,
    @Json(name = "UpdateStatusAt") val updateStatusAt: String?,
    @Json(name = "UpdateStatusBy") val updateStatusBy: String?,
    @Json(name = "VideoPath") val videoPath: String?
)
