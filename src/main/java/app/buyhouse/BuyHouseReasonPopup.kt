/*
 * Shows a fixed-size popup holding a list of buy-house reasons. setReasons turns each response
 * into a BuyHouseReasonCell and submits the cells to the adapter. A tap reaches positionCallback
 * as a position, and the callback reads the cell back from the adapter's current list. It then
 * hands the cell's name and key id to block, using empty strings for nulls, and dismisses the
 * popup.
 */
package app.buyhouse

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.util.dpToPx
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuyHouseReasonResponse

class BuyHouseReasonPopup(context: Context, block: (reason: String, reasonId: String) -> Unit) :
    PopupWindow(context) {

    private lateinit var genericAdapter: CellListAdapter

    init {
        contentView = View.inflate(context, R.layout.popup_buy_reason, null)
        setBackgroundDrawable(null)

        val callbacks = CellCallbacks(null)
        // Report the selected reason and close the popup
        callbacks.positionCallback = {
            val item = genericAdapter.currentList[it] as? BuyHouseReasonCell
            if (null != item) {
                block(item.response.name.orEmpty(), item.response.keyId.orEmpty())
            }
            dismiss()
        }
        // The callback reads genericAdapter only when a tap arrives, which is after this
        // assignment.
        genericAdapter = CellListAdapter(callbacks)

        contentView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = genericAdapter
            layoutManager = LinearLayoutManager(context)
        }

        width = dpToPx(200.0F)
        height = dpToPx(240.0F)
    }

    /**
     * A null list is ignored, so the reasons already shown stay as they were.
     */
    fun setReasons(list: List<BuyHouseReasonResponse>?) {
        list?.let {
            val cells = list.map {
                BuyHouseReasonCell(it)
            }
            genericAdapter.submit(cells)
        }
    }
}
