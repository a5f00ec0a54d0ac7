/*
 * Shows a list of strings as tappable rows and highlights at most one chosen row by text colour.
 * Callers replace the rows through the items setter, mark a row with selectItem or remove the
 * marks with clearSelection, and each of these redraws every row. Taps reach the listener set with
 * setOnItemClickListener as a row position.
 */
package com.cyrotor.centalinemacau.ui.transaction

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrotor.centalinemacau.R
import app.util.setTextColorRes

class OptionAdapter(private val context: Context, items: List<String>, var type:Int) : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

    var items: List<String> = items
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var listener:OnItemClickListener? = null
    /**
     * Empty means no row is marked, and bound rows keep whatever colour they already have.
     * Otherwise selectItem fills it with one flag per item, in item order.
     */
    private var selection:MutableList<Boolean> = arrayListOf()


    interface OnItemClickListener{
        fun onItemClick(position: Int)
    }

    class OptionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val titleView: AppCompatCheckedTextView = itemView.findViewById(com.cyrotor.centalinemacau.R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_transaction_option,parent,false)
        return OptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.titleView.text = items[position]
        if(selection.isNotEmpty()){
            if(selection[position]){
                holder.titleView.setTextColorRes(R.color.app_blue)
            }else{
                holder.titleView.setTextColorRes(R.color.app_choice_title)
            }
        }

        // Assumes setOnItemClickListener was called first, because a tap with no listener set
        // throws.
        holder.itemView.setOnClickListener { listener!!.onItemClick(position) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        // Builds a fresh flag list, so for three items and position 1 it becomes false, true,
        // false. A position outside the range leaves every flag false.
        selection = mutableListOf()
        for(index in items.indices){
            selection.add(index == position)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection(){
        selection.clear()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener){
        this.listener = itemClickListener
    }
}
