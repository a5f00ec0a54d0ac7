/*
 * Binds a VideoCell by setting up its player on the photo path, loading that path as the thumbnail
 * when the thumbnail is an AppCompatImageView, and moving the player into this holder's container.
 */
package ui.photo

import com.cyrotor.centalinemacau.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder

class VideoViewHolder(itemView: View, support: CellCallbacks) : CellViewHolder(itemView, support) {
  val container = itemView.findViewById<FrameLayout>(R.id.container)

  override fun bind(cell: Cell, payloads: List<Any>) {
    super.bind(cell, payloads)
    if (cell is VideoCell) {
      cell.player.setUp(cell.photo.path,true, "")


      val thumb = cell.player.thumbImageView
      if (thumb is AppCompatImageView) {
        support.imageLoader?.load(thumb,cell.photo.path)
      }
      (cell.player.parent as? ViewGroup)?.removeView(cell.player)
      container.addView(cell.player)

// Make it consume the container
      cell.player.layoutParams.let {
        if (it is FrameLayout.LayoutParams) {
          it.width = ViewGroup.LayoutParams.MATCH_PARENT
          it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
      }
    }
  }
  }
