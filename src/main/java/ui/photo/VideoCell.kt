/*
 * Pairs a PhotoResponse with an existing StandardGSYVideoPlayer, keyed by the photo's keyId. The
 * cell holds the player instance itself, so VideoViewHolder moves that same view into whichever
 * holder binds it.
 */
package ui.photo

import com.cyrotor.centalinemacau.R
import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.data.response.PhotoResponse
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class VideoCell(val photo: PhotoResponse,val player: StandardGSYVideoPlayer) : Cell {
  override val viewType= R.layout.cell_video

  override val contentKey = photo.keyId.toString()
  override fun createViewHolder(itemView: View, support: CellCallbacks): CellViewHolder {
    return VideoViewHolder(itemView, support)
  }
}
