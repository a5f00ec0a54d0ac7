/*
 * Queries chat messages by uuid from the NIM message service and publishes them through a single
 * LiveData. getMessagesByUuid starts the query and returns that LiveData at once, and the result
 * arrives later in onSuccess.
 */
package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage

class MessageViewModel : ViewModel() {

    private val messages by lazy { MutableLiveData<List<IMMessage>>() }

    fun loadMessages(list: List<String>) {
        val msg = NIMClient.getService(MsgService::class.java).queryMessageListByUuid(list)
        msg.setCallback(object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(param: List<IMMessage>?) {
                // Publish the messages ordered by their timestamp
                param?.let {
                    // The list is sorted oldest first by time, so messages with times 300 and 100
                    // are published as 100, 300. A null result publishes nothing.
                    messages.setValue(
                        it.sortedWith { x, y ->
                            x.time.compareTo(y.time)
                        })
                }
            }

            override fun onFailed(code: Int) {

            }

            override fun onException(exception: Throwable?) {

            }

        })
    }

    /**
     * A null uuid list starts no query but still returns the same LiveData.
     */
    fun getMessagesByUuid(messageUUIDs: List<String>?): MutableLiveData<List<IMMessage>> {
        messageUUIDs?.let { loadMessages(it) }
        return messages
    }
}
