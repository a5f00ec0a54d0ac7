/*
 * Binds a listing chat message that may be for sale or for rent. bind2 fills the picture, title,
 * usage and sender views, then decides for each message which of the sell, rent, area, room and
 * floor groups stay visible. Each group is shown only when its string field holds a usable value,
 * and sale and rent are narrowed further by sellType. Clicks on the content area go to the shared
 * CellCallbacks with the current position.
 */
package ui.chat.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyrotor.centalinemacau.R
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.formatCount
import app.util.formatNumber
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import com.cyrotor.centalinemacau.ui.chat.custom.IME360Attachment

class Ime360MessageHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    val contentLayout: ConstraintLayout = itemView.findViewById(R.id.content)
    private val avatarView: ImageFilterView = itemView.findViewById(R.id.clIcon)
    private val nameText: AppCompatTextView = itemView.findViewById(R.id.tvName)
    private val pictureView: AppCompatImageView = itemView.findViewById(R.id.ivAvatar)
    private val sellPriceHk: AppCompatTextView = itemView.findViewById(R.id.sellPriceHk)
    private val sellPriceMop: AppCompatTextView = itemView.findViewById(R.id.sellPriceMop)
    private val sellGroup: LinearLayoutCompat = itemView.findViewById(R.id.sellGroup)
    private val rentGroup: LinearLayoutCompat = itemView.findViewById(R.id.rentGroup)
    private val areaGroup: LinearLayoutCompat = itemView.findViewById(R.id.llArea)
    private val roomGroup: LinearLayoutCompat = itemView.findViewById(R.id.roomGroup)
    private val floorGroup: LinearLayoutCompat = itemView.findViewById(R.id.floorGroup)
    private val rentPriceHk: AppCompatTextView = itemView.findViewById(R.id.rentPriceHk)
    private val rentPriceMop: AppCompatTextView = itemView.findViewById(R.id.rentPriceMop)
    private val areaText: AppCompatTextView = itemView.findViewById(R.id.tvArea)
    private val roomText: AppCompatTextView = itemView.findViewById(R.id.tvRoom)
    private val floorText: AppCompatTextView = itemView.findViewById(R.id.tvFloor)
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.ivName)
    private val detailText: AppCompatTextView = itemView.findViewById(R.id.tvDetail)


    init {
        // The position is read at click time. The constant 7 is passed to dispatchViewClick
        // unchanged.
        contentLayout.setOnDebouncedClickListener {
            support.dispatchViewClick(it, bindingAdapterPosition, 7)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)

        // This holder expects a PlainMessageItem whose attachment is an IME360Attachment. The cast
        // throws for any other attachment, and other cell types leave the views untouched.
        if (cell is PlainMessageItem){
            val attachment = cell.message.attachment as IME360Attachment

            cell.bindNameAndAvatar(avatarView, support.imageLoader,nameText)
            support.imageLoader?.loadImage(pictureView,attachment.buildingImg)

            if (attachment.price == "null"|| attachment.price == "" ||attachment.price == null||attachment.price.toString().isEmpty()|| attachment.price!!.toDouble() == 0.0){
                sellGroup.setGone()
            }else{
                sellGroup.setVisible()
                // Sell prices use formatCount, while the rent prices below use formatNumber.
                sellPriceHk.text = "HK $"+ attachment.price.formatCount()
                sellPriceMop.text = "MOP $"+ attachment.moPrice.formatCount()
            }

            // The same order of checks as for the sell price is applied to rent; for example,
            // "8000" shows both rent lines.
            if (attachment.rent == "null"|| attachment.rent == ""|| attachment.rent == null|| attachment.rent.toString().isEmpty()|| attachment.rent!!.toDouble() == 0.0){
                rentGroup.setGone()
            }else{
                rentGroup.setVisible()
                rentPriceHk.text = "HK $"+attachment.rent.formatNumber()
                rentPriceMop.text = "MOP $"+attachment.moRent.formatNumber()
            }

            // The price checks show a group only when its price is set; sellType then hides the
            // other one. "S" keeps sell only; any other value, including null, keeps rent only.
            if (attachment.sellType == "S"){
                rentGroup.setGone()
            }else{
                sellGroup.setGone()
            }

            // Only the literal "null", an empty string or a value that parses to zero hides the
            // area. For example, "0.0" hides it, and "650" shows it with the 約 prefix.
            if (attachment.grossArea == "null"|| attachment.grossArea == ""|| attachment.grossArea?.toDouble()==0.0){
                areaGroup.setGone()
            }else{
                areaGroup.setVisible()
                areaText.text = "約" + attachment.grossArea.formatNumber()
            }

            // Room and floor counts are parsed as integers only to test for zero. For example, "0"
            // hides the group, while "2" is shown as the original text.
            if (attachment.countF == "null"|| attachment.countF == ""||attachment.countF?.toInt()==0){
                roomGroup.setGone()
            }else{
                roomGroup.setVisible()
                roomText.text = attachment.countF
            }

            if (attachment.countT == "null"|| attachment.countT == ""||attachment.countT?.toInt()==0){
                floorGroup.setGone()
            }else{
                floorGroup.setVisible()
                floorText.text = attachment.countT
            }

            titleText.text = attachment.buildingTitle
            detailText.text = attachment.propertyUsage

        }
    }
}
