/*
 * Shows a shop listing card in the chat list whose labels and prices switch between a rent form
 * and a sale form. The constructor finds the views once and wires a debounced click. bind2 picks
 * the form from the attachment's sellType, then fills the shared fields. The two price views are
 * bound to the oldPrice_hk and oldPrice_mo ids.
 */
package ui.chat.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatCount
import app.util.formatNumber
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.chat.custom.IMShopAttachment

class ShopHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

    private val contentLayout = itemView.findViewById<ConstraintLayout>(R.id.content)
    private val avatarView = itemView.findViewById<ImageFilterView>(R.id.avatar)
    private val nameView = itemView.findViewById<AppCompatTextView>(R.id.name)

    private val priceHkView = itemView.findViewById<AppCompatTextView>(R.id.oldPrice_hk)
    private val priceMopView = itemView.findViewById<AppCompatTextView>(R.id.oldPrice_mo)
    private val pictureView = itemView.findViewById<AppCompatImageView>(R.id.picture)
    private val houseNoView = itemView.findViewById<AppCompatTextView>(R.id.houseNo)
    private val estimateView = itemView.findViewById<AppCompatTextView>(R.id.estimate)

    private val districtView = itemView.findViewById<AppCompatTextView>(R.id.district)
    private val statusView = itemView.findViewById<AppCompatTextView>(R.id.status)

    private val typeLabelView = itemView.findViewById<AppCompatTextView>(R.id.typeLabelView)
    private val typeValueView = itemView.findViewById<AppCompatTextView>(R.id.typeValueView)
    private val rentLabelView = itemView.findViewById<AppCompatTextView>(R.id.rentLabelView)
    private val rentValueView = itemView.findViewById<AppCompatTextView>(R.id.rentValueView)

    /**
     * Position is read at click time, so it follows the holder through recycling. Code 8 differs
     * from the 4 and 6 passed by the sale holders.
     */
    init {
        contentLayout.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 8)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        // Cells other than ShopItem get only the base bind. The attachment must be an
        // IMShopAttachment, or the cast throws.
        if (cell is ShopItem) {
            val attachment = cell.message.attachment as IMShopAttachment
            cell.bindNameAndAvatar(avatarView, support.imageLoader, nameView)
            support.imageLoader?.load(pictureView, attachment.buildingImg)
            // Any sell type other than a rent value is shown as a sale.
            when (attachment.sellType) {
                "放租", "租", "R" -> {
                    // Three sellType values pick this branch, and a null sellType falls to else.
                    // All four label views are set in both branches, so a recycled holder never
                    // keeps the other form's text.
                    typeLabelView.text = "租"
                    typeValueView.text = "(租"
                    rentLabelView.text = "元"
                    rentValueView.text = "元)"
                    // Rent values are shown as stored, without formatCount, unlike the sale
                    // branch.
                    priceHkView.text = "HK $" + attachment.rent
                    // Example: a rent whose string form is 8000 becomes HK $8000.
                    priceMopView.text = "MOP $" + attachment.moRent
                }
                else -> {
                    typeLabelView.text = "售"
                    typeValueView.text = "(售"
                    rentLabelView.text = ""
                    // Here the unit label is emptied, and the value view only closes the bracket
                    // that typeValueView opens.
                    rentValueView.text = ")"
                    priceHkView.text = "HK $" + attachment.price.formatCount()
                    priceMopView.text = "MOP $" + attachment.moPrice.formatCount()
                }
            }
            houseNoView.text = "#" + attachment.propertyNo
            districtView.text = attachment.buildingTitle
            statusView.text = attachment.propertyUsage
            // Unlike the sale holders, the area text carries a 呎 suffix, and no group here is
            // hidden by usage.
            estimateView.text = "約" + attachment.grossArea.formatNumber() + "呎"
        }
    }
}
