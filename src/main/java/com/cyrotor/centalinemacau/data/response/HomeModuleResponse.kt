/*
 * Holds one home-page module whose Object payload arrives untyped and is turned into a typed value
 * on demand. getRealData picks the target type from module. It writes the Map or List payload back
 * out as a JSON string through JSONObject, then parses that string again with a new Moshi instance
 * for every item. Modules 1, 3, 4, 5 and 7 yield lists and modules 6 and 8 yield a single object.
 * Every other module, and a null payload, ends in Unit.
 */
package com.cyrotor.centalinemacau.data.response

import org.json.JSONObject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * Moshi reads the untyped data property as Maps for JSON objects and Lists for arrays, which is
 * what the casts in getRealData expect; sort has no default, so the key must be present in the
 * JSON.
 */
@JsonClass(generateAdapter = true)
data class HomeModuleResponse(
    @Json(name = "Module")
    val module: Int?,

    @Json(name = "Name")
    val name: String?,

    @Json(name = "Object")
    val data: Any?,

    @Json(name = "Sort")
    val sort: Int
) {
    /**
     * Parses [data] into the type that belongs to [module]; gives Unit when nothing could be parsed.
     */
    fun getRealData(): Any {
        data?.let {
            when (module) {
                // Only parsing sits inside the try: a payload that is not a List, or an item that
                // is not a Map, throws ClassCastException out of getRealData.
                1 -> {
                    // Each item is parsed on its own and a failed item is dropped, so the list may
                    // be shorter than the payload or even empty, but it is never Unit.
                    return mutableListOf<HomeBannerResponse>().also { list ->
                        (it as List<*>).map { item ->
                            JSONObject(item as Map<*, *>).toString().let { str ->
                                Moshi.Builder().build().adapter(HomeBannerResponse::class.java).run {
                                    try {
                                        fromJson(str)
                                    } catch (e: Exception) {
                                        null
                                    }
                                }?.let { info ->
                                    list.add(info)
                                }
                            }
                        }
                    }
                }
                3 -> {
                    return mutableListOf<HomeTabResponse>().also { list ->
                        (it as List<*>).map { item ->
                            JSONObject(item as Map<*, *>).toString().let { str ->
                                Moshi.Builder().build().adapter(HomeTabResponse::class.java).run {
                                    try {
                                        fromJson(str)
                                    } catch (e: Exception) {
                                        null
                                    }
                                }?.let { info ->
                                    list.add(info)
                                }
                            }
                        }
                    }
                }
                4 -> {
                    return mutableListOf<HomeDiamondResponse>().also { list ->
                        (it as List<*>).map { item ->
                            JSONObject(item as Map<*, *>).toString().let { str ->
                                Moshi.Builder().build().adapter(HomeDiamondResponse::class.java).run {
                                    try {
                                        fromJson(str)
                                    } catch (e: Exception) {
                                        null
                                    }
                                }?.let { info ->
                                    list.add(info)
                                }
                            }
                        }
                    }
                }
                // Module 5 parses AdvertiseResponse items into a list, while module 6 below parses
                // a single AdvertiseResponse object.
                5 -> {
                    return mutableListOf<AdvertiseResponse>().also { list ->
                        (it as List<*>).map { item ->
                            JSONObject(item as Map<*, *>).toString().let { str ->
                                Moshi.Builder().build().adapter(AdvertiseResponse::class.java).run {
                                    try {
                                        fromJson(str)
                                    } catch (e: Exception) {
                                        null
                                    }
                                }?.let { info ->
                                    list.add(info)
                                }
                            }
                        }
                    }
                }
                6 -> {
                    // For the single-object modules a parse failure skips the return and falls
                    // through to return Unit.
                    JSONObject(it as Map<*, *>).toString().let { str ->
                        Moshi.Builder().build().adapter(AdvertiseResponse::class.java).run {
                            try {
                                fromJson(str)
                            } catch (e: Exception) {
                                null
                            }
                        }?.let { info ->
                            return info
                        }
                    }
                }
                7 -> {
                    return mutableListOf<HomeTransactionItemResponse>().also { list ->
                        (it as List<*>).map { item ->
                            JSONObject(item as Map<*, *>).toString().let { str ->
                                Moshi.Builder().build().adapter(HomeTransactionItemResponse::class.java).run {
                                    try {
                                        fromJson(str)
                                    } catch (e: Exception) {
                                        null
                                    }
                                }?.let { info ->
                                    list.add(info)
                                }
                            }
                        }
                    }
                }
                // Module 8 yields one HomeLiveInfo; an object like {"KeyId":"k"} gives
                // liveStreamingId "" and null for the other fields.
                8 -> {
                    JSONObject(it as Map<*, *>).toString().let { str ->
                        Moshi.Builder().build().adapter(HomeLiveInfo::class.java).run {
                            try {
                                fromJson(str)
                            } catch (e: Exception) {
                                null
                            }
                        }?.let { info ->
                            return info
                        }
                    }
                }
                else -> {}
            }
        }
        // Reached for a null payload, an unlisted module such as 2, or a failed single-object
        // parse, so callers must check the type of the result before casting it.
        return Unit
    }
}
