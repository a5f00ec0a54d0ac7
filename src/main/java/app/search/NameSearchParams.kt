/*
 * Holds the paged request parameters for a name search with fixed type "1" and Nature "PW".
 * Setters update both a private field and the lazily built params map. Callers receive that same
 * map rather than a copy.
 */
package app.search

/**
 * 按名稱搜索請求參數
 *
 */

class NameSearchParams {

    // 當前頁
    private var pageIndex = 1

    private var name = ""

    val params: MutableMap<String, Any> by lazy {
        mutableMapOf(
            "pageIndex" to pageIndex,
            "pageSize" to 20,
            "type" to "1",
            "Nature" to "PW",
            "Name" to name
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

    /**
     * Drops any merged keys and returns to page 1 with an empty Name.
     */
    fun resetAndGetParams(): Map<String, Any> {
        resetPageIndex()
        resetName()
        params.run {
            clear()
            this["pageIndex"] = pageIndex
            this["pageSize"] = 20
            this["type"] = "1"
            this["Nature"] = "PW"
            this["Name"] = name
            remove("REQUEST_IS_REMOVE_ALL")
        }
        return params
    }

    fun resetPageIndex() {
        pageIndex = 1
        params["pageIndex"] = pageIndex
    }

    fun resetName() {
        name = ""
        params["Name"] = ""
    }

    fun setName(temp: String) {
        name = temp
        params["Name"] = name
    }

    fun applyParams(map: Map<String, Any>) {
        // A Boolean true under REQUEST_IS_REMOVE_ALL undoes the merge. Merged pageIndex or Name
        // values do not reach the private fields.
        val isRemoveAll = map["REQUEST_IS_REMOVE_ALL"] as? Boolean ?: false
        params.putAll(map)
        if (isRemoveAll) resetAndGetParams()
    }

}
