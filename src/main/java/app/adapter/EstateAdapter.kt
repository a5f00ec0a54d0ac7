/*
 * Binds a fixed list of estate units to rows that show a picture, a name and a room summary, and
 * opens a full-screen image browser when a row is tapped. Every row inflates the same layout, and
 * the holder looks up its three views once when it is created. Rows are never added or removed
 * here, since the data list is taken as given.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import app.util.setGone
import app.util.setVisible
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.MainEstatesUnit
import com.cyrotor.centalinemacau.ui.image.GenericImageBrowseActivity
import com.google.android.material.imageview.ShapeableImageView

class EstateAdapter(private val mContext: Context, private val mData: List<MainEstatesUnit>) : RecyclerView.Adapter<EstateAdapter.EstateViewHolder>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: EstateViewHolder, position: Int) {
        // A fresh ImageLoader is made on each bind; the same placeholder drawable is passed for
        // both of the last two arguments.
        val imageLoader = ImageLoader(mContext)
        imageLoader.load(holder.image, mData[position].picUrl, R.drawable.estate_image_placeholder, R.drawable.estate_image_placeholder)
        holder.totalPriceText.text = mData[position].unitName
        // A null room or hall count counts as zero, so a unit with no data for either falls into
        // the hidden case below.
        val bedRoomCount = mData[position].room ?: 0
        val liveRoomCount = mData[position].hall ?: 0
        // The summary joins whichever counts are non-zero, e.g. room 3 and hall 2 shows "3室2廳",
        // room 3 and hall 0 shows "3室", and both zero hides the text.
        if (bedRoomCount != 0 && liveRoomCount != 0) {
            holder.avgPriceText.setVisible()
            holder.avgPriceText.text = "${bedRoomCount}室${liveRoomCount}廳"
        } else if (bedRoomCount != 0 && liveRoomCount == 0) {
            holder.avgPriceText.setVisible()
            holder.avgPriceText.text = "${bedRoomCount}室"
        } else if (bedRoomCount == 0 && liveRoomCount != 0) {
            holder.avgPriceText.setVisible()
            holder.avgPriceText.text = "${liveRoomCount}廳"
        } else if (bedRoomCount == 0 && liveRoomCount == 0) {
            holder.avgPriceText.setGone()
        }
        // The lambda keeps the position from bind time and sends that unit's single picture URL as
        // a one-item list under "IMAGE_LIST".
        holder.itemView.setOnClickListener {
            val args = Intent(mContext, GenericImageBrowseActivity::class.java)
            args.putStringArrayListExtra("IMAGE_LIST", arrayListOf(mData[position].picUrl))
            mContext.startActivity(args)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstateViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_estate, parent, false)
        return EstateViewHolder(view)
    }

    override fun getItemCount() = mData.size

    inner class EstateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ShapeableImageView = view.findViewById(R.id.image)
        val totalPriceText: AppCompatTextView = view.findViewById(R.id.referenceTotalPrice)
        val avgPriceText: AppCompatTextView = view.findViewById(R.id.avgPrice)
    }
}
