/*
 * Runs the signed-in user's settings screen. It fills the profile rows from the first saved
 * account and lets the user change the avatar, phone and WeChat link, clear the cache, recolor the
 * screen and log out. Each profile change calls an AccountViewModel method and observes the
 * LiveData it returns through a CallbackPair wrapped in ResultForwarder and LambdaObserver. Each
 * success starts the next step, and each error shows the generic service error toast. WeChat
 * binding leaves the activity and picks up again in onNewIntent, while cache sizing and cleaning
 * run as WorkManager one-time jobs.
 */
package com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.personal.setting

import app.permission.ActivityForResultFactory
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.Formatter
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.baidu.mobstat.StatService
import com.bumptech.glide.Glide
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.UpdateUserAvatarResponse
import com.cyrotor.centalinemacau.data.response.UpdateUserInfoResponse
import com.cyrotor.centalinemacau.data.response.UploadSingleFileResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.data.response.WxAccessToken
import com.cyrotor.centalinemacau.data.response.WxUserInfo
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.uploadSingleFile
import com.cyrotor.centalinemacau.ui.personal.CacheSizeWork
import com.cyrotor.centalinemacau.ui.personal.CleanCacheWork
import com.cyrotor.centalinemacau.ui.personal.UnregisterAccountActivity
import com.cyrotor.centalinemacau.ui.personal.UserPhoneModifyActivity
import com.cyrotor.centalinemacau.ui.personal.feedback.FeedbackActivity
import com.cyrotor.centalinemacau.ui.web.WebActivity
import com.cyrotor.centalinemacau.widgets.SwitchUserHeaderDialog
import com.cyrotor.centalinemacau.widgets.UIModeBottomSheetFragment
import com.luck.picture.lib.entity.LocalMedia
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CoordinatorToolbarBinding2
import image.ImageLoader
import javax.inject.Inject
import com.luck.picture.lib.listener.OnResultCallbackListener
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.appVersionName
import app.util.applyButtonColors
import app.util.getVersionCode
import app.util.isDarkMode
import app.util.loginWeChat
import app.util.openMarket
import app.util.setOnDebouncedClickListener
import app.util.setTextColorValue
import app.util.setTextRes
import app.util.setToolbarTitleResId
import app.util.setViewBackgroundColor
import app.util.showActivityToastMessage
import app.util.showActivityToastResId

