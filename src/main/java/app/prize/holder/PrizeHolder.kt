/*
 * Binds a PrizeCell to a card with one large prize image from agentPrize and up to three medal
 * rows filled from prizeList. The list size picks the background, and rows two and three are shown
 * or hidden by size. Row one is written only when the list is non-empty, and entries past the
 * third are never shown.
 */
package app.prize.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.gone
import app.util.visible
import app.util.setViewBackgroundRes
import com.cyrotor.centalinemacau.R

class PrizeHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val infoLayout: ConstraintLayout = itemView.findViewById(R.id.infoLayout)
    private val maxPrize: AppCompatImageView = itemView.findViewById(R.id.maxPrize)

    private val prizeTitle1: AppCompatTextView = itemView.findViewById(R.id.prizeTitle1)
    private val prizeTitle2: AppCompatTextView = itemView.findViewById(R.id.prizeTitle2)
    private val prizeTitle3: AppCompatTextView = itemView.findViewById(R.id.prizeTitle3)

    private val medal1: AppCompatImageView = itemView.findViewById(R.id.medal1)
    private val medal2: AppCompatImageView = itemView.findViewById(R.id.medal2)
    private val medal3: AppCompatImageView = itemView.findViewById(R.id.medal3)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if(cell is PrizeCell){
            // Sizes 0 to 3 pick survey_prize_one_background; 4 or more pick
            // survey_prize_background.
            infoLayout.setViewBackgroundRes(if(cell.prizeList.size < 4) R.drawable.survey_prize_one_background else R.drawable.survey_prize_background)
            support.imageLoader?.loadImage(
                maxPrize,
                cell.agentPrize.pictrueUrl
            )
            // Row one is never hidden, so an empty list leaves the title and medal from this
            // recycled holder's previous bind.
            if (cell.prizeList.isNotEmpty()){
                prizeTitle1.text = cell.prizeList[0].title
                support.imageLoader?.loadImage(
                    medal1,
                    cell.prizeList[0].pictrueUrl
                )
            }
            // For a list of two, row two is made visible and row three hidden; visibility is set
            // both ways on every bind, so a reused holder never keeps a stale row.
            if (cell.prizeList.size > 1){
                prizeTitle2.visible()
                medal2.visible()

                prizeTitle2.text = cell.prizeList[1].title
                support.imageLoader?.loadImage(
                    medal2,
                    cell.prizeList[1].pictrueUrl
                )
            }else{
                prizeTitle2.gone()
                medal2.gone()
            }
            if (cell.prizeList.size > 2){
                prizeTitle3.visible()
                medal3.visible()

                prizeTitle3.text = cell.prizeList[2].title
                support.imageLoader?.loadImage(
                    medal3,
                    cell.prizeList[2].pictrueUrl
                )
            }else{
                prizeTitle3.gone()
                medal3.gone()
            }
        }
    }

}
