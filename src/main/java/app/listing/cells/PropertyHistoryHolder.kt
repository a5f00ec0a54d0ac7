/*
 * Renders an agent row: avatar, names, phone, an optional prize badge, up to three viewed-building
 * cards and a horizontal strip of tags. Clicks on the four card containers report this row's
 * adapter position to the shared callbacks: the first as a selection, the other three as a range
 * change carrying index 0, 1 or 2. bind2 fills the views from an AgentPropertyHistoryCell. It
 * chooses which building cards show from the size of the cell's building list, and it feeds the
 * comma-separated tag string into a nested CellListAdapter.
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
import app.util.setInvisible
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView

class PropertyHistoryHolder(
    itemView: View,
    support: CellCallbacks,
) : CellViewHolder(itemView, support) {
    val card1Container = itemView.findViewById<CardView>(R.id.card_1_container)
    val card2Container = itemView.findViewById<CardView>(R.id.card_2_container)
    val card3Container = itemView.findViewById<CardView>(R.id.card_3_container)
    val card4Container = itemView.findViewById<CardView>(R.id.card_4_container)
    val buildingList = itemView.findViewById<RecyclerView>(R.id.building_list)
    val avatar = itemView.findViewById<ShapeableImageView>(R.id.avatar)
    val nameText = itemView.findViewById<AppCompatTextView>(R.id.name)
    val englishNameText = itemView.findViewById<AppCompatTextView>(R.id.agent_english_name)
    val phoneText = itemView.findViewById<AppCompatTextView>(R.id.phone)
    val maxPrizeImage = itemView.findViewById<AppCompatImageView>(R.id.prize_image)
    val prizeRibbon = itemView.findViewById<AppCompatImageView>(R.id.prize_avatar_ribbon)

    val image1 = itemView.findViewById<ShapeableImageView>(R.id.image_1)
    val image2 = itemView.findViewById<ShapeableImageView>(R.id.image_2)
    val image3 = itemView.findViewById<ShapeableImageView>(R.id.image_3)
    val building1Text = itemView.findViewById<AppCompatTextView>(R.id.building_1_text)
    val building2Text = itemView.findViewById<AppCompatTextView>(R.id.building_2_text)
    val building3Text = itemView.findViewById<AppCompatTextView>(R.id.building_3_text)

    /**
     * Built on first use with its own CellCallbacks, which hold only the outer image loader.
     */
    val adapter by lazy {
        CellListAdapter(CellCallbacks(support.imageLoader))
    }

    init {
        card1Container.setOnDebouncedClickListener {
            support.dispatchPositionSelected(absoluteAdapterPosition)
        }
        card2Container.setOnDebouncedClickListener {
            // Card 2 becomes visible once there is at least one building and carries index 0;
            // cards 3 and 4 follow with indexes 1 and 2.
            support.dispatchRangeChanged(absoluteAdapterPosition, 0)

        }
        card3Container.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }
        card4Container.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 2)
        }
        buildingList.apply {
            // Horizontal and not reversed, so tags run left to right in split order.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@PropertyHistoryHolder.adapter
        }


    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        // Cells of other types are ignored.
        if (cell !is AgentPropertyHistoryCell) return
        // With a null image loader nothing is loaded; the same default avatar drawable is passed
        // for both fallback arguments.
        support.imageLoader?.loadImage(
            avatar,
            cell.agentListItem.headerImage,
            R.drawable.img_agent_avatar_default,
            R.drawable.img_agent_avatar_default
        )
        nameText.text = cell.agentListItem.name
        englishNameText.text = cell.agentListItem.englishName
        // A null or empty mobilePhone shows "- -" instead of a blank.
        phoneText.text =
            if (cell.agentListItem.mobilePhone.isNullOrEmpty()) "- -" else cell.agentListItem.mobilePhone
        // Badge and ribbon are hidden together when there is no prize URL and shown together
        // otherwise.
        if (cell.prizeImageUrl.isEmpty()) {
            setGone(maxPrizeImage)
            setGone(prizeRibbon)
        } else {
            setVisible(maxPrizeImage)
            setVisible(prizeRibbon)
            support.imageLoader?.load(
                maxPrizeImage,
                cell.prizeImageUrl
            )
        }
        // One card per viewed property, up to three
        when (cell.buildList.size) {
            // Invisible rather than gone, so the cards keep their space whatever the count; an
            // empty list leaves only card 1 showing.
            0 -> {
                setInvisible(card2Container)
                setInvisible(card3Container)
                setInvisible(card4Container)
            }
            1 -> {
                setVisible(card2Container)
                setInvisible(card3Container)
                setInvisible(card4Container)
                // A null or empty imgs list yields a null path here; categoryimage is passed for
                // both fallback arguments.
                support.imageLoader?.load(
                    image1,
                    cell.buildList[0].imgs?.firstOrNull()?.path,
                    R.drawable.categoryimage,
                    R.drawable.categoryimage
                )
                building1Text.text = cell.buildList[0].building
            }
            2 -> {
                setVisible(card2Container)
                setVisible(card3Container)
                setInvisible(card4Container)
                support.imageLoader?.load(
                    image1,
                    cell.buildList[0].imgs?.firstOrNull()?.path,
                    R.drawable.categoryimage,
                    R.drawable.categoryimage
                )
                building1Text.text = cell.buildList[0].building
                support.imageLoader?.load(
                    image2,
                    cell.buildList[1].imgs?.firstOrNull()?.path,
                    R.drawable.categoryimage,
                    R.drawable.categoryimage
                )
                building2Text.text = cell.buildList[1].building
            }
            else -> {
                setVisible(card2Container)
                setVisible(card3Container)
                setVisible(card4Container)
                support.imageLoader?.load(
                    image1,
                    cell.buildList[0].imgs?.firstOrNull()?.path,
                    R.drawable.categoryimage,
                    R.drawable.categoryimage
                )
                building1Text.text = cell.buildList[0].building
                support.imageLoader?.load(
                    image2,
                    cell.buildList[1].imgs?.firstOrNull()?.path,
                    R.drawable.categoryimage,
                    R.drawable.categoryimage
                )
                building2Text.text = cell.buildList[1].building
                support.imageLoader?.load(
                    image3,
                    cell.buildList[2].imgs?.firstOrNull()?.path,
                    R.drawable.categoryimage,
                    R.drawable.categoryimage
                )
                building3Text.text = cell.buildList[2].building
            }
        }
        val tags = cell.agentListItem.tag
        // With a null or empty tag nothing is submitted, so the adapter keeps the last list it
        // received.
        if (!tags.isNullOrEmpty() && tags.isNotEmpty()) {
            adapter.submit(
                list = tags.split(",").map {
                    TagCell(it)
                }
            )
        }

    }
}
