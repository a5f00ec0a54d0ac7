/*
 * Binds a PlaceCell to a row that shows one prize title and medal image inside an info layout. The
 * cell's hasMore flag picks one of two background drawables and toggles placeView, while the title
 * and image always come from agentPrize. Cells of other types are skipped, and the payloads are
 * not used.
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

class PlaceHolder(itemView: View,support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val infoLayout: ConstraintLayout = itemView.findViewById(R.id.infoLayout)
    private val placeView: View = itemView.findViewById(R.id.placeView)

    private val title: AppCompatTextView = itemView.findViewById(R.id.title)
    private val medal: AppCompatImageView = itemView.findViewById(R.id.medal)

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is PlaceCell){
            // An empty placeholder swaps to the empty background and hides placeView, yet the
            // title and medal are still bound from cell.agentPrize.
            infoLayout.setViewBackgroundRes(if (!cell.hasMore)R.drawable.survey_place_empty_bg else R.drawable.survey_place_bg)
            if (!cell.hasMore){
                placeView.gone()
            }else{
                placeView.visible()
            }
            title.text = cell.agentPrize.title
            // No image load happens when the callbacks supply no imageLoader, so the medal view
            // keeps whatever it was last given.
            support.imageLoader?.loadImage(
                medal,
                cell.agentPrize.pictrueUrl
            )
        }
    }

}
