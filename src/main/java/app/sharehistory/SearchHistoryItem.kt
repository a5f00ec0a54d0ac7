package app.sharehistory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.KvStore
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One search typed on this phone (table search_record), kept until it is uploaded; username is the
 * page's class name and shareType the search's kind.
 */
@Entity(tableName = "search_record")
data class SearchHistoryItem(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid") val id: Long = 0,
    @ColumnInfo(name = "create_time") val createTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()),
    @ColumnInfo(name = "phone_id") val phoneId: String,
    @ColumnInfo(name = "phone_type") val phoneType: String = "Android",
    @ColumnInfo(name = "class_name") val username: String,
    @ColumnInfo(name = "function_name") val functionName: String = "search",
    @ColumnInfo(name = "user_key_id") val userKeyId: String = KvStore.getString("USER_KEY_ID"),
    @ColumnInfo(name = "user_type") val userType: Int = KvStore.getInt("USER_TYPE", -1),
    @ColumnInfo(name = "share_descr") val shareType: Int,
    @ColumnInfo(name = "search_content") val searchContent: String
) {
    /** The words searched for, as the history list shows them. */
    val keyword: String get() = searchContent
}
