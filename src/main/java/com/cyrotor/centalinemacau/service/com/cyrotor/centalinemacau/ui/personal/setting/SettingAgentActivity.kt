package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.setting

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import android.text.format.Formatter
import androidx.activity.viewModels
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.binding.DetailScrollBinding2
import image.ImageLoader
import app.util.KvStore
import app.util.appVersionName
import app.util.applyButtonColors
import app.util.getVersionCode
import app.util.isDarkMode
import app.util.openMarket
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import app.util.setToolbarTitleResId
import app.util.setViewBackgroundColor
import app.util.showActivityToastResId
import com.baidu.mobstat.StatService
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.personal.CacheSizeWork
import com.cyrotor.centalinemacau.ui.personal.CleanCacheWork
import com.cyrotor.centalinemacau.ui.personal.feedback.FeedbackActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.widgets.UIModeBottomSheetFragment
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint

/**
 * Settings screen for an agent account, built on a generated Hilt base class that owns the view
 * binding; the binding type is fixed here and created by inflate().
 */
@AndroidEntryPoint
class SettingAgentActivity:
Hilt_SettingAgentActivity<DetailScrollBinding2>() {

    /**
     * Lazy, so the resource lookup waits until onResume first needs it, by which point the
     * activity's resources are available; the same string is then reused as the analytics page
     * name in onResume and onPause.
     */
    val pageName by lazy {
        resources.getString(R.string.event_setting_coll_agent)
    }

    /**
     * Captured once when the activity object is constructed, with 0 when the key is absent, so
     * onDestroy can tell whether the stored UI mode changed while this screen was open.
     */
    private val initialUiMode = KvStore.getInt("UI_MODE", 0)

    /**
     * Recolors the views directly, without recreating the activity or changing resources:
     * backgrounds go to black and most texts to white. tvPhone keeps the same highlight color as
     * in the light theme. Called from the UI-mode sheet for choice 1, or for choice 0 when the
     * system is in dark mode.
     */
    fun applyDarkTheme() {
        with(binding) {
            tvVersion.setBackgroundColor(Color.parseColor("#000000"))
            tvFeedback.setBackgroundColor(Color.parseColor("#000000"))
            clClearCache.setBackgroundColor(Color.parseColor("#000000"))
            rowThree.setBackgroundColor(Color.parseColor("#000000"))
            rowOne.setBackgroundColor(Color.parseColor("#000000"))
            toolbar.setTitleTextColor(Color.parseColor("#000000"))
            filingsGroup.setBackgroundColor(Color.parseColor("#000000"))
            tvUIMode.setViewBackgroundColor(Color.parseColor("#000000"))
            tvAvatar.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvName.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvCnName.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            actvPhone.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvPhone.setTextColorValue(Color.parseColor("#7D7DFF"))
            actvBranchName.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvBranch.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvClearCache.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvCache.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            actvBranchPhone.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvFeedback.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvVersion.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvUIMode.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvFilingsTip.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvFilings.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            actvEnName.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvEnName.setTextColorValue(Color.parseColor("#FFFFFFFF"))
            tvBranchPhone.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitleResId(R.string.profile_setting_title)

        // Only the first saved account is shown; an empty list leaves every profile view as it
        // was. The observer runs again on each new list, so the views follow later changes.
        accountViewModel.savedAccounts.observe(this) { savedAccounts ->
            if (savedAccounts.isNotEmpty()) {
                val accountInfo = savedAccounts[0]

                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(StaffInfoResponse::class.java)
                // Malformed or unparseable JSON is swallowed and becomes null, so every staff
                // field below falls back: names get null text, the phone shows "--" and the avatar
                // loader gets a null URL.
                val staffInfo = try {
                    adapter.fromJson(accountInfo.info)
                } catch (e: Exception) {
                    null
                }

                // The user icon serves both as the placeholder while loading and as the fallback
                // on error, so the view always shows something, even with no URL.
                ImageLoader(this).load(
                    view = binding.imgAvatar,
                    url = staffInfo?.headerImage,
                    placeholder = R.drawable.ic_user_icon,
                    error = R.drawable.ic_user_icon
                )

                binding.tvCnName.text = staffInfo?.name
                binding.tvEnName.text = staffInfo?.englishName
                binding.tvPhone.text = staffInfo?.mobilePhone ?: "--"

                // Branch name and branch phone come from local storage rather than the parsed
                // staff JSON, and show "--" when the key is missing.
                binding.tvBranch.text = KvStore.getString("STAFF_BRANCH_NAME") ?: "--"
                binding.tvBranchPhone.text = KvStore.getString("STAFF_BRANCH_TEL") ?: "--"
            }
        }

        // Any value the logout result emits closes the screen; the payload is not checked.
        accountViewModel.logoutResult.observe(this) {
            finish()
        }

        binding.tvVersion.text =
            resources.getString(R.string.setting_current_app_version, appVersionName())
        // Compares a version code kept in local storage with the installed one, for example stored
        // 42 against installed 41 opens the market, while 41 against 41 only shows the "already
        // newest" toast.
        binding.tvVersion.setOnDebouncedClickListener {
            val newVersionCode = KvStore.getInt("SERVICE_CURRENT_APP_VERSION")
            val currVersionCode = getVersionCode(this)
            if (newVersionCode > currVersionCode) {
                openMarket()
            } else {
                this.showActivityToastResId(R.string.setting_current_app_is_newest)
            }
        }

        // 初始化cacheSizeWorker
        val cacheSizeWorker = OneTimeWorkRequestBuilder<CacheSizeWork>().build()
        // A fresh one-time job is enqueued on each onCreate, so rotating the screen measures the
        // cache again. Only a SUCCEEDED state updates the label; a job that fails leaves the
        // previous text.
        val workManager = WorkManager.getInstance(this)
        workManager.enqueue(cacheSizeWorker)
        val liveData = workManager.getWorkInfoByIdLiveData(cacheSizeWorker.id)
        liveData.observe(this) { workInfo ->
            if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                // When the worker's output lacks KEY_CACHE_SIZE the default of 0 is shown,
                // formatted as a zero size.
                val cacheSize = workInfo.outputData.getLong("KEY_CACHE_SIZE", 0L)
                binding.tvCache.text = Formatter.formatFileSize(this, cacheSize)
            }
        }

        // 清除缓存
        binding.clClearCache.setOnDebouncedClickListener {
            // Nothing is cleared until the positive button is pressed; cancel just dismisses the
            // dialog.
            val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.setting_clear_cache_dialog_title)
                .setPositiveButton(R.string.setting_clear_cache_dialog_confirm) { _, _ ->
                    val cleanCacheWorker = OneTimeWorkRequestBuilder<CleanCacheWork>().build()
                    val workManager = WorkManager.getInstance(this)
                    workManager.enqueue(cleanCacheWorker)
                    val liveData = workManager.getWorkInfoByIdLiveData(cleanCacheWorker.id)
                    // This observer writes a zero size on every work-state update it gets,
                    // whatever the state is, so the label reads zero as soon as the job is
                    // reported and does not wait for the job to finish.
                    liveData.observe(this) { workInfo ->
                        binding.tvCache.text = Formatter.formatFileSize(this, 0L)
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
                .applyButtonColors()

            dialog.show()
        }

        binding.mbLogout.setOnDebouncedClickListener {
            // The logout request goes through the view model; closing the screen is left to the
            // logoutResult observer above.
            val dialog = AlertDialog.Builder(this)
                .setTitle("是否退出登錄？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("退出登錄") { _, _ ->
                    accountViewModel.logout()
                }.create()
                .applyButtonColors()
            dialog.show()
        }

        binding.tvFeedback.setOnDebouncedClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        binding.tvUIMode.setOnDebouncedClickListener {
            // The callback receives the chosen row index. Choice 0 checks the system mode at the
            // moment of choosing and then applies the matching theme, so a later system change
            // does not recolor this screen. Any other index changes nothing.
            UIModeBottomSheetFragment { position ->
                // 0 follows the system setting, 1 is dark, 2 is light
                when (position) {
                    0 -> {
                        if(isDarkMode(this@SettingAgentActivity)) {
                            applyDarkTheme()
                        } else {
                            applyLightTheme()
                        }
                    }
                    1 -> {
                        applyDarkTheme()
                    }
                    2 -> {
                        applyLightTheme()
                    }
                }
            }.show(supportFragmentManager, "")
        }

        // 開啟網站
        binding.filingsGroup.setOnDebouncedClickListener {
            // The target address is put in a bundle under WEB_URL and then passed as extras to the
            // in-app web screen.
            val urlBundle = bundleOf("WEB_URL" to "https" +
                    ":" +
                    "//beian" +
                    ".miit.gov.cn/")
            startActivity(Intent(this, WebActivity::class.java).apply {
                // The bundle carries the address as WEB_URL.
                urlBundle?.let(::putExtras)
            })
        }
    }

    /**
     * Mirror of applyDarkTheme with the colors swapped, white backgrounds and black text, so each
     * view set there is set again here. tvPhone keeps the same highlight color.
     */
    fun applyLightTheme() { with(binding) {
        tvVersion.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        tvFeedback.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        clClearCache.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        rowThree.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        rowOne.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFFFF"))
        filingsGroup.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        tvUIMode.setViewBackgroundColor(Color.parseColor("#FFFFFFFF"))
        actvEnName.setTextColorValue(Color.parseColor("#000000"))
        tvEnName.setTextColorValue(Color.parseColor("#000000"))
        tvAvatar.setTextColorValue(Color.parseColor("#000000"))
        tvName.setTextColorValue(Color.parseColor("#000000"))
        tvCnName.setTextColorValue(Color.parseColor("#000000"))
        actvPhone.setTextColorValue(Color.parseColor("#000000"))
        tvPhone.setTextColorValue(Color.parseColor("#7D7DFF"))
        actvBranchName.setTextColorValue(Color.parseColor("#000000"))
        tvBranch.setTextColorValue(Color.parseColor("#000000"))
        tvClearCache.setTextColorValue(Color.parseColor("#000000"))
        tvCache.setTextColorValue(Color.parseColor("#000000"))
        actvBranchPhone.setTextColorValue(Color.parseColor("#000000"))
        tvBranchPhone.setTextColorValue(Color.parseColor("#000000"))
        tvFeedback.setTextColorValue(Color.parseColor("#000000"))
        tvVersion.setTextColorValue(Color.parseColor("#000000"))
        tvUIMode.setTextColorValue(Color.parseColor("#000000"))
        tvFilingsTip.setTextColorValue(Color.parseColor("#000000"))
        tvFilings.setTextColorValue(Color.parseColor("#000000"))
    } }

    /**
     * Supplies the binding that the base class exposes as binding, so the binding views are ready
     * before onCreate uses them.
     */
    override fun inflate(): DetailScrollBinding2 = DetailScrollBinding2.inflate(layoutInflater)

    /**
     * Closes the analytics page span that onResume opened, under the same page name.
     */
    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, pageName)
    }

    /**
     * Starts the analytics page span on every resume, so each pause and resume pair counts as one
     * visit.
     */
    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    /**
     * onDestroy also runs when the activity is recreated, and the new instance reads initialUiMode
     * again. The broadcast goes out only when the stored mode differs from the value read at
     * construction, so other screens are told to refresh only after a real change.
     */
    override fun onDestroy() {
        super.onDestroy()
        // tell other screens to refresh when the UI mode was changed here
        val currentUiMode =  KvStore.getInt("UI_MODE", 0)
        if(initialUiMode != currentUiMode) {
            val intent = Intent("com.cyrotor.centalinemacau.RECEIVER_UI_MODE")
            sendBroadcast(intent)
        }
    }

    /**
     * The delegate is created with the activity but resolves the view model on first access, which
     * happens in onCreate after super.onCreate, so its declaration at the end of the class causes
     * no ordering problem.
     */
    val accountViewModel: AccountViewModel by viewModels()

}
