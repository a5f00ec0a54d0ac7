/*
 * Holds the request parameters for a search fixed to PropertyUsage "車位" with twenty results per
 * page. Each setter updates a private field and the matching key in params, a map built lazily
 * from the fields on first use. getParamMap and resetAndGetParams return that same live map, not a
 * copy.
 */
package app.search

/**
 * 車位搜索請求參數
 *
 */

internal class EstateSearchParams {

    // 當前頁
    private var pageIndex = 1

    private var building = ""

    private var saleType = "S"

    private var estateKeyId = ""

    val params: MutableMap<String, Any> by lazy {
        mutableMapOf(
            "IsPriceOut" to "false",
            "EstateKeyId" to estateKeyId,
            "pageIndex" to pageIndex,
            "pageSize" to 20,
            "SaleType" to saleType,
            "IsHotNum" to 0,
            "Building" to building,
            "PropertyUsage" to "車位"
        )
    }

    fun getParamMap(): MutableMap<String, Any> {
        return params
    }

    fun nextPage() {
        pageIndex++
        params["pageIndex"] = pageIndex
    }

    fun prevPage() {
        if (pageIndex > 1) pageIndex--
        params["pageIndex"] = pageIndex
    }

    fun getOrderBy(): String {
        return params["OrderBy"].toString()
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun getSaleType(): String {
        return saleType
    }

    /**
     * Clears every key, including those merged by applyParams, then restores the defaults with
     * page 1 and an empty building. The current estateKeyId and saleType are kept.
     */
    fun resetAndGetParams(): Map<String, Any> {
        resetPageIndex()
        resetBuilding()
        params.run {
            clear()
            this["IsPriceOut"] = "false"
            this["EstateKeyId"] = estateKeyId
            this["pageIndex"] = pageIndex
            this["pageSize"] = 20
            this["SaleType"] = saleType
            this["IsHotNum"] = 0
            this["Building"] = building
            this["PropertyUsage"] = "車位"
            remove("REQUEST_IS_REMOVE_ALL")
        }
        return params
    }

    fun resetPageIndex() {
        pageIndex = 1
        params["pageIndex"] = pageIndex
    }

    fun resetBuilding() {
        building = ""
        params["Building"] = ""
    }

    fun setEstateKeyId(type: String) {
        estateKeyId = type
        params["EstateKeyId"] = estateKeyId
    }

    fun setSaleType(type: String) {
        // Any text containing 租 becomes "R"; failing that, text containing 售 becomes "S". Other
        // text keeps the previous sale type.
        if (type == "租" || type == "R" || type.contains("租")) {
            saleType = "R"
        } else if (type == "售" || type == "S" || type.contains("售")) {
            saleType = "S"
        }
        params["SaleType"] = saleType
    }

    fun setBuilding(temp: String) {
        building = temp
        params["Building"] = building
    }

    fun applyParams(map: Map<String, Any>) {
        // Merged keys change only the map, so a pageIndex or SaleType passed here does not reach
        // nextPage or getSaleType. A Boolean true under REQUEST_IS_REMOVE_ALL discards the merge
        // at once.
        val isRemoveAll = map["REQUEST_IS_REMOVE_ALL"] as? Boolean ?: false
        params.putAll(map)
        if (isRemoveAll) resetAndGetParams()
    }

}
