/*
 * Builds agent search parameters as a fresh map on every getParamMap call, from the current page
 * counter and optional name. Editing a returned map has no effect on later calls.
 */
package app.search

class AgentPagingController {
    private var pageIndex = 1
    private var name: String? = null

    fun nextPage() {
        pageIndex++
    }

    fun previousPage() {
        if (pageIndex > 1) {
            pageIndex--
        }
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun getParamMap(): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("pageIndex", pageIndex)
            put("pageSize", 10)
            put("AgencyType", 1)
            put("flag", 1)
            // A null name leaves the Name key out entirely.
            name?.also {
                put("Name", it)
            }
        }
    }

    fun resetPageIndex() {
        pageIndex = 1
    }

    fun setName(name: String?) {
        this.name = name
    }
}
