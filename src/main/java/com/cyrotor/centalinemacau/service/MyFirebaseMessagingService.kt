/*
 * Handles Firebase Cloud Messaging callbacks. A message with a non-empty data payload is logged
 * and queues one MyWorker run through WorkManager, while a notification payload is only logged. A
 * refreshed token is logged and then passed to sendRegistrationTokenToServer2, which also only
 * logs it.
 */
package com.cyrotor.centalinemacau.service

import android.util.Log

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    fun enqueueWorker() {
        val request = OneTimeWorkRequest.Builder(MyWorker::class.java).build()
        // Each call queues a separate one-time request, so repeated messages are not merged.
        WorkManager.getInstance(this).beginWith(request).enqueue()
    }

    /**
     * 服務監聽FCM 推送訊息
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")

            enqueueWorker()
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        sendRegistrationTokenToServer2(token)
    }

    fun sendRegistrationTokenToServer2(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
    }

}
