package app.search

/**
 * The agent list's request: the menus' values, the searched name and the page, 20 agents a page.
 */
class SearchListController {

    private var page = 1

    private val params: MutableMap<String, Any> = mutableMapOf()

    /** A fresh map each call: the menus' values, then Name, pageIndex and pageSize. */
    fun getParamsMap(): MutableMap<String, Any> = params.toMutableMap().apply {
        put("pageIndex", page)
        put("pageSize", 20)
    }

    fun getPage(): Int = page

    fun setSearchText(text: String) {
        params["Name"] = text
        page = 1
    }

    fun clearSearch() {
        params.remove("Name")
        page = 1
    }

    /** Pull-to-refresh: back to page 1. */
    fun refresh() {
        page = 1
    }

    fun loadMore() {
        page++
    }

    /** A failed load-more asks for the same page again next time. */
    fun retry() {
        // Stops at 1, so a failed first page stays on page 1.
        if (page > 1) page--
    }

    /** The menus' selections; "remove all" drops every menu value but keeps the searched name. */
    fun loadAgentList(map: Map<String, Any>) {
        // Name is saved first so that neither clear() nor a menu's own Name replaces the search.
        val name = params["Name"]
        if (map["REQUEST_IS_REMOVE_ALL"] == true) params.clear()
        params.putAll(map)
        // The remove-all flag never goes out as a parameter.
        params.remove("REQUEST_IS_REMOVE_ALL")
        name?.let { params["Name"] = it }
        page = 1
    }
}
