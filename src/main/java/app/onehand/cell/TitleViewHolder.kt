package app.onehand.cell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R

class TitleViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    /**
     * The R here is imported from com.pelvador.lss, not from the app package, so R.id.title resolves
     * against that package's resources.
     */
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.title)
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        if (cell is TitleCell) {
            titleText.text = cell.title
        }
    }
}
