/*
 * Shows one photo page from a DtoPropertyWithVideoList and forwards taps to the shared
 * CellCallbacks. A click reports the adapter position, a long press reports it as an index, and
 * the play button reports the bound video path, so bind must run before that button is tapped.
 */
package app.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.CellCallbacks
import app.recycler.BaseCellHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.DtoPropertyWithVideoList
import com.github.chrisbanes.photoview.PhotoView
import com.cyrotor.centalinemacau.R

class DetailPhotoViewHolder(itemView:View,support: CellCallbacks): BaseCellHolder(itemView,support) {
    private val photoView = itemView.findViewById<PhotoView>(R.id.icon)
    private val playButton = itemView.findViewById<AppCompatImageView>(R.id.playButton)
    /**
     * Kept in a field because the play listener is set once in init and must read the path of
     * whichever item is bound now.
     */
    private var currentUrl: String = ""
    init {
        itemView.setOnDebouncedClickListener {
            support.dispatchPositionSelected(bindingAdapterPosition)
        }

        itemView.setOnLongClickListener {
            support.dispatchIndexSelected(bindingAdapterPosition)
            // Returning true consumes the long press, so the click listener does not also fire.
            return@setOnLongClickListener true
        }
        playButton.setOnDebouncedClickListener {
            support.dispatchTextChanged(currentUrl)
        }
    }
    override fun bind(list: DtoPropertyWithVideoList) {
       currentUrl = list?.videoPath ?: ""
        // A null or empty path hides the button, so a reused page keeps no stale one.
        if (list?.videoPath.isNullOrEmpty()){
            playButton.visibility = View.GONE
        }else{
            playButton.visibility = View.VISIBLE
        }
        support.imageLoader?.loadImage(photoView,list?.bgImage,R.drawable.banner_image_placeholder,R.drawable.banner_image_placeholder)
    }
}
