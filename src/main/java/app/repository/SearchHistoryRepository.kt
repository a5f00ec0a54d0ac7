/*
 * Records search history entries and lets callers observe or clear them through the DAO of the
 * injected SearchHistoryDatabase.
 */
package app.repository

import app.sharehistory.SearchHistoryItem
import com.cyrotor.centalinemacau.data.database.SearchHistoryDatabase
import kotlinx.coroutines.flow.Flow

class SearchHistoryRepository(private val searchHistoryDatabase: SearchHistoryDatabase) {

    suspend fun insertSearch(phoneId: String, className: String, searchContent: String, shareDescr: Int) {
        // className is stored in the item's username field and shareDescr in its shareType field,
        // so callers reading history see them under those names.
        searchHistoryDatabase.searchHistoryDao().insert(
            SearchHistoryItem(
                phoneId = phoneId,
                username = className,
                shareType = shareDescr,
                searchContent = searchContent
            )
        )
    }

    fun getAllHistory(): Flow<List<SearchHistoryItem>> {
        return searchHistoryDatabase.searchHistoryDao().getAll()
    }

    suspend fun deleteAll() {
        searchHistoryDatabase.searchHistoryDao().deleteAll()
    }
}
