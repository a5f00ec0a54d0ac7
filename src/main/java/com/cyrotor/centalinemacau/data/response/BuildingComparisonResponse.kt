/*
 * Holds one decoded JSON record with estate, unit, area, price, rent, image, staff-contact and SEO
 * fields, deserialized through Moshi. The record has no behaviour of its own: Moshi reads the
 * response body, matches each JSON key against the @Json names below, and builds the object
 * through its primary constructor. Every property is nullable, so an absent key or a JSON null
 * yields null instead of a failure, and callers must null-check every field they read.
 */
package com.cyrotor.centalinemacau.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingComparisonResponse(
    @Json(name = "ActivityImg") val activityImg: String?,
    @Json(name = "AddressInfo") val addressInfo: Any?,

    @Json(name = "AvgPrice") val avgPrice: Double?,
    @Json(name = "AvgRent") val avgRent: Double?,

    @Json(name = "Bigdistnam") val bigDistNam: String?,
    @Json(name = "Branch") val branch: Any?,
    @Json(name = "BranchPhone") val branchPhone: String?,
    @Json(name = "Building") val building: String?,                 //楼栋
    @Json(name = "BuildingArea") val buildingArea: String?,         //建筑面积
    @Json(name = "BuildingType") val buildingType: Any?,            //楼房类别
    @Json(name = "BuildingUnit") val buildingUnit: String?,         //楼宇座号
    @Json(name = "ChangeRate") val changeRate: Any?,
    @Json(name = "ChangeStatusAt") val changeStatusAt: String?,
    @Json(name = "CheckRemark") val checkRemark: String?,
    @Json(name = "CheckedAt") val checkedAt: String?,
    @Json(name = "CheckedBy") val checkedBy: Any?,
    @Json(name = "CollectionNumber") val collectionNumber: Int?,
    @Json(name = "Content") val content: String?,
    @Json(name = "CountF") val countF: Int?,
    @Json(name = "CountT") val countT: Int?,
    @Json(name = "CountW") val countW: Int?,
    @Json(name = "CountY") val countY: Int?,
    @Json(name = "CreateBy") val createBy: Any?,
    @Json(name = "CreateDateTime") val createDateTime: String?,
    @Json(name = "CurrentUrl") val currentUrl: String?,
    @Json(name = "DecorationSituation") val decorationSituation: String?,//装修情况
    @Json(name = "District") val district: String?,  //地区
    @Json(name = "EChatCount") val eChatCount: Any?,
    @Json(name = "EstateKeyId") val estateKeyId: String?,//楼盘ID
    @Json(name = "EstateName") val estateName: String?, //楼盘名称
    @Json(name = "FinalValue") val finalValue: Any?,
    @Json(name = "FirstFloor") val firstFloor: String?,
    @Json(name = "Floors") val floors: Int?,
    @Json(name = "GardenArea") val gardenArea: Any?,
    @Json(name = "GoogleLat") val googleLat: Any?,
    @Json(name = "GoogleLong") val googleLong: Any?,
    @Json(name = "GrossArea") val grossArea: Double?,   //建筑面积
    @Json(name = "HouseDirection") val houseDirection: String?, //房屋朝向
    @Json(name = "Id") val id: Int?,
    @Json(name = "ImgCount") val imgCount: Int?,
    @Json(name = "Imgs") val imgs: List<BuildingImage>?,
    @Json(name = "IsCheck") val isCheck: Int?,//是否已验证
    @Json(name = "IsFavorite") val isFavorite: Boolean?,
    @Json(name = "IsHot") val isHot: Boolean?,
    @Json(name = "ManagementFee") val managementFee: Any?,
    @Json(name = "MoPrice") val moPrice: Double?,
    @Json(name = "MoRent") val moRent: Double?,

    @Json(name = "MonthlyPrice") val monthlyPrice: String?,
    @Json(name = "OriginalValue") val originalValue: Any?,
    @Json(name = "OtherHighlights") val otherHighlights: Any?,
    @Json(name = "pItemType") val pItemType: String?,
    @Json(name = "Parking") val parking: String?,//停车位
    @Json(name = "Peoples") val peoples: Any?,
    @Json(name = "Phone") val phone: String?,
    @Json(name = "PosX") val posX: String?,
    @Json(name = "PosY") val posY: String?,
    @Json(name = "Price") val price: Double?,
    @Json(name = "PriceAdvantage") val priceAdvantage: Any?,
    @Json(name = "PropertyAttribute") val propertyAttribute: Any?,
    @Json(name = "PropertyNo") val propertyNo: String?,
    @Json(name = "PropertyRightNature") val propertyRightNature: Any?,
    @Json(name = "PropertySituation") val propertySituation: Any?,
    @Json(name = "PropertyTag") val propertyTag: Any?,
    @Json(name = "PropertyType") val propertyType: Any?,
    @Json(name = "PropertyType2") val propertyType2: String?,
    @Json(name = "PropertyUsage") val propertyUsage: String?,
    @Json(name = "Remark") val remark: String?,
    @Json(name = "Rent") val rent: Double?,
    @Json(name = "RentalReason") val rentalReason: String?,
    @Json(name = "RoomNumber") val roomNumber: String?,
    @Json(name = "SEO_Description") val SEODescription: String?,
    @Json(name = "SEO_Keywords") val SEOKeywords: String?,
    @Json(name = "SEO_Title") val SEOTitle: String?,
    @Json(name = "SalableArea") val salableArea: String?,   //实用面积
    @Json(name = "SalesMan") val salesMan: Any?,
    @Json(name = "SellType") val sellType: String?,//售卖类型
    @Json(name = "ShopsList") val shopsList: Any?,
    @Json(name = "Sort") val sort: Int?,
    @Json(name = "SourceKeyId") val sourceKeyId: String?,
    @Json(name = "Staff") val staff: Any?,
    @Json(name = "Staff_Email") val staffEmail: String?,
    @Json(name = "StaffName") val staffName: String?,
    @Json(name = "StaffPhoto") val staffPhoto: Any?,
    @Json(name = "StaircaseType") val staircaseType: Any?,
    @Json(name = "TotalFloor") val totalFloor: Int?,
    @Json(name = "Trust_Type") val trustType: Int?,//信托类型
    @Json(name = "Unit") val unit: Any?,
    @Json(name = "video") val video: Any?,
    @Json(name = "VideoList") val videoList: Any?,
    @Json(name = "WhatsAppCount") val whatsAppCount: Any?
)
