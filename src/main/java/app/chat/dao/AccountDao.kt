/*
 * Declares account-status storage: a Flow of the stored list, a suspending insert and a suspending
 * clear.
 */
package app.chat.dao

import app.sharehistory.AccountStatusMessage
import kotlinx.coroutines.flow.Flow

interface AccountDao {
    fun observeAccounts(): Flow<List<AccountStatusMessage>>

    suspend fun insert(accountEntity: AccountStatusMessage)

    suspend fun deleteAll()
}
