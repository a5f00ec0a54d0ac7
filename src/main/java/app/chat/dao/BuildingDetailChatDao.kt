/*
 * Declares chat-detail storage: a Flow of one nullable entity chosen by uid and contact id, plus a
 * suspending insert.
 */
package app.chat.dao

import app.sharehistory.ChatEntity
import kotlinx.coroutines.flow.Flow

interface BuildingDetailChatDao {
    fun observeDetail(uid: Int, contactId: String?): Flow<ChatEntity?>

    suspend fun insert(buildingDetailChatEntity: ChatEntity?)
}
