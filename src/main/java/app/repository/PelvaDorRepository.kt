/*
 * Saves key records by building a PelvaDorKeyEntity from the two strings and passing it to the
 * DAO.
 */
package app.repository

import app.sharehistory.PelvaDorKeyEntity
import com.cyrotor.centalinemacau.data.database.PelvaDorDatabase

class PelvaDorRepository(private val pelvaDorDatabase: PelvaDorDatabase) {

    // 插入 PelvaDorKeyEntity
    suspend fun insertPelvaDorKey(keyId: String, info: String) {
        pelvaDorDatabase.pelvaDorDao().insert(PelvaDorKeyEntity(keyId, info))
    }
}
