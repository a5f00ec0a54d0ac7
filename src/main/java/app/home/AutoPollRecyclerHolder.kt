/*
 * Shows a horizontal list that scrolls by itself inside one row and passes taps on two controls to
 * the cell callbacks. Everything is wired once in init. The list's content comes only from the
 * TransactionAdapter passed in, and bind does nothing. The "more" icon and the next-page frame
 * both send the same arguments, (0, 0x02), through dispatchRangeChanged.
 */
package app.home

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.adapter.TransactionAdapter
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.widgets.AutoPollRecyclerView

class AutoPollRecyclerHolder(
    itemView: View,
    support: CellCallbacks,
    context: Context,
    private val adapter: TransactionAdapter,
) : CellViewHolder(itemView, support) {
    val recycler = itemView.findViewById<AutoPollRecyclerView>(R.id.recycler)
    val more: AppCompatImageView = itemView.findViewById(R.id.more)
    val nextPage: FrameLayout = itemView.findViewById(R.id.next_page)

    init {
        // 横向列表，设置 Adapter 后开始自动滚动
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recycler.adapter = adapter
        // Polling starts when the holder is built, not when a cell is bound, so it does not depend
        // on which cell ends up in this row.
        recycler.startPolling()

        more.setOnDebouncedClickListener {
            support.dispatchRangeChanged(0, 0x02)
        }
        nextPage.setOnDebouncedClickListener {
            support.dispatchRangeChanged(0, 0x02)
        }
    }

    /**
     * Rebinding never touches the list, because its data belongs to the injected adapter. Payloads
     * are ignored.
     */
    override fun bind(cell: Cell, payloads: List<Any>) {}
}
