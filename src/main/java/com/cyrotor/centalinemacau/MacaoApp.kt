package com.cyrotor.centalinemacau

import android.annotation.SuppressLint
import android.content.Context
import app.di2.GeneratedComponentApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import dagger.hilt.android.HiltAndroidApp
import ui.chat.cell.ChatAttachmentParser

/**
 * The application: its base builds the app's component and injects it; it keeps the application
 * context for code that has none, and registers the parser of the chat's custom message cards
 * with the IM service.
 */
@HiltAndroidApp
class MacaoApp : GeneratedComponentApplication() {

    override fun onCreate() {
        super.onCreate()
        context = this
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(ChatAttachmentParser())
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            private set
    }
}
