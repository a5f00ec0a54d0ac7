/*
 * Shows one shop's details as pairs of label and value views: bind copies each field of the
 * ShopDetailCell's response into its value view and hides both views of a pair when the field has
 * nothing to show. The views are looked up once, when the holder is built, and are reused for
 * every later bind. A tap on the more view is passed up through the support callbacks with the
 * holder's current position.
 */
package app.bookdetail

import androidx.appcompat.widget.AppCompatTextView
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R

class ShopDetailViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
    val title: AppCompatTextView = itemView.findViewById(R.id.title)
    /**
     * The more view is the only view here that gets a click listener; the others are only written
     * in bind.
     */
    val more: AppCompatTextView = itemView.findViewById(R.id.more)

    val zoneLabel: AppCompatTextView = itemView.findViewById(R.id.zoneLabel)
    val zone: AppCompatTextView = itemView.findViewById(R.id.zone)

    val bigDistNamLabel: AppCompatTextView = itemView.findViewById(R.id.bigDistNamLabel)
    val bigDistNam: AppCompatTextView = itemView.findViewById(R.id.bigDistNam)

    val streetLabel: AppCompatTextView = itemView.findViewById(R.id.streetLabel)
    val street: AppCompatTextView = itemView.findViewById(R.id.street)

    val natureLabel: AppCompatTextView = itemView.findViewById(R.id.natureLabel)
    val nature: AppCompatTextView = itemView.findViewById(R.id.nature)

    val transactionTypeLabel: AppCompatTextView = itemView.findViewById(R.id.transactionTypeLabel)
    val transactionType: AppCompatTextView = itemView.findViewById(R.id.transactionType)

    val grossAreaLabel: AppCompatTextView = itemView.findViewById(R.id.grossAreaLabel)
    val grossArea: AppCompatTextView = itemView.findViewById(R.id.grossArea)

    val practicalLabel: AppCompatTextView = itemView.findViewById(R.id.practicalLabel)
    val practical: AppCompatTextView = itemView.findViewById(R.id.practical)

    val directionLabel: AppCompatTextView = itemView.findViewById(R.id.directionLabel)
    val direction: AppCompatTextView = itemView.findViewById(R.id.direction)

    val decorateLabel: AppCompatTextView = itemView.findViewById(R.id.decorateLabel)
    val decorate: AppCompatTextView = itemView.findViewById(R.id.decorate)

    /**
     * The label paired with viewA is the view with id landscapeTip.
     */
    val viewALabel: AppCompatTextView = itemView.findViewById(R.id.landscapeTip)
    val viewA: AppCompatTextView = itemView.findViewById(R.id.viewA)

    init {
        // bindingAdapterPosition is read when the tap happens, not when the holder is built, so it
        // follows the holder to whatever item it is bound to at that moment. RecyclerView reports
        // NO_POSITION (-1) when the holder is bound to none.
        more.setOnDebouncedClickListener {
            support.dispatchRangeChanged(
                bindingAdapterPosition,
                1
            )
        }
    }

    /**
     * Does nothing unless it is given a ShopDetailCell. Every pair is set to VISIBLE or GONE on
     * each bind and never left as it was, because the holder is reused: a pair hidden for one shop
     * must come back for the next shop that has the value.
     */
    override fun bind(cell: Cell, payloads: List<Any>) {
        if (cell is ShopDetailCell) {
            // The building name is always shown, with no empty check.
            title.text = cell.detail.building

            // Only an empty zone, such as "", hides the pair; otherwise the pair is shown with the
            // zone as its text.
            if (cell.detail.zone?.isEmpty() == true) {
                zoneLabel.visibility = View.GONE
                zone.visibility = View.GONE
            } else {
                zoneLabel.visibility = View.VISIBLE
                zone.visibility = View.VISIBLE
                zone.text = cell.detail.zone
            }

            // Same rule as zone: empty hides the pair, otherwise it is shown.
            if (cell.detail.bigDistNam?.isEmpty() == true) {
                bigDistNamLabel.visibility = View.GONE
                bigDistNam.visibility = View.GONE
            } else {
                bigDistNamLabel.visibility = View.VISIBLE
                bigDistNam.visibility = View.VISIBLE
                bigDistNam.text = cell.detail.bigDistNam
            }


            // Null and empty both hide the street pair, in two branches that set the same
            // visibility; any other text is shown.
            if (cell.detail.street == null) {
                streetLabel.visibility = View.GONE
                street.visibility = View.GONE
            } else if (cell.detail.street?.isEmpty() == true) {
                streetLabel.visibility = View.GONE
                street.visibility = View.GONE
            } else {
                streetLabel.visibility = View.VISIBLE
                street.visibility = View.VISIBLE
                street.text = cell.detail.street
            }

            // Nature, transactionType, direction and decorate below all follow the same
            // null-or-empty rule as street.
            if (cell.detail.nature == null) {
                natureLabel.visibility = View.GONE
                nature.visibility = View.GONE
            } else if (cell.detail.nature?.isEmpty() == true) {
                natureLabel.visibility = View.GONE
                nature.visibility = View.GONE
            } else {
                natureLabel.visibility = View.VISIBLE
                nature.visibility = View.VISIBLE
                nature.text = cell.detail.nature
            }

            if (cell.detail.transactionType == null) {
                transactionTypeLabel.visibility = View.GONE
                transactionType.visibility = View.GONE
            } else if (cell.detail.transactionType?.isEmpty() == true) {
                transactionTypeLabel.visibility = View.GONE
                transactionType.visibility = View.GONE
            } else {
                transactionTypeLabel.visibility = View.VISIBLE
                transactionType.visibility = View.VISIBLE
                transactionType.text = cell.detail.transactionType
            }

            // toInt() truncates, so any area between 0 and 1 (e.g. 0.5) also hides the row, and
            // null hides it too.
            if (cell.detail.grossArea == null || cell.detail.grossArea?.toInt() == 0) {
                grossAreaLabel.visibility = View.GONE
                grossArea.visibility = View.GONE
            } else {
                grossAreaLabel.visibility = View.VISIBLE
                grossArea.visibility = View.VISIBLE
                // The value's string form is followed by the area unit suffix, while practical
                // below shows its value with no unit.
                grossArea.text = "${cell.detail.grossArea}平方尺"
            }

            // Same truncation rule as grossArea. A null value hides the row.
            if (cell.detail.practical == null || cell.detail.practical?.toInt() == 0) {
                practicalLabel.visibility = View.GONE
                practical.visibility = View.GONE
            } else {
                practicalLabel.visibility = View.VISIBLE
                practical.visibility = View.VISIBLE
                // Built with a string template, so the text is just the value's string form.
                practical.text = "${cell.detail.practical}"
            }

            if (cell.detail.direction == null) {
                directionLabel.visibility = View.GONE
                direction.visibility = View.GONE
            } else if (cell.detail.direction?.isEmpty() == true) {
                directionLabel.visibility = View.GONE
                direction.visibility = View.GONE
            } else {
                directionLabel.visibility = View.VISIBLE
                direction.visibility = View.VISIBLE
                direction.text = cell.detail.direction
            }

            if (cell.detail.decorate == null) {
                decorateLabel.visibility = View.GONE
                decorate.visibility = View.GONE
            } else if (cell.detail.decorate?.isEmpty() == true) {
                decorateLabel.visibility = View.GONE
                decorate.visibility = View.GONE
            } else {
                decorateLabel.visibility = View.VISIBLE
                decorate.visibility = View.VISIBLE
                decorate.text = cell.detail.decorate
            }


            // Null and empty both hide the viewA pair. Otherwise it is shown with the value's text.
            if (cell.detail.viewA == null) {
                viewALabel.visibility = View.GONE
                viewA.visibility = View.GONE
            } else if (cell.detail.viewA?.isEmpty() == true) {
                viewALabel.visibility = View.GONE
                viewA.visibility = View.GONE
            } else {
                // This branch is reached only for a non-empty value, so viewA's text is never set
                // to null or empty.
                viewALabel.visibility = View.VISIBLE
                viewA.visibility = View.VISIBLE
                viewA.text = cell.detail.viewA
            }


        }
    }
}
