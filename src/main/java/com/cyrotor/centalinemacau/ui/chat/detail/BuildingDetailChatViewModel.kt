package com.cyrotor.centalinemacau.ui.chat.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.sharehistory.ChatEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.ChatRepository

class BuildingDetailChatViewModel(
    private val chatDatabaseRepository: ChatRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
  // LiveData exposing the stored chat entity for a user and contact
  fun observeChat(uid: Int, contactId: String): LiveData<ChatEntity?> {
    // Use the repository to get the chat entity and convert Flow to LiveData
    return chatDatabaseRepository.getChats(uid, contactId)
      .asLiveData()
  }

  fun insertChat(buildingDetailChatEntity: ChatEntity) {
    // The insert runs in viewModelScope, so it is cancelled when this ViewModel is cleared and a
    // write still pending then may not complete.
    viewModelScope.launch {
      // Switches the database write to the IO dispatcher so the main thread never blocks on it.
      withContext(Dispatchers.IO) {
        chatDatabaseRepository.insertChat(buildingDetailChatEntity)
      }
    }
  }
}
