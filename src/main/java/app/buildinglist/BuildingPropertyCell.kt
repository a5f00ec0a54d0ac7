/*
 * Wraps one BuildingListResponse for the building list together with its sale type, list format
 * and search flags. From these it builds separate identity and content keys for the
 * layout_building_property_item row that BuildingViewHolder binds.
 */
package app.buildinglist

import android.view.View
import app.adapter.Cell
import app.adapter.CellCallbacks
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.BuildingListResponse

/**
 * This is one building row; the same building can appear once per requestFormat.
 */
class BuildingPropertyCell(
    var buildingProperty: BuildingListResponse,
    val saleType: String = "",
    val requestFormat: String = "",//表格和列表
    /**结果页条件搜索时*/
    var vs: Boolean = false,
    var showCheckType: Boolean = false,
    /**是否是私域的楼盘*/
    val privateDomainHousing:Boolean = false,
) : Cell {

    override val contentKey: String
        get() {
            // vs and checkType are included so that changing either one makes the row count as
            // changed and rebind.
            return "${buildingProperty.id}_$requestFormat-$vs-${buildingProperty.checkType}"
        }

    override val itemId: String
        get() {
            // Identity ignores vs and checkType, so only id and format decide whether two rows are
            // the same item.
            return "${buildingProperty.id}_$requestFormat"
        }

    override val viewType: Int
        get() = R.layout.layout_building_property_item

    override fun createViewHolder(itemView: View, support: CellCallbacks): BuildingViewHolder {
        return BuildingViewHolder(itemView, support)
    }
}
