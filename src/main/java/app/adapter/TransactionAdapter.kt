/*
 * Shows home-page transaction entries in a list that reports Int.MAX_VALUE rows and reuses the
 * data by position modulo its size, so it can scroll on with no end. Each row shows an average
 * price, an estate name and a percentage change coloured and marked by direction. A row tap hands
 * its adapter position to the callback given at construction.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.formatNumber
import app.util.setTextColorValue
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.HomeTransactionItemResponse
import java.math.BigDecimal

class TransactionAdapter(private val mContext: Context,
                         private val mData: List<HomeTransactionItemResponse>,
                         private val callback: (Int) -> Unit) : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {


    /**
     * Position 0 is never bound; other positions wrap around mData via modulo, e.g. 7 with 5 items
     * shows item 2. An empty mData binds nothing.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        if (position > 0 && mData.isNotEmpty()) {
            // A wrapped index such as 12 with 5 items resolves to entry 2.
            val adjustedPosition = position % mData.size
            val transaction = mData[adjustedPosition]
            holder.priceText.text = transaction.avgPrice.toString().formatNumber()
            holder.nameText.text = transaction.estatesName
            // Zero counts as a rise and takes the upward branch.
            if (transaction.percent < 0) {
                holder.changeText .setTextColorValue(mContext.resources.getColor(R.color.highlight_text))
                // The fraction is scaled to a percentage and rounded half up to one decimal, e.g.
                // -0.056 becomes -5.6 and shows as "-5.6% ↓"; the minus sign comes from the number
                // itself.
                val rounded = BigDecimal(transaction.percent * 100).setScale(1, BigDecimal.ROUND_HALF_UP)
                val formatted = rounded.toString()
                holder.changeText.text = "$formatted% ↓"
            } else {
                holder.changeText .setTextColorValue(mContext.resources.getColor(R.color.trend_up_text))
                val rounded = BigDecimal(transaction.percent * 100).setScale(1, BigDecimal.ROUND_HALF_UP)
                val formatted = rounded.toString()
                holder.changeText.text = "$formatted% ↑"
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_transaction, parent, false)
        return TransactionViewHolder(view)
    }

    /**
     * The count is fixed and does not depend on mData, even when it is empty.
     */
    override fun getItemCount() = Int.MAX_VALUE

    inner class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val priceText: AppCompatTextView = view.findViewById(R.id.price)
        val changeText: AppCompatTextView = view.findViewById(R.id.increase)
        val nameText: AppCompatTextView = view.findViewById(R.id.pricePrefix)
        private val rootLayout: ConstraintLayout = view.findViewById(R.id.root)

        init {
            rootLayout.setOnClickListener(this)
        }
        override fun onClick(v: View?) {
            // The callback gets the raw adapter position, not the wrapped index into mData, so the
            // receiver applies its own modulo if it needs the entry.
            callback(absoluteAdapterPosition)
        }
    }
}
