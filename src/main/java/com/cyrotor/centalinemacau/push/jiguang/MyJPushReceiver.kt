/*
 * Receives JPush callbacks and acts on two of them. When a notification arrives, its content and
 * raw extras are rebroadcast under a fixed action for listeners in the app. When the user opens a
 * notification, the extras JSON is parsed into JPushEntity, and if it has an AppUrl, MainActivity
 * is started with that URL and the KeyId. The alias and custom-message callbacks only defer to the
 * base service.
 */
package com.cyrotor.centalinemacau.push.jiguang

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.cyrotor.centalinemacau.ui.main.MainActivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class MyJPushReceiver : JPushMessageService() {

    companion object {
        const val COUPON_MESSAGE = "COUPON_MESSAGE"
        const val J_PUSH_RECEIVE_FILTER = "com.cyrotor.centalinemacau.push.jpush"
    }

    /**
     * Does nothing unless the message, its extras, the parsed entity, its appUrl and the context
     * are all non-null; malformed JSON is caught and treated like no data.
     */
    private fun handlerData(context: Context?, message: NotificationMessage?) {
        message?.run {
            notificationExtras?.let { extras ->
                val moshi: Moshi = Moshi.Builder().build()
                val entityAdapter: JsonAdapter<JPushEntity> = moshi.adapter(JPushEntity::class.java)
                val entityJPush: JPushEntity? = try {
                    entityAdapter.fromJson(extras)
                } catch (e: Exception) {
                    null
                }
                entityJPush?.run {
                    val appUrl = entityJPush.appUrl
                    if (appUrl != null && context != null) {
                        // MainActivity reads the keys J_PUSH_TAG (the URL) and J_PUSH_DATA (keyId,
                        // which may be null).
                        val bundle: Bundle? =
                            bundleOf("J_PUSH_TAG" to appUrl, "J_PUSH_DATA" to entityJPush.keyId)

                        val mainIntent = Intent(context, MainActivity::class.java).apply {
                            // This flag is needed because the activity is started from a service
                            // context rather than from an activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            bundle?.let { putExtras(it) }
                        }
                        context.startActivity(mainIntent)
                    }
                }
            }
        }
    }

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)

        if (context != null && message != null) {
            // Only receivers registered for this action string get the broadcast.
            val intent = Intent(J_PUSH_RECEIVE_FILTER)
            intent.putExtra(COUPON_MESSAGE, message.notificationContent)
            // On this path J_PUSH_TAG holds the whole raw extras JSON, while the opened path puts
            // only appUrl under the same key.
            intent.putExtra("J_PUSH_TAG", message.notificationExtras)
            context.sendBroadcast(intent)
        }
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)

        handlerData(context, message)
    }
}
