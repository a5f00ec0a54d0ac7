/*
 * Fills a detail block with three optional sections: merged plan text under a title, an HTML
 * description and a selling point. Each section is shown or hidden on every bind from its own
 * field, so a recycled view never keeps a previous cell's section visible. The title is shared by
 * the first two sections.
 */
package app.estate.cell

import com.cyrotor.centalinemacau.R
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setGone
import app.util.setVisible

/**
 * 户型详解项、房源图文描述
 */
class HouseInfoHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    // 户型详解项标题
    private val houseInfo: AppCompatTextView = itemView.findViewById(R.id.house_info)

    private val title: AppCompatTextView = itemView.findViewById(R.id.title)
    private val description: AppCompatTextView = itemView.findViewById(R.id.description)
    private val descriptionGroup: Group = itemView.findViewById(R.id.description_group)
    private val line1: AppCompatImageView = itemView.findViewById(R.id.line1)
    private val line2: AppCompatImageView = itemView.findViewById(R.id.line2)
    private val sellPointGroup: Group = itemView.findViewById(R.id.sellPoint_group)
    private val sellPoint: AppCompatTextView = itemView.findViewById(R.id.sell_point)


    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is HouseInfoCell) {
            // 户型详解项
            cell.mergeData?.let {
                houseInfo.text = it
                setVisible(houseInfo)
                setVisible(title)
            }
            // The title hidden here is shown again below when a description exists, so it appears
            // if either mergeData or description has content.
            if (cell.mergeData == null) {
                setGone(houseInfo)
                setGone(title)
            }

            //房源图文描述
            if (cell.description.isNullOrEmpty()) {
                setGone(descriptionGroup)
                setGone(line1)
            } else {
                setVisible(title)
                setVisible(descriptionGroup)
                setVisible(line1)
                // fromHtml without flags parses the text as markup, so tags render as styling
                // rather than raw text.
                description.text = Html.fromHtml(cell.description)
            }

            if (cell.sellPoint.isNullOrEmpty()) {
                setGone(sellPointGroup)
                setGone(line2)
            } else {
                setVisible(sellPointGroup)
                setVisible(line2)
                sellPoint.text = cell.sellPoint
            }
        }
    }
}
