/*
 * Holds the item search parameter map, with pItemType, pageIndex and pageSize, and updates
 * pageIndex in place on every page move. Extra filters are merged through putAllParams. A true
 * REQUEST_IS_REMOVE_ALL flag in that input rebuilds the three defaults and drops everything else.
 */
package app.search

class ItemPager {
    private var pageIndex: Int = 1
    private var building: String = ""
    private var saleType: String = "S"

    private val params by lazy {
        LinkedHashMap<String, Any>().apply {
            put("pItemType", "P")
            put("pageIndex", pageIndex)
            put("pageSize", 20)
        }
    }

    fun getParamMap(): MutableMap<String, Any> {
        return getParams()
    }

    fun nextPage() {
        pageIndex++
        getParams()["pageIndex"] = pageIndex
    }

    fun previousPage() {
        if (pageIndex > 1) {
            pageIndex--
        }
        getParams()["pageIndex"] = pageIndex
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun getParams(): MutableMap<String, Any> {
        return params
    }

    fun reset(): MutableMap<String, Any> {
        resetPageIndex()
        // After reset the map holds no Building key, because the clear below also removes the
        // empty entry clearBuilding wrote.
        clearBuilding()
        getParams().clear()
        getParams().apply {
            put("pItemType", "P")
            put("pageIndex", pageIndex)
            put("pageSize", 20)
            remove("REQUEST_IS_REMOVE_ALL")
        }
        return getParams()
    }

    fun resetPageIndex() {
        pageIndex = 1
        getParams()["pageIndex"] = pageIndex
    }

    /**
     * Building stays in the map with an empty value rather than being removed.
     */
    fun clearBuilding() {
        building = ""
        getParams()["Building"] = building
    }

    fun putAllParams(map: Map<String, Any>) {
        val isRemoveAll = map["REQUEST_IS_REMOVE_ALL"] as? Boolean ?: false
        getParams().putAll(map)
        if (isRemoveAll) {
            reset()
        }
    }
}
