/*
 * Records share history entries and exposes them for observation or bulk deletion through the DAO
 * of the injected WxShareHistoryDatabase.
 */
package app.repository

import app.sharehistory.WxShareHistoryEntity
import com.cyrotor.centalinemacau.data.database.WxShareHistoryDatabase
import kotlinx.coroutines.flow.Flow

class WxShareHistoryRepository(private val wxShareHistoryDatabase: WxShareHistoryDatabase) {

    suspend fun insertShare(
        phoneId: String,
        className: String,
        shareTitle: String,
        shareUrl: String,
        shareDescr: Int,
        sharePlatform: String
    ) {
        // Named arguments tie each parameter to the same-named field, so reordering the parameters
        // does not change what is stored.
        wxShareHistoryDatabase.wxShareHistoryDao().insert(WxShareHistoryEntity(
            phoneId = phoneId,
            className = className,
            shareTitle = shareTitle,
            shareUrl = shareUrl,
            sharePlatform = sharePlatform,
            shareDescr = shareDescr
        ))
    }

    /**
     * Returns the DAO's Flow as is, with no filtering or mapping.
     */
    fun getAllShares(): Flow<List<WxShareHistoryEntity>> {
        return wxShareHistoryDatabase.wxShareHistoryDao().getAll()
    }

    suspend fun deleteAll() {
        wxShareHistoryDatabase.wxShareHistoryDao().deleteAll()
    }
}
