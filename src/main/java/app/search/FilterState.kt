package app.search

/**
 * 樓盤列表搜索請求參數: the building list's request, built from its menus, its search text and the
 * screen it was opened from; 20 buildings a page.
 */
class FilterState {

    private var pageIndex = 1

    private var saleType = "S"

    private var keyword = ""

    /**
     * Seeded from the fields' first values (page 1, sale type S). Each setter writes both the
     * field and the map.
     */
    private val params: MutableMap<String, Any> = mutableMapOf(
        "pageIndex" to pageIndex,
        "pageSize" to 20,
        "SaleType" to saleType,
    )

    fun getParams(): MutableMap<String, Any> = params

    fun getPageIndex(): Int = pageIndex

    fun getSaleType(): String = saleType

    fun getKeyword(): String = keyword

    /** 表格或列表: the layout the list asks for, "" for the plain list. */
    fun getDisplayType(): String = params["RequestFormat"]?.toString() ?: ""

    fun nextPage() {
        pageIndex++
        params["pageIndex"] = pageIndex
    }

    fun previousPage() {
        // Never goes below 1. At page 1 the map is still rewritten with 1.
        if (pageIndex > 1) pageIndex--
        params["pageIndex"] = pageIndex
    }

    fun resetPage() {
        pageIndex = 1
        params["pageIndex"] = pageIndex
    }

    /** Accepts the label or the code: any text with 租 gives R, any with 售 gives S. */
    fun setRentalType(type: String) {
        // The code is checked before the label, so "出租" gives R. Any other text keeps the current
        // type and still writes it.
        if (type == "R" || type.contains("租")) saleType = "R"
        else if (type == "S" || type.contains("售")) saleType = "S"
        params["SaleType"] = saleType
    }

    fun setKeyword(text: String) {
        keyword = text
        params["Building"] = text
    }

    fun clearKeyword() {
        keyword = ""
        params.remove("Building")
    }

    fun setEstateKeyId(keyId: String) {
        params["EstateKeyId"] = keyId
    }

    fun setSchoolKeyId(keyId: String?) {
        if (keyId.isNullOrEmpty()) params.remove("SchoolKeyId") else params["SchoolKeyId"] = keyId
    }

    /** A menu's values join the request; "remove all" clears the menus' values and the page. */
    fun updateParams(map: Map<String, Any>) {
        params.putAll(map)
        // The flag only signals remove-all and never goes out as a request parameter.
        params.remove("REQUEST_IS_REMOVE_ALL")
        // reset() runs after putAll, so on remove-all the menu values just added are dropped too.
        // Only the kept keys survive.
        if (map["REQUEST_IS_REMOVE_ALL"] == true) reset()
        resetPage()
    }

    /** Back to the first page of the screen's own request: sale type, search text and estate stay. */
    fun reset() {
        // Read before clear(), because the estate and school ids live only in the map.
        val estate = params["EstateKeyId"]
        val school = params["SchoolKeyId"]
        params.clear()
        params["pageSize"] = 20
        params["SaleType"] = saleType
        if (keyword.isNotEmpty()) params["Building"] = keyword
        estate?.let { params["EstateKeyId"] = it }
        school?.let { params["SchoolKeyId"] = it }
        // Puts back pageIndex, which clear() removed.
        resetPage()
    }
}