@AndroidEntryPoint
class SettingUserActivity : Hilt_SettingUserActivity<CoordinatorToolbarBinding2>() {
    @Inject
    lateinit var activityForResultFactory: ActivityForResultFactory
    /**
     * Set only by the saved-accounts observer, and null until a non-empty list arrives or when
     * parsing fails. A WeChat row click while it is null counts as unbound and starts a login.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * The "UI_MODE" value read in onCreate, with 0 when nothing is stored. onDestroy compares the
     * stored value against it.
     */
    var lastUiMode: Int = 0
    /**
     * Lazy because resources need an attached context. The first read happens in onResume, after
     * creation.
     */
    private val pageName by lazy {
        resources.getString(R.string.page_name_service_setting_user)
    }
    private val viewModel by viewModels<AccountViewModel>()
    override fun inflate(): CoordinatorToolbarBinding2 = CoordinatorToolbarBinding2.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitleResId(R.string.my_setting_title, themeOverLay = false)
        lastUiMode = KvStore.getInt("UI_MODE", 0)
        // Runs on every emission but reads only the first account. An empty list leaves all views
        // as they were.
        viewModel.savedAccounts.observe(this) {
            if (it.isNotEmpty()) {
                val jsonUserData = it[0].info
                // A new adapter is built per emission. Malformed JSON is caught and becomes null,
                // so the views below receive null fields rather than the activity crashing.
                val adapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                val userData = try {
                    adapter.fromJson(jsonUserData)
                } catch (e: Exception) {
                    null
                }

                userInfo = userData
                ImageLoader(this).load(binding.imgAvatar, userData?.headerImg, R.drawable.userheader, R.drawable.userheader)
                binding.etName.setText(userData?.name)
                // The label stays empty only when mobileNumber is null, and the tvChangePhone text
                // below depends on that empty label.
                if (userData?.mobileNumber != null) {
                    binding.labelFour.text = getString(R.string.mobile_and_area_format, userData?.mobileArea, userData?.mobileNumber)
                } else {
                    binding.labelFour.text = ""
                }
                // Uses the same bound test as the WeChat row click, so the row text and the click
                // action stay in step.
                binding.tvWeChatAccount.setTextRes(if (userData?.weChat.isNullOrEmpty() || userData?.weChat == "未綁定") R.string.bind_wechat else R.string.unbind_wechat)
                if (binding.labelFour.text?.isEmpty() == true) {
                    binding.tvChangePhone.text = getString(R.string.phone_unfill_error)
                } else {
                    binding.tvChangePhone.text = getString(R.string.unfill_phone_tip)
                }
            }
        }
        // Any emitted value closes the screen; the value itself is not read.
        viewModel.logoutResult.observe(this) {
            finish()
        }
        // Enqueued on every onCreate, so a recreated activity measures the cache again with a new
        // request id.
        val cacheSizeWorkRequest: WorkRequest = OneTimeWorkRequestBuilder<CacheSizeWork>().build()
        WorkManager.getInstance(this).enqueue(cacheSizeWorkRequest)
        WorkManager.getInstance(this).getWorkInfoByIdLiveData(
            cacheSizeWorkRequest.id
        ).observe(this) { workInfo ->
            if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                // A missing output key reads as 0. formatFileSize turns the byte count into text,
                // for example 1500000 into about 1.5 MB.
                val cacheSize = workInfo.outputData.getLong("KEY_CACHE_SIZE", 0L)
                binding.tvCache.text = Formatter.formatFileSize(this, cacheSize)
            }
        }

        binding.tvUnregister.setOnDebouncedClickListener {
            startActivity(Intent(this@SettingUserActivity, UnregisterAccountActivity::class.java))
        }
        binding.tvPrivacyPolicy.setOnDebouncedClickListener {
            startActivity(
                Intent(this@SettingUserActivity, WebActivity::class.java).putExtras(
                    bundleOf(
                        "WEB_URL" to "https://mo.property-app.example/app/yszc.htm",
                        "WEB_TITLE" to resources.getString(R.string.privacy_protocol)
                    )
                )
            )
        }
        // Unlike the privacy page, no WEB_TITLE extra is passed here.
        binding.filingsGroup.setOnDebouncedClickListener {
            startActivity(
                Intent(this@SettingUserActivity, WebActivity::class.java).putExtras(
                    bundleOf("WEB_URL" to "https://beian.miit.gov.cn/")
                )
            )
        }
        binding.tvAvatar.setOnDebouncedClickListener {
            // Position 0 picks one bundled header and any other position the other. Glide shows
            // the choice at once, before the upload starts, and the upload result never touches
            // imgAvatar.
            SwitchUserHeaderDialog() { position ->
                val avatarId = if (position == 0) {
                    R.drawable.sex_lady_header_img
                } else {
                    R.drawable.sex_man_header_img
                }
                resources.openRawResource(avatarId)
                Glide.with(this).load(avatarId).placeholder(R.drawable.img_avatar_placeholder).error(R.drawable.img_avatar_placeholder)
                    .into(binding.imgAvatar)
                uploadAvatarResource(avatarId)
            }.show(this.supportFragmentManager, "")

        }
        binding.actvPhone.setOnDebouncedClickListener {
            // Passes the formatted label text, which may be empty, as the phone extra. The result
            // callback is empty, so nothing is reloaded on return.
            activityForResultFactory.launch(Intent(this@SettingUserActivity, UserPhoneModifyActivity::class.java).putExtras(
                bundleOf("phoneNumber" to binding.labelFour.text,)
            )) {
                onResult { }
            }
        }
        binding.tvFeedback.setOnDebouncedClickListener {
            startActivity(Intent(this@SettingUserActivity, FeedbackActivity::class.java))
        }
        binding.tvWeChat.setOnDebouncedClickListener {
            // An empty, null or unbound-label weChat field means no account is linked, so the row
            // starts a WeChat login. Otherwise it asks before unbinding.
            if (userInfo?.weChat.isNullOrEmpty() || userInfo?.weChat == "未綁定") {
                loginWeChat(this)
            } else {
                // Unbinding saves a fixed label as weChat and clears unionId. The bind/unbind
                // decision counts that label as unbound once it is read back.
                AlertDialog.Builder(this).setTitle("提示").setMessage("是否解綁WeChat？").setCancelable(false)
                    .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.jiebang) { _, _ -> saveUserInfo(weChat =  "未綁定", unionId = "")}.create().applyButtonColors().show()
            }
        }
        // Cleaning starts only after the user confirms; cancel just closes the dialog.
        binding.clClearCache.setOnDebouncedClickListener {
            AlertDialog.Builder(this).setTitle(R.string.clean_cache)
                .setPositiveButton(R.string.yes_parent) { _, _ ->
                    val cleanCacheWorkRequest = OneTimeWorkRequestBuilder<CleanCacheWork>().build()
                    WorkManager.getInstance(this).enqueue(cleanCacheWorkRequest)
                    // Every state update of the clean job sets the label to zero bytes, without
                    // reading the job's state or output.
                    WorkManager.getInstance(this).getWorkInfoByIdLiveData(
                        cleanCacheWorkRequest.id
                    ).observe(this) { _ ->
                        binding.tvCache.text = Formatter.formatFileSize(this, 0L)
                    }
                }
                .setNegativeButton(R.string.cancel, null).create().applyButtonColors().show()
        }
        binding.mbLogout.setOnDebouncedClickListener {
            showLogoutDialog()
        }

        val version = resources.getString(R.string.current_version, appVersionName())
        binding.tvVersion.text = version

        binding.tvVersion.setOnDebouncedClickListener {
            // Compares the server version code stored in KvStore with the installed one. For
            // example, stored 25 against installed 24 opens the market; 24 against 24 shows the
            // up-to-date toast.
            val serviceAppVersion = KvStore.getInt("SERVICE_CURRENT_APP_VERSION")
            if (serviceAppVersion > getVersionCode(this)) {
                openMarket(this)
            } else {
                this.showActivityToastResId(R.string.current_version_is_latest)
            }
        }


        binding.tvUIMode.setOnDebouncedClickListener {

            // The callback recolors only this screen's views through the binding extensions below.
            // Any value outside 0..2 matches no branch and changes nothing.
            UIModeBottomSheetFragment {
                // 0 follows the system setting, 1 is dark, 2 is light
                when(it){
                    0 -> {
                        if(isDarkMode()) binding.applyDarkColors()
                        else binding.applyLightColors()
                    }
                    1 -> binding.applyDarkColors()
                    2 -> binding.applyLightColors()
                }
            }.show(supportFragmentManager, "")

        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onPageStart in onResume so each visible period is reported under the same
        // page name.
        StatService.onPageEnd(this, pageName)
    }

    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, pageName)
    }

    /**
     * Kotlin evaluates the default on every call, so each refresh reads the current "USER_KEY_ID".
     */
    private fun refreshUserInfo(userId: String? = KvStore.getString("USER_KEY_ID")) {
        fetchUserInfo(userId)
    }

    private fun fetchUserInfo(userId: String?) {
        // A null id becomes an empty string. On content, only the success toast is shown; the
        // returned profile is not applied to the views here.
        viewModel.getUserInfo(userId.orEmpty()).observe(
            this,
            LambdaObserver(ResultForwarder(
                CallbackPair<ResponseResult<UserInfoResponse>>().apply {
                setContentListener { result: ResponseResult<UserInfoResponse> ->
                    this@SettingUserActivity.showActivityToastResId(R.string.replace_success)
                }
                setErrorListener {
                    this@SettingUserActivity.showActivityToastMessage(getString(R.string.command_service_error))
                }
            }))
        )
    }

    private fun showLogoutDialog() {
        // Confirming calls logout, whose result is observed in onCreate and closes the activity.
        val dialog = AlertDialog.Builder(this).setTitle("是否退出登錄？")
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton("退出登錄") { _, _ ->
                viewModel.logout()
            }.create()
        dialog.applyButtonColors().show()
    }

    /**
     * Every field defaults to null, so callers pass only what they change. Unbinding passes the
     * label and an empty unionId, while binding passes openId and the union id.
     */
    private fun saveUserInfo(name: String? = null, mobileArea: String? = null, weChat: String? = null, unionId: String? = null) {
        viewModel.updateUserInfo(
            name = name,
            mobileArea = mobileArea,
            weChat = weChat,
            unionId = unionId
        ).observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<UpdateUserInfoResponse>>()
            .apply {
                // A successful update reloads the user. A failed one shows the server's errorMsg;
                // transport errors go to the error listener instead.
                setContentListener { result ->
                    if (result.success) {
                        refreshUserInfo()
                    } else {
                        this@SettingUserActivity.showActivityToastMessage(result.errorMsg.toString())
                    }
                }
                setErrorListener {
                    this@SettingUserActivity.showActivityToastMessage(getString(R.string.command_service_error))
                }
            })));
    }

    private fun saveAvatar(avatarUrl: String) {
        // Any content result reloads the user; result.success is not checked here.
        viewModel.updateUserAvatar(avatarUrl).observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<UpdateUserAvatarResponse>>().apply {
            setContentListener { result: ResponseResult<UpdateUserAvatarResponse> ->
                    this@SettingUserActivity.refreshUserInfo()
            }
            setErrorListener {
                this@SettingUserActivity.showActivityToastMessage(getString(R.string.command_service_error))
            }
        })));
    }

    /**
     * Only the first picked item's path is uploaded. A null list, an empty list or a null path
     * does nothing, and cancelling does nothing.
     */
    private val mediaListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(list: MutableList<LocalMedia>?) {
            list?.let {
                it.firstOrNull()?.path?.let { it1 -> uploadAvatarFromPath(it1) }
            }
        }

        override fun onCancel() {

        }
    }

    /**
     * First step of the bundled-avatar chain: upload the drawable, then save the returned data
     * value as the avatar, then reload the user.
     */
    private fun uploadAvatarResource(id: Int) {
        val requestBody = viewModel.uploadSingleFile(this, id)
        val bs = CallbackPair<ResponseResult<UploadSingleFileResponse>>().apply {
            setContentListener { result:ResponseResult<UploadSingleFileResponse> ->
                saveAvatar(result.data?.value.toString())
            }
            setErrorListener {
                this@SettingUserActivity.showActivityToastMessage(getString(R.string.command_service_error))
            }
        }
        requestBody.observe(
            this,
            LambdaObserver(ResultForwarder(
                bs))
        )
    }

    /**
     * Same chain as uploadAvatarResource, but it uploads a file from a local path.
     */
    private fun uploadAvatarFromPath(path: String) {
        val requestBody = viewModel.uploadSingleFile(path)
        val bs = CallbackPair<ResponseResult<UploadSingleFileResponse>>().apply {
            setContentListener { result:ResponseResult<UploadSingleFileResponse> ->
                saveAvatar(result.data?.value.toString())
            }
            setErrorListener {
                this@SettingUserActivity.showActivityToastMessage(getString(R.string.command_service_error))
            }
        }
        requestBody.observe(
            this,
            LambdaObserver(ResultForwarder(
                bs))
        )
    }

    /**
     * Light palette: white toolbar title and row backgrounds, black text on every listed label.
     */
    private fun CoordinatorToolbarBinding2.applyLightColors() {
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFFFF"))
        buttonRow.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        filingsGroup.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        tvUIMode.setViewBackgroundColor(Color.parseColor("#FFFFFFFF"))
        tvAvatar.setTextColorValue(Color.parseColor("#000000"))
        tvName.setTextColorValue(Color.parseColor("#000000"))
        etName.setTextColorValue(Color.parseColor("#000000"))
        actvPhone.setTextColorValue(Color.parseColor("#000000"))
        tvChangePhone.setTextColorValue(Color.parseColor("#000000"))
        tvWeChat.setTextColorValue(Color.parseColor("#000000"))
        tvWeChatAccount.setTextColorValue(Color.parseColor("#000000"))
        tvPrivacyPolicy.setTextColorValue(Color.parseColor("#000000"))
        tvClearCache.setTextColorValue(Color.parseColor("#000000"))
        tvCache.setTextColorValue(Color.parseColor("#000000"))
        tvUnregister.setTextColorValue(Color.parseColor("#000000"))
        tvFeedback.setTextColorValue(Color.parseColor("#000000"))
        tvVersion.setTextColorValue(Color.parseColor("#000000"))
        tvUIMode.setTextColorValue(Color.parseColor("#000000"))
        tvFilingsTip.setTextColorValue(Color.parseColor("#000000"))
        tvFilings.setTextColorValue(Color.parseColor("#000000"))
    }

    /**
     * Dark palette inverts the light one, except tvChangePhone, which gets its own accent color
     * instead of white.
     */
    private fun CoordinatorToolbarBinding2.applyDarkColors() {
        toolbar.setTitleTextColor(Color.parseColor("#000000"))
        buttonRow.setBackgroundColor(Color.parseColor("#000000"))
        filingsGroup.setBackgroundColor(Color.parseColor("#000000"))
        tvUIMode.setViewBackgroundColor(Color.parseColor("#000000"))
        tvAvatar.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvName.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        etName.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        actvPhone.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvChangePhone.setTextColorValue(Color.parseColor("#7D7DFF"))
        tvWeChat.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvWeChatAccount.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvPrivacyPolicy.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvClearCache.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvCache.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvUnregister.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvFeedback.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvVersion.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvUIMode.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvFilingsTip.setTextColorValue(Color.parseColor("#FFFFFFFF"))
        tvFilings.setTextColorValue(Color.parseColor("#FFFFFFFF"))
    }




    override fun onDestroy() {
        super.onDestroy()
        // Broadcasts only when the stored mode now differs from the one read in onCreate, so
        // closing without a change sends nothing.
        val currentUiMode = KvStore.getInt("UI_MODE", 0)
        if(lastUiMode != currentUiMode){
            val broadCast = Intent("com.cyrotor.centalinemacau.RECEIVER_UI_MODE")
            sendBroadcast(broadCast)
        }
    }
    /**
     * The WeChat login result reaches the activity here. An intent without "WX_RESP_CODE" is
     * ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val code = it.getStringExtra("WX_RESP_CODE")
            if (code != null) {
                fetchWxAccessToken(code)
            }

        }
    }

    /**
     * Step one of binding: exchange the login code for an access token and openid, then fetch the
     * WeChat user.
     */
    private fun fetchWxAccessToken(code: String) {
        viewModel.getWxAccessToken(code).observe(this, LambdaObserver(ResultForwarder(CallbackPair<WxAccessToken>().apply {
            setContentListener { result ->
                fetchWxUserInfo(result.accessToken,result.openid)
            }
            setErrorListener {
                this@SettingUserActivity.showActivityToastMessage(getString(R.string.command_service_error))
            }
        })));
    }

    /**
     * Step two: the openid is saved as the weChat field together with the returned union id, and a
     * successful save reloads the user.
     */
    private fun fetchWxUserInfo(accessToken: String, openId: String) {
        viewModel.getWxUserInfo( accessToken, openId).observe(this, LambdaObserver(ResultForwarder(CallbackPair<WxUserInfo>().apply {
            setContentListener { result ->
                saveUserInfo( weChat =  openId, unionId = result.unionId)
            }
            setErrorListener {
                this@SettingUserActivity.showActivityToastMessage(getString(R.string.command_service_error))
            }
        })));
    }

}
