/*
 * Displays one search hit and opens its detail page when tapped. Binding copies the hit's type,
 * code and title into fields and picks an icon for the type. The click handler then reads those
 * fields: the type chooses the destination activity and the extra key, and the code is passed as
 * the value. The handler relies on bind2 having run first, because the fields hold the last bound
 * cell's data.
 */
package app.search2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import app.adapter.Cell
import app.adapter.CellCallbacks
import app.adapter.CellViewHolder
import app.util.dpToPx
import app.util.setOnDebouncedClickListener
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.ui.agent.detail.AgentActivity
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.estatebook.detail.EstateBookDetailActivity
import com.cyrotor.centalinemacau.ui.news.ArticleDetailActivity
import com.cyrotor.centalinemacau.ui.shops.detail.ShopsDetailActivity

class SearchModeViewHolder(itemView: View, support: CellCallbacks) :
    CellViewHolder(itemView, support) {

    /**
     * The type starts at 0, so a tap before any bind builds the building-detail intent with a null
     * code.
     */
    private var mode: Int = 0
    private var code: String? = null
    private var title: String? = null
    private val titleView: AppCompatTextView = itemView.findViewById(R.id.mode_list_tv)
    /**
     * This field is kept between clicks. When the type matches no branch, it is not reassigned, so
     * the intent built by an earlier click, if any, is started again.
     */
    private var intent: Intent? = null

    init {

        itemView.setOnDebouncedClickListener {
            // The type is read at click time, so it always follows the latest bind.
            when (mode) {
                //楼盘展示
                0 -> {
                    intent = Intent(it.context, BuildingDetailActivity::class.java).apply {
                        putExtras(
                            bundleOf(
                                "PROPERTY_ID" to code
                            )
                        )
                    }
                }

                // Types 1 and 2 open the same activity with the same KEY_ID extra and differ only
                // in the icon chosen in getModeIcon.
                1 -> {
                    intent = Intent(it.context, EstateBookDetailActivity::class.java).apply {
                        putExtras(bundleOf("KEY_ID" to code))
                    }
                }

                2 -> {
                    intent = Intent(it.context, EstateBookDetailActivity::class.java).apply {
                        putExtras(bundleOf("KEY_ID" to code))
                    }
                }

                //经纪人
                3 -> {
                    intent = Intent(it.context, AgentActivity::class.java).apply {
                        putExtras(bundleOf("STAFF_KEY_ID" to code))
                    }
                }
                //新闻
                4 -> {
                    // The article page receives the code string under ARTICLE_OBJ, the same value
                    // every other branch passes under its own key.
                    intent = Intent(it.context, ArticleDetailActivity::class.java).apply {
                        putExtras(bundleOf("ARTICLE_OBJ" to code))
                    }
                }
                //商铺
                5 -> {
                    intent = Intent(it.context, ShopsDetailActivity::class.java).apply {
                        putExtras(
                            bundleOf(
                                "PROPERTY_ID" to code
                            )
                        )
                    }
                }

            }
            // The activity is started from the tapped view's context.
            intent?.let { it1 -> it.context.startActivity(it1) }
        }
    }

    override fun bind2(cell: Cell, payloads: List<Any>) {
        if (cell is SearchModeCell) {
            mode = cell.modeType
            code = cell.mode.code
            title = cell.mode.title
            itemView.context.apply {
                // Type 5, a shop, falls to the else branch in getModeIcon and gets the information
                // icon.
                val icon = getModeIcon(this, cell.modeType)
                icon.setBounds(0, 0, 20f.dpToPx(), 20f.dpToPx())
                titleView.setCompoundDrawables(icon, null, null, null)
            }
            titleView.text = cell.mode.title
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getModeIcon(context: Context, mode: Int): Drawable {
        // Only types 0 to 3 have their own icons. Type 4, type 5 and any other number all share
        // ic_search_information.
        return when (mode) {
            0 -> context.resources.getDrawable(R.drawable.ic_search_building)
            1 -> context.resources.getDrawable(R.drawable.ic_search_focus)
            2 -> context.resources.getDrawable(R.drawable.ic_search_bstates_book)
            3 -> context.resources.getDrawable(R.drawable.ic_search_staff)
            else -> context.resources.getDrawable(R.drawable.ic_search_information)
        }
    }
}
