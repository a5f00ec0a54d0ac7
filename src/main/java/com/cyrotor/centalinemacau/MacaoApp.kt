package com.cyrotor.centalinemacau

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager
import app.crash.CrashHandler
import androidx.work.Configuration
import app.di2.GeneratedComponentApplication
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import ui.chat.cell.ChatAttachmentParser

/**
 * The application: it roots the key-value store in its files folder, its base builds the app's
 * component and injects it; it keeps the application context for code that has none, registers
 * the parser of the chat's custom message cards with the IM service, and once the privacy policy
 * is agreed to (kept in the default shared preferences) it sets the crash handler going. Every
 * refresh layout gets the classic header and footer, without which it neither refreshes nor loads more.
 * WorkManager (the settings' cache workers) starts on demand with the default configuration.
 */
@HiltAndroidApp
class MacaoApp : GeneratedComponentApplication(), Configuration.Provider {

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        MMKV.initialize(this)
        super.onCreate()
        context = this
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(ChatAttachmentParser())
        @Suppress("DEPRECATION")
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("AGREED_TO_THE_PRIVACY_POLICY", false)) {
            onPrivacyPolicyAgreed()
        }
    }

    /** Starts what waits for the user's agreement: a crash reopens the main screen. */
    fun onPrivacyPolicyAgreed() {
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
    }

    companion object {
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }

        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            private set
    }
}
