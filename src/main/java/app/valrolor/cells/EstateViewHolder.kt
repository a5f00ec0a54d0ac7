/*
 * Binds an estate row: an image, a title and a nested vertical list of staff cells. A tap on the
 * row goes out as a range change with payload 0. Taps inside a staff row come back through a
 * private callback and are forwarded as a triple change carrying this row's position, the staff
 * index and the same payload code. The nested adapter is created lazily, but init forces it when
 * attaching it to the list.
 */
package app.valrolor.cells

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class EstateViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    private val estateIcon: AppCompatImageView = itemView.findViewById(R.id.estate_img)
    private val title: AppCompatTextView = itemView.findViewById(R.id.estate_title)
    private val staffRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_staff)

    /**
     * Only codes 3, 4, 1 and 5 are forwarded, and any other payload from the staff list is
     * dropped. For example, a chat tap (4) on staff index 1 in row 7 dispatches (7, 1, 4).
     */
    private val staffAdapterLazy: Lazy<CellListAdapter> = lazy {
        val cellSupport = CellCallbacks(support.imageLoader)
        cellSupport.onRangeChanged { index, payload ->
            when (payload) {
                3 -> {//call
                    support.dispatchTripleChanged(bindingAdapterPosition, index, 3)
                }
                4 -> {//chat
                    support.dispatchTripleChanged(bindingAdapterPosition, index, 4)
                }
                1 -> {//add_chat
                    support.dispatchTripleChanged(bindingAdapterPosition, index, 1)
                }
                5 -> {//head
                    support.dispatchTripleChanged(bindingAdapterPosition, index, 5)
                }
            }
        }
        CellListAdapter(cellSupport)
    }


    private val staffAdapter get() = staffAdapterLazy.value

    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchRangeChanged(bindingAdapterPosition, 0)
        }
        staffRecyclerView.layoutManager = LinearLayoutManager(staffRecyclerView.context)
        staffRecyclerView.adapter = staffAdapter
    }


    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is EstateCell) {
            val response = cell.informationPlatformResponse
            support.imageLoader?.load(estateIcon, response.bgImage, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
            title.text = response.propertyTitle

            // A null staffList leaves the previous staff cells in place, while null entries and
            // entries without staff are skipped.
            response.staffList?.let {
                val adapterList = mutableListOf<StaffCell>()
                it.forEach { v ->
                    v?.let {
                        v.staff?.let {
                            adapterList.add(StaffCell(it))
                        }
                    }
                }
                staffAdapter.submit(adapterList)
            }

        }
    }
}
