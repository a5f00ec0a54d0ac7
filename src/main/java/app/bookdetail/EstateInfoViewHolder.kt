/*
 * Binds an Estate360PairCell by loading the recommended property's background image and title,
 * then scanning the detail's staff list for the entry whose staff keyId equals the
 * recommendation's properStaffID. A match shows that staff member's name and avatar in the staff
 * group; otherwise the group stays hidden. Taps on the item are reported to the callbacks as a
 * position selection.
 */
package app.bookdetail

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import com.cyrotor.centalinemacau.data.response.StaffInfoHeader
import com.google.android.material.imageview.ShapeableImageView

class EstateInfoViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {

  private val recommendIcon = itemView.findViewById<ShapeableImageView>(R.id.recommendIcon)
  private val titleText = itemView.findViewById<AppCompatTextView>(R.id.titleText)

  private val nameText = itemView.findViewById<AppCompatTextView>(R.id.nameText)
  private val staffGroup = itemView.findViewById<Group>(R.id.staffGroup)
  private val staffAvatar = itemView.findViewById<ShapeableImageView>(R.id.staffAvatar)


  init {
    // bindingAdapterPosition is read when the click happens, so it follows the holder's current
    // position.
    itemView.setOnDebouncedClickListener {
      support.dispatchPositionSelected(bindingAdapterPosition)
    }
  }
  override fun bind(cell: Cell, payloads: List<Any>) {
    super.bind(cell, payloads)
    // Other cell types keep whatever the views showed after the base bind.
    if (cell !is Estate360PairCell)return
    val recommend = cell.recommend
    val detail = cell.detail
    support.imageLoader?.load(recommendIcon, recommend.bgImage, R.drawable.icon_image_placeholder,R.drawable.icon_image_placeholder)

    titleText.text = recommend.propertyTitle

    // Show the staff member matching the recommended property's staff id.
    if (detail.staffList != null) {
      // Hidden first so a recycled holder shows no staff row when nothing matches; if several rows
      // match, the last one's name and avatar remain.
      staffGroup.setGone()
      detail.staffList.forEachIndexed { _ , row: StaffInfoHeader? ->
        val staff = row?.staff
        if (staff!= null && staff.keyId == recommend.properStaffID){
          staffGroup.setVisible()
          // Joins name and englishName with one space only when both are present: "Chan" and "Tom"
          // give "Chan Tom", only englishName gives "Tom", neither gives an empty string.
          nameText.text = buildString {

            if (!staff.name.isNullOrEmpty()) append(staff.name)
            if (!staff.englishName.isNullOrEmpty()) {

              if (isNotEmpty()) append(" ")
              append(staff.englishName)
            }
          }
          support.imageLoader?.loadAvatar(staffAvatar, staff.headerImage,  R.drawable.icon_default_face,R.drawable.icon_default_face)
        }

      }
    } else {
      staffGroup.setGone()
    }
  }
}
