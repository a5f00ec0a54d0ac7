/*
 * Wraps one recommendation response as a list cell that inflates listitem_recommend, is keyed by
 * the response's keyId and creates a RecommendViewHolder, which reads the response back through
 * getContent.
 */
package app.valrolor.cells

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.InformationPlatformResponse

class RecommendCell(val informationPlatformResponse: InformationPlatformResponse) : Cell {
    override val viewType: Int
        get() = R.layout.listitem_recommend

    /**
     * Responses with the same keyId produce the same key.
     */
    override val contentKey: String
        get() = informationPlatformResponse.keyId.toString()

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CellViewHolder {
        return RecommendViewHolder(itemView, support)
    }

    /**
     * Gives the holder access to the response.
     */
    fun getContent(): InformationPlatformResponse {
        return informationPlatformResponse;
    }
}
