/*
 * Declares share-record storage: a Flow of all WxShareHistoryEntity records, a suspending insert
 * of a nullable record and a suspending clear.
 */
package app.chat.dao

import app.sharehistory.WxShareHistoryEntity
import kotlinx.coroutines.flow.Flow

interface WxShareRecordDao {
    fun getAll(): Flow<List<WxShareHistoryEntity>>

    suspend fun insert(wxShareRecordEntity: WxShareHistoryEntity?)

    suspend fun deleteAll()
}
