/*
 * Stores account status records built from a key id, type and info, exposes them as a Flow and
 * deletes them all.
 */
package app.repository

import app.sharehistory.AccountStatusMessage
import com.cyrotor.centalinemacau.data.database.UserDatabase
import kotlinx.coroutines.flow.Flow

class UserKeyRepository(private val userDatabase: UserDatabase) {

    suspend fun insertKey(keyId: String, type: Int, info: String) {
        // Arguments are passed by position to the AccountStatusMessage constructor.
        userDatabase.userDao().insert(AccountStatusMessage(keyId, type, info))
    }

    fun getAllKeys(): Flow<List<AccountStatusMessage>> {
        return userDatabase.userDao().observeAccounts()
    }

    suspend fun deleteAll() {
        userDatabase.userDao().deleteAll()
    }
}
