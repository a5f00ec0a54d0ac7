/*
 * Declares search-history storage: a Flow of all items, a suspending insert of a nullable item and
 * a suspending clear.
 */
package app.chat.dao

import app.sharehistory.SearchHistoryItem
import kotlinx.coroutines.flow.Flow

interface SearchHistoryDao {
    fun getAll(): Flow<List<SearchHistoryItem>>

    suspend fun insert(searchHistoryEntity: SearchHistoryItem?)

    suspend fun deleteAll()
}
