/*
 * Fills the agent card of the prize screen from an AgentInfoCell's staff header. Construction
 * looks up the child views and wires a horizontal nested list for tags. bind2 sets the background
 * from whether prizes exist and fills each text field, hiding the field when its value is null or
 * empty. It then loads the avatar through the shared image loader and submits the comma-separated
 * tags to the nested adapter. Each optional field is handled on its own, so any subset can be
 * shown.
 */
package app.prize.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import app.listing.cells.TagCell
import app.util.setGone
import app.util.setViewBackgroundRes
import app.util.setVisible
import com.cyrotor.centalinemacau.R
import com.google.android.material.imageview.ShapeableImageView

class AgentInfoHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val prizeView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    val infoLayout = itemView.findViewById<ConstraintLayout>(R.id.infoLayout)
    val nameText = itemView.findViewById<AppCompatTextView>(R.id.name)
    val englishNameText = itemView.findViewById<AppCompatTextView>(R.id.engName)
    val remark = itemView.findViewById<AppCompatTextView>(R.id.remark)
    val agentBranch = itemView.findViewById<AppCompatTextView>(R.id.branch)
    val agentNo = itemView.findViewById<AppCompatTextView>(R.id.agentNo)
    val tel = itemView.findViewById<AppCompatTextView>(R.id.tel)
    val avatar = itemView.findViewById<ShapeableImageView>(R.id.avatar)
    val icTel = itemView.findViewById<AppCompatImageView>(R.id.telIcon)
    val languageText = itemView.findViewById<AppCompatTextView>(R.id.language)
    val mottoText = itemView.findViewById<AppCompatTextView>(R.id.motto)

    /**
     * Built on first use, which happens in init; its callbacks carry only the outer image loader,
     * not the outer support object itself.
     */
    val adapter: CellListAdapter by lazy {
        CellListAdapter(CellCallbacks(support.imageLoader))
    }

    init {
        // Tags scroll sideways in normal, not reversed, order.
        prizeView.layoutManager = LinearLayoutManager(prizeView.context, RecyclerView.HORIZONTAL, false)
        prizeView.adapter = adapter
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is AgentInfoCell) {
            // A prize list with at least one entry selects the activated background; null or empty
            // selects the not-achieved one.
            infoLayout.setViewBackgroundRes(if (!cell.agentInfo.prize.isNullOrEmpty()) R.drawable.ic_prize_activated_background else R.drawable.ic_prize_not_achieved_background)
            nameText.text = cell.agentInfo.staff?.name
            englishNameText.text = cell.agentInfo.staff?.englishName

            val extTitleCh = cell.agentInfo.staff?.extTitleCh
            if (extTitleCh.isNullOrEmpty()) {
                remark.setGone()
            } else {
                remark.setVisible()
                // The title is formatted into prize_remark rather than shown raw; branch and
                // licence number below follow the same pattern with their own strings.
                remark.text = itemView.resources.getString(R.string.prize_remark, extTitleCh)
            }

            val branchName = cell.agentInfo.branch?.branchName
            if (branchName.isNullOrEmpty()) {
                agentBranch.setGone()
            } else {
                agentBranch.text = itemView.resources.getString(R.string.prize_branch_name, branchName)
                agentBranch.setVisible()
            }

            val brokeragelicenceNo = cell.agentInfo.staff?.brokeragelicenceNo
            if (brokeragelicenceNo.isNullOrEmpty()) {
                agentNo.setGone()
            } else {
                agentNo.text = itemView.resources.getString(R.string.prize_agent_number, brokeragelicenceNo)
                agentNo.setVisible()
            }

            // Number and phone icon are hidden or shown together.
            val mobilePhone = cell.agentInfo.staff?.mobilePhone
            if (mobilePhone.isNullOrEmpty()) {
                tel.setGone()
                icTel.setGone()
            } else {
                icTel.setVisible()
                tel.setVisible()
                tel.text = mobilePhone
            }

            val language = cell.agentInfo.staff?.language
            if (language.isNullOrEmpty()) {
                languageText.visibility = View.GONE
            } else {
                languageText.visibility = View.VISIBLE
                languageText.text = language
            }

            val motto = cell.agentInfo.staff?.motto
            if (motto.isNullOrEmpty()) {
                mottoText.visibility = View.GONE
            } else {
                mottoText.visibility = View.VISIBLE
                mottoText.text = motto
            }

            // With no image loader the call is skipped and the avatar keeps its current image; a
            // null headerImage is still passed on.
            support.imageLoader?.loadImage(avatar, cell.agentInfo.staff?.headerImage)

            // Tags are split on commas as is, e.g. "A,B" gives two TagCells and "A,,B" three with
            // an empty middle; a null or empty tag submits nothing, so the nested list keeps its
            // last contents.
            cell.agentInfo.staff?.tag?.let {
                if (it.isNotEmpty()) {
                    val list = mutableListOf<TagCell>()
                    it.split(",").forEach { str ->
                        list.add(TagCell(str))
                    }
                    adapter.submit(list)
                }
            }
        }
    }
}
