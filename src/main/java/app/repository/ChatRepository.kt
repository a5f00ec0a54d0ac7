/*
 * Stores chats and observes a single chat through the DAO of the injected ChatDatabase.
 */
package app.repository

import app.sharehistory.ChatEntity
import com.cyrotor.centalinemacau.data.database.ChatDatabase
import kotlinx.coroutines.flow.Flow

class ChatRepository(private val chatDatabase: ChatDatabase) {

    suspend fun insertChat(buildingDetailChatEntity: ChatEntity) {
        chatDatabase.chatDao().insert(buildingDetailChatEntity)
    }

    /**
     * The Flow type allows null emissions, so collectors must handle a null chat.
     */
    fun getChats(uid: Int, contactId: String): Flow<ChatEntity?> {
        return chatDatabase.chatDao().observeDetail(uid, contactId)
    }
}
