/*
 * Shows one group of search results: a heading taken from modeName over a vertical nested list.
 * The list holds one SearchModeCell per modeList entry, each tagged with the response's type as an
 * integer.
 */
package app.search2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class SearchModeListViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    /**
     * The adapter is created lazily, on its first use in the init block below.
     */
    private val childAdapter: CellListAdapter by lazy { CellListAdapter(CellCallbacks(support.imageLoader)) }
    val recyclerView: RecyclerView = itemView.findViewById(R.id.search_list_result_rv)
    val titleView: AppCompatTextView = itemView.findViewById(R.id.search_list_result_title_tv)

    init {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = childAdapter
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is SearchResultCell) {
            val cells = mutableListOf<Cell>()
            val modeList = cell.searchResponse.modeList
            if (!modeList.isNullOrEmpty()) {
                modeList.forEach { item ->
                    cell.searchResponse.type?.let {
                        cells.add(SearchModeCell(item, it.toInt()))
                    }
                }
            }
            // When no cells are built, the title and inner list are left as they were from an
            // earlier bind of this holder.
            if (cells.isNotEmpty()) {
                titleView.text = cell.searchResponse.modeName
                childAdapter.submit(cells)
            }
        }
    }
}
