/*
 * Keeps one lazily built parameter map for estate name searches, and copies pageIndex and
 * EstateName into it whenever a page move or the matching setter runs. Extra filters are merged
 * through putAllParams, where a true REQUEST_IS_REMOVE_ALL flag restores the defaults.
 * getFilteredParams returns a copy with string "null" values removed.
 */
package app.search

class EstateNamePager {
    private var pageIndex = 1
    private var estateName = ""
    private val params by lazy {
        LinkedHashMap<String, Any>().apply {
            put("pageIndex", pageIndex)
            put("pageSize", 20)
            put("EstateName", estateName)
            put("IsMainUnit", false)
        }
    }

    /**
     * Removals go to the copy while the live key set is iterated, so the loop never modifies the
     * map it walks; for example {EstateName="null", pageSize=20} yields {pageSize=20}.
     */
    fun getFilteredParams(): Map<String, Any> {
        val newParams = mutableMapOf<String, Any>()
        newParams.putAll(getParams())
        getParams().keys.forEach { it ->
            getParams()[it]?.let { one ->
                // Drop entries whose value is the literal string "null"
                if (one is String && one == "null") {
                    newParams.remove(it)
                }
            }
        }
        return newParams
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
     * The current estateName is kept, while CoordinateKeyId and all merged filters are dropped.
     */
    fun reset(): MutableMap<String, Any> {
        resetPageIndex()
        getParams().clear()
        getParams().apply {
            put("pageIndex", pageIndex)
            put("pageSize", 20)
            put("EstateName", estateName)
            put("IsMainUnit", false)
            remove("REQUEST_IS_REMOVE_ALL")
        }
        return getParams()
    }

    fun resetPageIndex() {
        pageIndex = 1
        getParams()["pageIndex"] = pageIndex
    }

    fun setEstateName(temp: String) {
        estateName = temp
        getParams()["EstateName"] = estateName
    }

    fun setCoordinateKeyId(s: String?) {
        // A null id leaves any earlier CoordinateKeyId in place.
        s?.also {
            getParams()["CoordinateKeyId"]=it
        }
    }

    fun putAllParams(map: Map<String, Any>) {
        val isRemoveAll = map["REQUEST_IS_REMOVE_ALL"] as? Boolean ?: false
        getParams().putAll(map)
        if (isRemoveAll) {
            reset()
        }
    }
}
