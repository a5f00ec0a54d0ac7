/*
 * Shows a list of image URL strings as a looping gallery. addPhotos appends URLs and refreshes
 * everything; getItemCount reports a huge count once there is more than one photo, and binding
 * maps each position back into the list with a modulo. The constructor flags fix the holder type:
 * waterMark false gives ZoomPhotoHolder; otherwise isPhoto picks PhotoViewHolder or
 * PlainPhotoHolder.
 */
package app.photo.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R

class PhotoGalleryAdapter(
    private val support: CellCallbacks,
    private val isPhoto: Boolean = false,
    private val waterMark: Boolean = true
) : RecyclerView.Adapter<BaseCellHolder>() {

    /**
     * Public and mutable; URLs added here directly, not through addPhotos, are not announced to
     * the RecyclerView.
     */
    val photos = ArrayList<String>()

    fun addPhotos(temp: List<String>) {
        photos.addAll(temp)
        notifyDataSetChanged()
    }

    val photoCount: Int
        get() {
            return photos.size
        }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the
     * binding.
     */
    override fun onBindViewHolder(holder: BaseCellHolder, position: Int) {

    }

    override fun onBindViewHolder(holder: BaseCellHolder, position: Int, payloads: MutableList<Any>) {
        // Guards the modulo below against division by zero when there are no photos.
        if (photos.isNotEmpty()) {
            // Example: with 3 photos, position 7 binds photos[7 % 3] = photos[1], the second URL.
            holder.bindText(photos[position % photoCount])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCellHolder {
        // Both item_detail_photo holders use the same layout; only the plain holder uses
        // item_detail_pic.
        return if (!waterMark) {
            ZoomPhotoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detail_photo, parent, false), support)
        } else {
            if(isPhoto) {
                PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detail_photo, parent, false), support)
            } else {
                PlainPhotoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detail_pic, parent, false), support)
            }
        }
    }

    /**
     * With no photos the count is also Int.MAX_VALUE, but the empty check in binding leaves every
     * holder unbound.
     */
    override fun getItemCount(): Int {
        // More than one photo: report an effectively endless count so the pager loops
        return if (photoCount == 1) 1 else Int.MAX_VALUE
    }

}
