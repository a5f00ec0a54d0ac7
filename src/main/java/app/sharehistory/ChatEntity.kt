package app.sharehistory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The last time a house card was sent to an agent in chat (building_detail_chat), keyed by the
 * house id; ChatActivity resends the card once three hours have passed.
 */
@Entity(tableName = "building_detail_chat")
data class ChatEntity(
    @PrimaryKey
    @ColumnInfo(name = "uid") val houseId: Int,
    @ColumnInfo(name = "contactId") val agency: String,
    @ColumnInfo(name = "propertyNo") val rt: String,
    @ColumnInfo(name = "creationTime") val time: String
)
