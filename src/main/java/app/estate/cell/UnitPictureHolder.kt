/*
 * Shows a two-column grid of floor plans with a title and a more link. bind2 keeps the current
 * cell and submits one EstateUnitCell per plan. Tapping a grid item gathers that plan's videos and
 * document images into one list and opens the browser activity with it. The more link sends a
 * fixed text through the outer callbacks.
 */
package app.estate.cell

import com.cyrotor.centalinemacau.R
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.DtoPropertyWithVideoList
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.building.detail.image.ImageAndVideoBrowserActivity

class UnitPictureHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {


    /**
     * Set by bind2 and read by the tap handler to find the tapped plan.
     */
    private var cell: EstateUnitPicsCell? = null
    private val title: AppCompatTextView = itemView.findViewById(R.id.title)
    private val moreText: AppCompatTextView = itemView.findViewById(R.id.more_text)

    /**
     * A reused buffer cleared on each tap, so the browser receives only the tapped plan's media.
     */
    private val pictures: ArrayList<DtoPropertyWithVideoList> = arrayListOf()
    private val pictureList: RecyclerView = itemView.findViewById(R.id.recycler_view)
    private val adapter: CellListAdapter

    init {
        // The grid shares the outer image loader so its items can load images.
        val callbacks = CellCallbacks(support.imageLoader)
        callbacks.onPositionSelected { position ->
            pictures.clear()
            this.cell?.unitPics?.get(position)?.dtoPropertyWithVideoList?.let { pictures.addAll(it) }
            // Each document becomes an entry with only its path filled; for example, 2 videos and
            // 1 document send 3 entries.
            this.cell?.unitPics?.get(position)?.dtoDocumentList?.forEach { it ->
                pictures.add(DtoPropertyWithVideoList("", "", it.path, ""))
            }
            // A plan with neither videos nor documents opens nothing.
            if (pictures.size > 0) {
                itemView.context.startActivity(Intent(itemView.context, ImageAndVideoBrowserActivity::class.java).apply {
                    putParcelableArrayListExtra("PROPERTY_IMAGES", pictures)
                    putExtra("BOOK_NAME", "户型介绍")
                })
            }
        }
        adapter = CellListAdapter(callbacks)
        moreText.setOnDebouncedClickListener { support.dispatchTextChanged("EstateBookUnitPictureCell") }
        pictureList.layoutManager = GridLayoutManager(pictureList.context, 2)
        pictureList.adapter = adapter
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is EstateUnitPicsCell) {
            this.cell = cell
            // A hidden cell hides both header views; a visible cell shows the title and lets the
            // check below decide the more link.
            if (cell.isHidden) {
                title.visibility = View.GONE
                moreText.visibility = View.GONE
            } else  {
                moreText.visibility = View.VISIBLE
                title.visibility = View.VISIBLE
            }

            // The link shows only for more than three plans: 4 plans show it and 3 hide it.
            if (!cell.isHidden && cell.unitPics.size > 3) {
                moreText.visibility = View.VISIBLE
            } else if (!cell.isHidden){
                moreText.visibility = View.GONE
            }
            val list = ArrayList<Cell>()
            cell.unitPics.forEach {
                list.add(EstateUnitCell(it))
            }
            adapter.submit(list)
        }
    }
}
