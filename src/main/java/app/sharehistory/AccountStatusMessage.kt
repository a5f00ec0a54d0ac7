package app.sharehistory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A signed-in account (table account): its key id, its user type (0 user, 1 staff) and the
 * profile JSON it signed in with.
 */
@Entity(tableName = "account")
data class AccountStatusMessage(
    @PrimaryKey
    @ColumnInfo(name = "uid") val keyId: String,
    @ColumnInfo(name = "user_type") val status: Int,
    @ColumnInfo(name = "info") val info: String
)
