/*
 * Shows a full-screen image for two seconds, then opens MainActivity and finishes itself.
 * Deep-link data from the launching intent is passed on as MainActivity extras. onCreate starts
 * the timer, its onFinish calls routeFromIntent, and onDestroy cancels the timer so a closed
 * splash does not launch the main screen.
 */
package com.cyrotor.centalinemacau.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.ImageOnlyBinding
import app.util.KvStore
import com.cyrotor.centalinemacau.ui.base.BindingActivity
import com.cyrotor.centalinemacau.ui.main.MainActivity

/**
 * Splash Screen — 2 秒後自動跳轉至主頁。
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BindingActivity<ImageOnlyBinding>() {

    /**
     * Assigned in onCreate. Cancelling it in onDestroy stops onFinish from firing after the
     * activity is gone.
     */
    lateinit var countDownTimer: CountDownTimer

    override fun inflate() = ImageOnlyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pads the container's top by the status-bar inset so the image starts below the status
        // bar. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { v, insets ->
            v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
            insets
        }

        // 2 秒後跳轉
        countDownTimer = object : CountDownTimer(2_000L, 1_000L) {
            // Only the final callback matters, so the one-second tick interval has no visible
            // effect.
            override fun onTick(millisUntilFinished: Long) { /* no-op */ }

            override fun onFinish() {
                routeFromIntent()
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    /**
     * Branches on the path of the intent URI. A launch with no data gives a null path and falls to
     * the default branch. Every branch calls finishAfterTransition, so pressing back in
     * MainActivity does not return to the splash.
     */
    fun routeFromIntent() {
        val path = intent.data?.path
        when (path) {
            // 新聞或樓盤詳細頁
            "/articleDetail" -> {
                val articleObj = intent.data?.getQueryParameter("Code")
                val propertyObj = intent.data?.getQueryParameter("PropertyId")
                // Exactly one of Code and PropertyId must be present; for example, ?Code=123
                // passes ARTICLE_OBJ "123". When both or neither are given, MainActivity opens
                // with no extras and the KvStore flag is not written.
                if (articleObj != null && propertyObj == null) {
                    // 帶新聞編號進入主頁
                    KvStore.put("WEB_SKIP_APP_TAG", true)
                    startActivity(
                        Intent(this@SplashActivity, MainActivity::class.java)
                            .putExtras(bundleOf("ARTICLE_OBJ" to articleObj))
                    )
                    finishAfterTransition()
                } else if (propertyObj != null && articleObj == null) {
                    // 帶樓盤編號進入主頁
                    KvStore.put("WEB_SKIP_APP_TAG", true)
                    startActivity(
                        Intent(this@SplashActivity, MainActivity::class.java)
                            .putExtras(bundleOf("PROPERTY_OBJ" to propertyObj))
                    )
                    finishAfterTransition()
                } else {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finishAfterTransition()
                }
            }
            // 通用跳轉：把參數交給主頁處理
            "/genericJump" -> {
                // A missing AppUrl or KeyId is passed on as null; MainActivity must handle null
                // extras. SCHEME_LOGIN is read as a boolean, true only for IsLogin=true.
                val appUrl = intent.data?.getQueryParameter("AppUrl")
                val keyId = intent.data?.getQueryParameter("KeyId")
                val isLogin = intent.data?.getQueryParameter("IsLogin").toBoolean()
                startActivity(
                    Intent(this@SplashActivity, MainActivity::class.java)
                        .putExtras(bundleOf("SCHEME_TAG" to appUrl, "SCHEME_DATA" to keyId, "SCHEME_LOGIN" to isLogin))
                )
                finishAfterTransition()
            }
            else -> {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finishAfterTransition()
            }
        }
    }
}
