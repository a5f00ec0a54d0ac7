/*
 * Declares one suspending insert that takes a nullable PelvaDorKeyEntity.
 */
package app.chat.dao

import app.sharehistory.PelvaDorKeyEntity

interface PelvaDorUserInfoDao {
    suspend fun insert(pelvaDorUserInfoEntity: PelvaDorKeyEntity?)
}
