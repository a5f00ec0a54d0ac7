/*
 * Binds an AgentCell to the cell_agent layout. It loads the avatar and QR code images through the
 * callbacks' image loader, joins the name and English name, and writes the phone line. Neither
 * image is loaded when the callbacks supply no image loader.
 */
package app.ui.cell

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.appendIf
import com.google.android.material.imageview.ShapeableImageView
import com.cyrotor.centalinemacau.R

class AgentViewHolder(
    itemView: View,
    support: CellCallbacks
) : CellViewHolder(itemView, support) {

    private val avatar: ShapeableImageView = itemView.findViewById(R.id.avatar_image_view)
    private val qrCode: AppCompatImageView = itemView.findViewById(R.id.qr_code_image_view)
    private val name: AppCompatTextView = itemView.findViewById(R.id.name)
    private val phone: AppCompatTextView = itemView.findViewById(R.id.phone)
    @SuppressLint("SetTextI18n")
    override fun bind2(cell: Cell, payloads: List<Any>) {
        super.bind2(cell, payloads)
        val myCell = cell as? AgentCell ?: return
        // Each load passes the same default drawable in both fallback positions.
        support.imageLoader?.load(
            avatar, myCell.agent.headerImage,
            R.drawable.image_default_avatar, R.drawable.image_default_avatar
        )
        support.imageLoader?.load(
            qrCode, myCell.agent.enWechatImg,
            R.drawable.image_building2_contact_agent_qr_code, R.drawable.image_building2_contact_agent_qr_code
        )

        val builder = StringBuilder()
        builder.appendIf(myCell.agent.name?.isNotEmpty() == true, myCell.agent.name ?: "")
        // The space goes in only between two non-empty names. For example, "A" and "B" give "A B",
        // while an empty name with "B" gives just "B".
        builder.appendIf(builder.isNotEmpty() && myCell.agent.englishName?.isNotEmpty() == true, " ")
        builder.appendIf(myCell.agent.englishName?.isNotEmpty() == true, myCell.agent.englishName ?: "")
        name.text = builder
        // A null mobile number shows the fixed no-phone text after the label. An empty one leaves
        // the label alone.
        phone.text = "電話：" + (myCell.agent.mobilePhone ?: "暫無電話")
    }


}
