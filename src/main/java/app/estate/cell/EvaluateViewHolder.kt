/*
 * Shows up to two property evaluations in a vertical nested list, with a text field to send a new
 * one and a button to see more. Sends, more-clicks and nested range changes all go through the
 * parent CellCallbacks with this row's adapter position.
 */
package app.estate.cell

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import image.ImageLoader
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.EstateEvaluateListResponse

/**
 * 物业评估 ViewHolder
 */
class EvaluateViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val list = itemView.findViewById<RecyclerView>(R.id.list)
    private var adapter: CellListAdapter
    private val sendButton = itemView.findViewById<AppCompatTextView>(R.id.send_button)
    private val moreButton = itemView.findViewById<AppCompatTextView>(R.id.more_button)
    private val contentInput = itemView.findViewById<AppCompatEditText>(R.id.content)

    init {
        val imageLoader = ImageLoader(itemView.context)
        val callbacks = CellCallbacks(imageLoader).apply {
            // Nested changes carry this holder's absoluteAdapterPosition, which is read when the
            // change happens rather than at construction.
            onRangeChanged { start, count ->
                support.dispatchTripleChanged(
                    absoluteAdapterPosition, start, count
                )
            }
        }
        adapter = CellListAdapter(callbacks)
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter

        // The input view is dispatched with code 1 before its text is cleared, so a handler
        // reading it during the call still sees what was typed.
        sendButton.setOnDebouncedClickListener {
            support.dispatchViewClick(contentInput, absoluteAdapterPosition, 1)
            contentInput.setText("")
        }
        moreButton.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 0)
        }
    }

    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is EvaluateListCell) {
            val cells = mutableListOf<Cell>()
            for ((index, c) in cell.evaluates.withIndex()) {
                // Only the first two evaluations are shown; an empty evaluation list submits an
                // empty list.
                if (index >= 2) break
                cells.add(EvaluateItemCell(c))
            }
            adapter.submit(cells)
        }
    }
}
