/*
 * Trampoline screen opened from a generic push: it logs the session extras, starts MainActivity
 * with a bundle that asks for the chat page, then closes itself.
 */
package com.cyrotor.centalinemacau.ui

import android.content.Intent
import android.os.Bundle
import com.cyrotor.centalinemacau.ui.base.BaseActivity
import com.cyrotor.centalinemacau.ui.main.MainActivity
import androidx.core.os.bundleOf
import timber.log.Timber

/**
 * 通用推送 跳转过来后 进入聊天
 */
class GenericPushActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra gives null for an absent key, and Kotlin's nullable toString turns that
        // into the text "null", so these three values are never null.
        val sessionId = intent?.getStringExtra("sessionid").toString()
        val sessionType = intent?.getStringExtra("sessiontype").toString()
        val title = intent?.getStringExtra("title").toString()
        Timber.d("----------------------------------------------------GenericPushActivity")
        Timber.d("$sessionId-------$sessionType-------$title")

        // Only this page key reaches MainActivity; the session values above go to the log and are
        // not put in the bundle.
        val page = "MAIN_PAGE_CHAT" to "chatFragment"
        val bundle = bundleOf(page)
        val intent = Intent(this, MainActivity::class.java).apply { putExtras(bundle) }
        startActivity(intent)
        finish()
    }
}
