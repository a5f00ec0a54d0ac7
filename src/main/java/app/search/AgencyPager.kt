/*
 * Builds paged request parameters for an agency search in one shared mutable map, rewriting its
 * pageIndex entry whenever the counter moves. The map is created on first access, with page size
 * and agency type stored as strings. Callers merge extra filters through putAllParams, and a true
 * REQUEST_IS_REMOVE_ALL flag in that input restores the defaults.
 */
package app.search

class AgencyPager {
    private var pageIndex: Int = 1
    private val params by lazy {
        LinkedHashMap<String, Any>().apply {
            put("pageIndex", pageIndex)
            put("pageSize", "20")
            put("AgencyType", "1")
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
        // The page index never drops below 1, so at page 1 this only writes the same value back.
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
        clearName()
        getParams().clear()
        getParams().apply {
            put("pageIndex", pageIndex)
            put("pageSize", "20")
            put("AgencyType", "1")
            remove("REQUEST_IS_REMOVE_ALL")
        }
        return getParams()
    }

    fun resetPageIndex() {
        pageIndex = 1
        getParams()["pageIndex"] = pageIndex
    }

    fun clearName() {
        getParams()["Name"] = ""
    }

    fun setName(temp: String) {
        getParams()["Name"] = temp
    }

    fun putAllParams(map: Map<String, Any>) {
        // A missing or non-Boolean flag counts as false.
        val isRemoveAll = map["REQUEST_IS_REMOVE_ALL"] as? Boolean ?: false
        getParams().putAll(map)
        if (isRemoveAll) {
            // The merge runs first, so reset then discards every merged entry, including the flag
            // itself.
            reset()
        }
    }
}
