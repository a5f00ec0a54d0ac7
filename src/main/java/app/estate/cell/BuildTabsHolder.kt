/*
 * Binds a row that shows a titled two-column grid of Build items, with a tab strip and a more
 * button. bind2 rebuilds the tabs list from the cell and submits one BuildCell per build to a
 * nested CellListAdapter. Selecting a tab resubmits that tab's builds and restyles the tab views.
 * Taps on grid items read from the first tabs entry, so they rely on bind2 having stored a
 * non-empty list, and open the building detail screen. The more button only reports this row's
 * position to the outer callbacks.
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

class BuildTabsHolder(itemView: View, support: CellCallbacks) : CellViewHolder(
    itemView, support
) {
    /**
     * Label and build-list pairs filled by bind2. Tab positions and grid positions both index into
     * it, so it has to match what the tab layout and the grid show.
     */
    private val tabs = ArrayList<Pair<String, List<Build>>>()
    private val moreButton: AppCompatTextView = itemView.findViewById(R.id.more)
    private val tabLayout: TabLayout = itemView.findViewById(R.id.tab)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler)
    private val titleView: AppCompatTextView = itemView.findViewById(R.id.title)

    /**
     * The nested adapter shares the outer image loader but has its own callbacks, so grid taps are
     * handled here and are not passed outward.
     */
    private val adapter: CellListAdapter = CellListAdapter(
        CellCallbacks(support.imageLoader).apply {
            onPositionSelected {
                // The tapped grid position indexes the first tab's list, the same list bind2
                // submits; a build with a null or empty id opens nothing.
                val id = tabs[0].second[it].id
                if (id.isNullOrEmpty()) return@onPositionSelected
                itemView.context.startActivity(Intent(itemView.context, BuildingDetailActivity::class.java).apply {
                    putExtra("PROPERTY_ID", id)
                    putExtra("SALE_TYPE", "R")
                })
            }
        }
    )

    init {
        moreButton.setOnDebouncedClickListener {
            // Reports this row's adapter position with a count of zero through the outer
            // callbacks; the listener decides what that means.
            support.dispatchRangeChanged(absoluteAdapterPosition, 0)
        }
        // Two columns per grid row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.adapter = adapter
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Replaces the grid with the selected tab's builds and scrolls back to the top
                    // once the new list has been applied.
                    adapter.submit(tabs[tab.position].second.map { BuildCell(it) }) {
                        recyclerView.scrollToPosition(0)
                    }
                    (tab.customView as? AppCompatTextView)?.let {
                        // The selected tab's custom text view gets the red-border background and
                        // white text; onTabUnselected restores the gray border and black text.
                        it.setViewBackgroundRes(R.drawable.bg_red_border_0dp)
                        it.setTextColorValue(ContextCompat.getColor(itemView.context, R.color.white))
                        it.text
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    (tab.customView as? AppCompatTextView)?.let {
                        it.setViewBackgroundRes(R.drawable.bg_gray_border_0dp)
                        it.setTextColorValue(ContextCompat.getColor(itemView.context, R.color.black))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell !is BuildTabsCell) return
        // Cleared on every bind because holders are reused, so a previous row's builds must not
        // linger.
        tabs.clear()
        titleView.text = titleView.context.getString(R.string.title_estate_rent_propositions)
        // Only a non-empty list becomes a tab, under a fixed label, so a null or empty list leaves
        // tabs empty.
        cell.builds?.takeIf { it.isNotEmpty() }?.let {
            tabs.add(Pair("租", it))
        }

        // A null list, as an empty one, submits an empty grid.
        cell.builds.orEmpty().let {
            adapter.submit(it.map {
                BuildCell(it)
            })
        }
    }

}
