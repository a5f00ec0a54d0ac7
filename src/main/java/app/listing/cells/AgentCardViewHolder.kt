/*
 * Binds one agent card in a list. An AgentPrizeCell's staff record fills the avatar, the names and
 * the phone, an optional prize icon and ribbon, and a horizontal nested list of tag chips. Taps on
 * the card are debounced and reported to the shared callbacks by adapter position. The tag list
 * has its own CellListAdapter, built from the parent's image loader.
 */
package app.listing.cells

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView

class AgentCardViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {
    val avatar = itemView.findViewById<ShapeableImageView>(R.id.avatar)
    val cardView = itemView.findViewById<CardView>(R.id.cardView)
    val tagRecyclerView = itemView.findViewById<RecyclerView>(R.id.tagRecyclerView)
    val nameText = itemView.findViewById<AppCompatTextView>(R.id.nameText)
    val englishNameText = itemView.findViewById<AppCompatTextView>(R.id.englishNameText)
    val phoneText = itemView.findViewById<AppCompatTextView>(R.id.phoneText)
    val maxPrize = itemView.findViewById<AppCompatImageView>(R.id.maxPrizeIcon)
    val prizeRibbon = itemView.findViewById<AppCompatImageView>(R.id.prizeRibbon)
    /**
     * Created during init, when it is set as the nested list's adapter. It is built from the
     * parent's image loader alone, not from the parent's other callbacks.
     */
    private val tagAdapter by lazy {
        CellListAdapter(CellCallbacks(support.imageLoader))
    }

    init {
        cardView.setOnDebouncedClickListener {
            // absoluteAdapterPosition is read at click time, not bind time, so the reported index
            // follows later inserts or moves in the outer list.
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
        tagRecyclerView.layoutManager =
            LinearLayoutManager(tagRecyclerView.context, LinearLayoutManager.HORIZONTAL, false);
        tagRecyclerView.adapter = tagAdapter;
    }

    /**
     * Cells of any other type are ignored and leave the views as they were.
     */
    override fun bind(cell: Cell, payloads: List<Any>) {
        when (cell) {
            is AgentPrizeCell -> {
                support.imageLoader?.loadImage(avatar, cell.agentListItem.headerImage)
                nameText.text = cell.agentListItem.name
                englishNameText.text = cell.agentListItem.englishName
                // A null or empty mobile number shows the placeholder instead, so the phone row is
                // never blank.
                phoneText.text = if (cell.agentListItem.mobilePhone.isNullOrEmpty()) {
                    "- -"
                } else {
                    cell.agentListItem.mobilePhone
                }
                // An empty prize URL hides the icon and the ribbon together. A non-empty URL shows
                // both but loads only the icon image.
                if (cell.prizeImageUrl.isEmpty()) {
                    maxPrize.setGone()
                    prizeRibbon.setGone()
                } else {
                    maxPrize.setVisible()
                    prizeRibbon.setVisible()
                    support.imageLoader?.load(maxPrize, cell.prizeImageUrl)
                }
                val tag = cell.agentListItem.tag
                if (tag != null && tag.isNotEmpty()) {
                    // Tags arrive as one comma-separated string, so "A,B" becomes two TagCells,
                    // "A" and "B". The pieces are not trimmed, so a space after a comma stays in
                    // the chip text.
                    val tagNames = tag.split(",");
                    val tags = tagNames.map { TagCell(it) }
                    tagAdapter.submit(tags);
                }
            }
        }
    }

}
