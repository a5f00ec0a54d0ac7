/*
 * Model for one invited-person row. It carries the person data, the activity whose lifecycle the
 * holder uses for observing, and whether the rename button is shown.
 */
package app.invite

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BindInvitedPersonResponse

class InvitedPersonCell(
    val activity: AppCompatActivity,
    val person: BindInvitedPersonResponse,
    val isShowEdit: Boolean
) : Cell {
    override val viewType: Int = R.layout.include_invited_person
    /**
     * The key comes from the person's keyId alone.
     */
    override val contentKey: String = "${person.keyId}"

    override fun createViewHolder(
        itemView: View,
        support: CellCallbacks
    ): CellViewHolder {
        return InvitedPersonViewHolder(itemView, support)
    }
}
