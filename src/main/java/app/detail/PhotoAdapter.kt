/*
 * Feeds DetailPhotoViewHolder pages to a looping photo pager. addItems appends items and refreshes
 * every row, onCreateViewHolder always inflates the same photo layout, and the payload bind maps
 * an unbounded position back onto the item list.
 */
package app.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import app.recycler.BaseCellHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.DtoPropertyWithVideoList

class PhotoAdapter (private val support: CellCallbacks): RecyclerView.Adapter<BaseCellHolder>(){
  private val items = mutableListOf<DtoPropertyWithVideoList>()

  /**
   * Appends rather than replaces, so calling it twice with the same list shows each photo twice.
   */
  fun addItems(temp: List<DtoPropertyWithVideoList>) {
    items.addAll(temp)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(
    holder: BaseCellHolder,
    position: Int
  ) {
    TODO("Not yet implemented")
  }

  override fun onBindViewHolder(
    holder: BaseCellHolder,
    position: Int,
    payloads: List<Any>
  ) {
    if (items.isNotEmpty()){
      // Wraps the position onto the list: with 3 items, position 7 binds items[1].
      holder.bind(items.get(position % items.size))
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseCellHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo,parent,false)
    return DetailPhotoViewHolder(view,support)
  }
  val size: Int
    get() = items.size

  override fun getItemCount(): Int {
    return if (size == 1) {
      1                // A single item shows a single page
    } else {
      Int.MAX_VALUE    // Otherwise pages wrap around endlessly
    }
  }
}
