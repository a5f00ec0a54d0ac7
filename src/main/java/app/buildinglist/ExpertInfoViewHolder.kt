/*
 * Binds an ExpertInfoCell into an estate summary with the responsible staff member's avatar, name
 * and tags. It turns taps on its buttons and texts into range-changed dispatches. Each clickable
 * view sends the row's current adapter position with its own fixed second argument, and the
 * receiver of the callbacks decides what each one does. Tags appear in a nested two-column grid
 * whose adapter gets this holder's imageLoader through a new CellCallbacks. Each bind swaps in a
 * fresh nested adapter.
 */
package app.buildinglist

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellListAdapter
import app.adapter.CellViewHolder
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

class ExpertInfoViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    private val buttonStaffShare: MaterialButton =
        itemView.findViewById(R.id.button_staff_share)
    private val buttonStaffWechat: MaterialButton =
        itemView.findViewById(R.id.button_staff_wechat)
    private val buttonStaffCall: MaterialButton =
        itemView.findViewById(R.id.button_staff_call)
    private val buttonStaffChat = itemView.findViewById<MaterialButton>(R.id.button_staff_chat)


    private val lookDetails: AppCompatTextView = itemView.findViewById(R.id.look_details)

    private val onlineSale: AppCompatTextView = itemView.findViewById(R.id.online_sale)
    private val onlineRent: AppCompatTextView = itemView.findViewById(R.id.online_rent)

    private val agentAvatar: ShapeableImageView = itemView.findViewById(R.id.agent_avatar)
    private val buildingName: AppCompatTextView = itemView.findViewById(R.id.buildingName)
    private val tagList: RecyclerView = itemView.findViewById(R.id.tag_list)
    private val agentName: AppCompatTextView = itemView.findViewById(R.id.agent_name)

    /**
     * Declared var because bind2 replaces it on every bind. This first instance only serves until
     * the first bind.
     */
    private var tagAdapter = CellListAdapter(CellCallbacks(support.imageLoader))

    init {
        buttonStaffShare.setOnDebouncedClickListener {
            // Each view passes its own second argument, except that look-details and the building
            // name both pass 15 and so are handled the same way.
            support.dispatchRangeChanged(absoluteAdapterPosition, 6)
        }
        buttonStaffWechat.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 1)
        }
        buttonStaffCall.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 3)
        }
        buttonStaffChat.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 4)
        }
        lookDetails.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 15)
        }
        onlineSale.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 16)
        }
        onlineRent.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 17)
        }
        agentAvatar.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 18)
        }
        buildingName.setOnDebouncedClickListener {
            support.dispatchRangeChanged(absoluteAdapterPosition, 15)
        }
        // Two-column grid for the tags. Its adapter is set here and set again on every bind.
        tagList.layoutManager =
            GridLayoutManager(tagList.context, 2)
        tagList.adapter = tagAdapter
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell !is ExpertInfoCell) return
        // A new adapter drops the tags of whatever cell this recycled holder showed before, so a
        // staff member with no tags shows an empty grid.
        tagAdapter = CellListAdapter(CellCallbacks(support.imageLoader))
        tagList.adapter = tagAdapter
        //房屋信息
        cell.bean.estate?.let {
            buildingName.text = it.estateName
            onlineSale.text = it.sellCount.toString()
            onlineRent.text = it.rentCount.toString()
            // Assigning flags keeps only the underline flag. Any other flags already set on the
            // paint are cleared.
            onlineRent.paint.apply {
                flags = Paint.UNDERLINE_TEXT_FLAG
            }
            onlineSale.paint.apply {
                flags = Paint.UNDERLINE_TEXT_FLAG
            }
        }
        //设置此楼盘的负责人相关内容
        cell.bean.staff?.staff?.let {
            support.imageLoader?.load(
                agentAvatar,
                it.headerImage,
                R.mipmap.icon_avatar_placexxx,
                R.mipmap.icon_avatar_placexxx
            )
            var staffName = it.name
            // An English name that is the literal text "null" counts as absent. For example, name
            // "Chan" with englishName "Tom" shows "Chan Tom", while "null" shows just "Chan".
            if (it.englishName != null && "null" != it.englishName) {
                staffName = it.name + " " + it.englishName
            }
            agentName.text = staffName
            //标签读取内容
            val tagStr = it.tag
            // The emptiness check after the null test means an empty tag string adds no cells and
            // leaves the fresh grid empty.
            if (tagStr != null && !TextUtils.isEmpty(tagStr)) {
                //逗号分隔标签
                val tags = ArrayList<String>()
                // Commas split the text into tags with no trimming, so "A, B" gives "A" and " B",
                // and a trailing comma adds an empty tag.
                if (tagStr.contains(",")) {
                    val arr = tagStr.split(",")
                    tags.addAll(arr)
                } else {
                    tags.add(tagStr)
                }
                val cells = ArrayList<Cell>()
                tags.forEach {
                    cells.add(TagCell(it))
                }
                // This appends to the adapter, which is replaced with an empty one at the start
                // of each bind.
                tagAdapter.submit(cells)
            }
        }
    }
}
