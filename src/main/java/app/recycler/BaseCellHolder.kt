/*
 * Base RecyclerView holder that keeps the shared cell callbacks and requires subclasses to bind
 * one DtoPropertyWithVideoList item.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.data.response.DtoPropertyWithVideoList

abstract class BaseCellHolder(itemView: View, val support: CellCallbacks) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: DtoPropertyWithVideoList)

}
