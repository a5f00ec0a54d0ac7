/*
 * Splits a flat list of navigation and filter nodes into the groups and filters under one named
 * entry, and builds the filters into a tree. The constructor finds the entry whose name equals
 * type and keeps its direct children, split by modular 0 (groups) or 1 (filters). getFilters
 * passes the filters to sortAndNest, which attaches each node's children, matched by pid, and
 * orders every level by sort.
 */
package app.navigation

import com.cyrotor.centalinemacau.data.ResponseListResult
import com.cyrotor.centalinemacau.data.response.NavigationAndFilterResponse

class FilterTree(private val result: ResponseListResult<NavigationAndFilterResponse>, private val type: String) {
    private val groups: List<NavigationAndFilterResponse>?
    private val filters: List<NavigationAndFilterResponse>?
    private val groupId: Int?

    init {
        // If no entry has this name, groupId is null and both lists below compare pid against
        // null.
        groupId = result.data?.find { it.name == type }?.id

        groups = result.data?.filter { it.pid == groupId && it.modular == 0 }?.toList()
        filters = result.data?.filter { it.modular == 1 && it.pid == groupId }?.toList()
    }

    fun getGroups(): List<NavigationAndFilterResponse>? {
        return groups
    }

    fun getFilters(): List<NavigationAndFilterResponse>? {
        return sortAndNest(filters)
    }

    // Attaches sorted children to each entry recursively, then sorts the entries themselves
    fun sortAndNest(titles: List<NavigationAndFilterResponse>?): List<NavigationAndFilterResponse>? {
        // Overwrites childList on the given nodes in place, so every getFilters call rebuilds the
        // tree; children are matched among all nodes, whatever their modular value.
        titles?.forEachIndexed { index, parent ->
            titles[index].childList =
                    result.data?.filter { node -> node.pid == parent.id }.orEmpty()
                            .sortedWith(ChildSortComparator())
            sortAndNest(titles[index].childList)
        }
        return titles?.sortedWith(TitleSortComparator())
    }


    class TitleSortComparator : Comparator<NavigationAndFilterResponse> {
        override fun compare(
            o1: NavigationAndFilterResponse,
            o2: NavigationAndFilterResponse
        ): Int {
            return compareValues(o1.sort, o2.sort)
        }
    }

    class ChildSortComparator : Comparator<NavigationAndFilterResponse> {
        override fun compare(
            o1: NavigationAndFilterResponse,
            o2: NavigationAndFilterResponse
        ): Int {
            return compareValues(o1.sort, o2.sort)
        }
    }

}
