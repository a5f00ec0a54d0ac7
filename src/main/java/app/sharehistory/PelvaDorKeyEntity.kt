package app.sharehistory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The live-broadcast user of a key id (table vh_user_info) and its info. */
@Entity(tableName = "vh_user_info")
data class PelvaDorKeyEntity(
    @PrimaryKey
    @ColumnInfo(name = "uid") val keyId: String,
    @ColumnInfo(name = "info") val info: String
)
