/*
 * Renders a section that holds a two-column grid of builds, with a tab strip, a title and a more
 * button. bind rebuilds tabGroups from the cell's sales list and submits one BuildCell per build
 * to a nested CellListAdapter. Selecting a tab submits that tab's group instead and scrolls the
 * grid to the top. The nested adapter has its own CellCallbacks, which share the outer image
 * loader, so a child tap opens BuildingDetailActivity directly. The more button reports to the
 * outer callbacks.
 */
package app.estate.cell

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import app.util.setViewBackgroundRes
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.Build
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.google.android.material.tabs.TabLayout

class BuildListViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val more: AppCompatTextView = itemView.findViewById(R.id.more_button)
    private val recycler: RecyclerView = itemView.findViewById(R.id.recycler)
    private val tabLayout: TabLayout = itemView.findViewById(R.id.tab_layout)
    private val titleView: AppCompatTextView = itemView.findViewById(com.cyrotor.centalinemacau.R.id.title)
    /**
     * Pairs of tab label and builds. Tab positions index into this list, and bind refills it for
     * each bound cell.
     */
    private val tabGroups = mutableListOf<Pair<String, List<Build>>>()
    private val adapter: CellListAdapter

    init {
        val childSupport = CellCallbacks(support.imageLoader)
        // Child taps go to this handler rather than the outer list's listener.
        childSupport.onPositionSelected { index ->
            val property = tabGroups[0].second.get(index)
            val id = property.id
            // Builds without an id are ignored. Otherwise the detail screen opens with the id and
            // the sale type S.
            if (!id.isNullOrEmpty()) {
                val context = itemView.context
                Intent(context, BuildingDetailActivity::class.java).apply {
                    putExtra("PROPERTY_ID", id)
                    putExtra("SALE_TYPE", "S")
                    context.startActivity(this)
                }
            }
        }
        adapter = CellListAdapter(childSupport)
        more.setOnDebouncedClickListener {
            // The absolute position counts this row across any concatenated adapters. A count of 0
            // is passed with it.
            support.dispatchRangeChanged(absoluteAdapterPosition, 0)
        }
        //RecyclerView
        recycler.layoutManager = GridLayoutManager(recycler.context, 2)
        recycler.adapter = adapter

        // Tab selection swaps the grid content and restyles the tab. Only custom views that are
        // AppCompatTextView are restyled.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // The tab position is used directly as an index into tabGroups, so tabs and
                    // groups must be in the same order.
                    val childs = tabGroups[position].second
                    // The scroll to the top runs in the submit callback, after the new list has
                    // been handed over.
                    adapter.submit(childs.map { BuildCell(it) }, callback = {
                        recycler.scrollToPosition(0)
                    })
                    if (customView != null && customView is AppCompatTextView) {
                        val tx: AppCompatTextView = customView as AppCompatTextView
                        tx.setViewBackgroundRes(R.drawable.shape_f1f6fe_4dp)
                        tx.setTextColorValue(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.color_508BF7
                            )
                        )
                        // The title follows the tab's literal text: 租 shows the rent string and 售
                        // shows the sell string. Any other label leaves the title unchanged.
                        if (tx.text == "租") {
                            titleView.text = itemView.resources.getString(R.string.rent)
                        } else if (tx.text == "售") {
                            titleView.text = itemView.resources.getString(R.string.sell)
                        }
                    }
                }
            }

            // An unselected tab returns to the grey background and dark text.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    if (customView != null && customView is AppCompatTextView) {
                        val tx: AppCompatTextView = customView as AppCompatTextView
                        tx.setViewBackgroundRes(R.drawable.shape_eeeeee_4dp)
                        tx.setTextColorValue(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.color_333333
                            )
                        )
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        super.bind(cell, payloads)
        if (cell is BuildListCell) {
            // Clearing first stops groups from a previously bound cell lingering in this recycled
            // holder. A null or empty list leaves no groups at all.
            tabGroups.clear()
            if (!cell.sales.isNullOrEmpty()) {
                tabGroups.add(Pair("售", cell.sales))
            }
            // A null or empty list clears the child list.
            adapter.submit(cell.sales.orEmpty().map { BuildCell(it) })
        }
    }
}
