package app.filter

class SearchParams {

    private var pageIndex = 1
    var keyword = ""

    /**
     * The map is built on first access and captures pageIndex then; later page changes must write
     * the key explicitly, as nextPage, prevPage and resetPage do.
     */
    val params by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mutableMapOf<String, Any>(
            "pageIndex" to pageIndex,
            "pageSize" to 20
        )
    }

    fun nextPage() {
        pageIndex++
        params["pageIndex"] = pageIndex
    }

    fun prevPage() {
        if (pageIndex > 1) pageIndex--
        params["pageIndex"] = pageIndex
    }

    fun getType(): Any? {
        return params["type"]
    }

    fun getSubType(): Any? {
        return params["subType"]
    }

    fun resetPage() {
        pageIndex = 1
        params["pageIndex"] = pageIndex
    }

    fun clearKeyword() {
        keyword = ""
    }

    fun setType(temp: String) {
        params["type"] = temp
    }

    fun setSubType(temp: String) {
        params["subType"] = temp
    }

}
