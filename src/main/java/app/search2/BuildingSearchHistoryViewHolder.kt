/*
 * Shows saved search keywords as a wrapping flexbox list nested inside one row. Binding turns each
 * history entry into a SearchHistoryCell for the inner adapter. A tap on an inner keyword is
 * passed up to the outer callbacks as a text change. Taps on the row itself and on its delete
 * button are reported upward as position events.
 */
package app.search2

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.google.android.flexbox.FlexboxLayoutManager

class BuildingSearchHistoryViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    val recyclerView: RecyclerView =
        itemView.findViewById(R.id.historyItemsRecyclerView)
    val deleteButton: AppCompatImageButton =
        itemView.findViewById(R.id.deleteBtn)
    /**
     * The inner adapter is lateinit because the click lambda below refers to it before the
     * assignment ends. That lambda only runs on a tap, after the adapter has been set.
     */
    private lateinit var childAdapter: CellListAdapter

    init {
        childAdapter = CellListAdapter(
            CellCallbacks(support.imageLoader).apply {
                onPositionSelected { position ->
                    //点击某个记录
                    val keyword = childAdapter.currentList?.get(position)?.itemId
                    // Null or empty keywords are dropped and never dispatched.
                    if (!keyword.isNullOrEmpty()) {
                        support.dispatchTextChanged(keyword)
                    }
                }
            })

        recyclerView.apply {
            layoutManager = FlexboxLayoutManager(context)
            adapter = childAdapter
        }

        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(bindingAdapterPosition)
        }
        deleteButton.setOnDebouncedClickListener {
            // The delete tap is reported as a range change at this row's adapter position with a
            // count of 0.
            support.dispatchRangeChanged(
                bindingAdapterPosition,
                0
            )
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is BuildingSearchHistoryCell) {
            val cells = mutableListOf<Cell>()
            cell.historyEntities.forEach { item ->
                cells.add(SearchHistoryCell(item))
            }
            // With no entries nothing is submitted, so the inner list keeps whatever it showed
            // before.
            if (cells.isNotEmpty()) {
                childAdapter.submit(cells)
            }
        }
    }
}
