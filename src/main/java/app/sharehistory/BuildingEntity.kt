package app.sharehistory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One building search kept on the device (table building_search_history), by search type. */
@Entity(tableName = "building_search_history")
data class BuildingEntity(
    @PrimaryKey
    @ColumnInfo(name = "uid") val uid: Int,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "mod_date") val modDate: Long
)
