/*
 * Shows a list of plain strings in a RecyclerView, one adapter_usp_item row per string, writing
 * each string into that row's uspString text view.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrotor.centalinemacau.R

class UspAdapter(private val context: Context, private val items: List<String>) : RecyclerView.Adapter<UspAdapter.UspViewHolder>() {

    /**
     * Finds the text view once when the row is inflated, so each bind only has to set its text.
     */
    inner class UspViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val uspText = view.findViewById<AppCompatTextView>(R.id.uspString)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UspViewHolder {
        return UspViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_usp_item, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: UspViewHolder, position: Int) {
        // position stays below items.size, which getItemCount reports as the row count.
        holder.uspText.text = items[position]
    }
}
