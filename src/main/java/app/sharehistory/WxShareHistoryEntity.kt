package app.sharehistory

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.KvStore
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 微信分享记录
 */
@Entity(tableName = "wx_share_history")
data class WxShareHistoryEntity (
    @PrimaryKey(autoGenerate = true)
    val uid: Long = 0,  //主键id
    val createTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()),  //分享时间
    val phoneId: String,  //手机id
    val phoneType: String = "Android",  //手机类型
    val className: String,  //页面类名
    val functionName: String = "share",  //功能名称
    val userKeyId: String = KvStore.getString("USER_KEY_ID"),  //用户keyId
    val userType: Int = KvStore.getInt("USER_TYPE", -1),  //用户类型，未取到时为 -1
    val shareTitle: String,  //分享标题
    val shareUrl: String,  //分享链接
    val sharePlatform: String,  //分享平台
    val shareDescr: Int //分享描述
)
