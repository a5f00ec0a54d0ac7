/*
 * Shows a photo thumbnail with a video badge and a delete group. It turns tap, long press, mask
 * tap and delete-button tap into dispatchRangeChanged calls, each carrying the position and an
 * action code. A bind whose payloads contain "UPDATE" only toggles deleteGroup from showDelete;
 * any other bind reloads the image and sets both deleteGroup and videoIcon.
 */
package ui.photo

import com.cyrotor.centalinemacau.R
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.setGone
import app.util.setOnDebouncedClickListener
import app.util.setVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class DeletablePhotoViewHolder(
  itemView: View,
  support: CellCallbacks
) : CellViewHolder(itemView,support){


  private val photoImage = itemView.findViewById<ShapeableImageView>(R.id.photoImage)
  private val deleteGroup = itemView.findViewById<Group>(R.id.deleteGroup)
  private val videoIcon = itemView.findViewById<AppCompatImageView>(R.id.videoIcon)
  private val photoMask: View = itemView.findViewById(R.id.photoMask)
  private val deleteButton: MaterialButton = itemView.findViewById(R.id.deleteButton)
/**
 * Action codes are sent as the second argument of dispatchRangeChanged; receivers must use these
 * values, and DELETE is 3 while DELETE_MASK is 2.
 */
companion object{
  const val ACTION_CLICK = 0

  const val ACTION_LONG_CLICK = 1

  const val ACTION_DELETE = 3

  const val ACTION_DELETE_MASK = 2
}
  init {
    itemView.setOnDebouncedClickListener {
     support.dispatchRangeChanged(bindingAdapterPosition,ACTION_CLICK)
    }
    // Returning true consumes the long press, so no ordinary click is also delivered for it.
    itemView.setOnLongClickListener {
      support.dispatchRangeChanged(bindingAdapterPosition,ACTION_LONG_CLICK)
      true
    }
  photoMask.setOnDebouncedClickListener(){
    support.dispatchRangeChanged(bindingAdapterPosition,ACTION_DELETE_MASK)

  }

    deleteButton.setOnDebouncedClickListener() {
      support.dispatchRangeChanged(bindingAdapterPosition,ACTION_DELETE)

    }
  }

  override fun bind(cell: Cell, payloads: List<Any>) {
    super.bind(cell, payloads)
    if (cell !is DeletablePhotoCell )return
    // A partial bind skips the image load: payloads ["UPDATE"] with showDelete false only hides
    // deleteGroup.
    if (payloads.isNotEmpty() && payloads.contains("UPDATE")){
      if (cell.showDelete){
        deleteGroup.setVisible()
      }else{
        deleteGroup.setGone()
      }
    }
    else{
      // A full bind also sets deleteGroup visibility from the cell.
      support.imageLoader?.load(photoImage, cell.photo.path)
      deleteGroup.visibility = if (cell.showDelete) View.VISIBLE else View.GONE
      // A null isVideo counts as not a video and hides the badge.
      videoIcon.visibility = if (cell.photo.isVideo == true) View.VISIBLE else View.GONE
    }
  }
}
