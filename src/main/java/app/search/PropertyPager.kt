/*
 * Keeps the parameter map for property title searches with a page size of 20. pageIndex and
 * PropertyTitle in the map are updated whenever a page move or the title setter runs. putAllParams
 * merges extra filters, and a true REQUEST_IS_REMOVE_ALL flag rebuilds the map from the current
 * counter and title.
 */
package app.search

class PropertyPager {
    private var pageIndex: Int = 1
    private var propertyTitle: String = ""

    private val params by lazy {
        LinkedHashMap<String, Any>().apply {
            put("pageIndex", pageIndex)
            put("pageSize", 20)
            put("PropertyTitle", propertyTitle)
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

    /**
     * Multiplies the 1-based page by 20, so page 1 gives 20 and page 3 gives 60, the item count
     * through the end of the current page.
     */
    fun getOffset() = pageIndex * 20

    /**
     * The title set earlier survives, while all merged filters are dropped.
     */
    fun reset(): MutableMap<String, Any> {
        resetPageIndex()
        getParams().clear()
        getParams().apply {
            put("pageIndex", pageIndex)
            put("pageSize", 20)
            put("PropertyTitle", propertyTitle)
            remove("REQUEST_IS_REMOVE_ALL")
        }
        return getParams()
    }

    fun resetPageIndex() {
        pageIndex = 1
        getParams()["pageIndex"] = pageIndex
    }

    fun setPropertyTitle(temp: String) {
        propertyTitle = temp
        getParams()["PropertyTitle"] = propertyTitle
    }

    fun putAllParams(map: Map<String, Any>) {
        val isRemoveAll =
            map["REQUEST_IS_REMOVE_ALL"] as? Boolean ?: false
        getParams().putAll(map)
        if (isRemoveAll) {
            reset()
        }
    }
}
