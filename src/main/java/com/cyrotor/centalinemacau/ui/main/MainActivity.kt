/*
 * Hosts the app's main screen, where a bottom navigation bar drives a pager that cannot be swiped,
 * and some tab changes first send the user through a login screen. The saved-account list from
 * AccountViewModel sets loggedIn and holds the stored profile as customer or staff JSON. From that
 * profile the screen signs into the NIM IM client and the Pelvador SDK. Tab requests from taps,
 * intents, IM notifications and MainEventViewModel.selectedIndex all end in selectTab, which
 * records currentTabId so that a repeat tap on the same tab raises a reselect event. On resume it
 * reads an invite code from the clipboard and opens any pending detail page. A QR scan result
 * starts a coupon write-off, and pending WeChat share history is uploaded and then cleared
 * locally.
 */
package com.cyrotor.centalinemacau.ui.main

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import app.binding.MainNavigationBinding
import app.permission.ActivityForResultFactory
import app.permission.PermissionForFragmentFactory
import app.navigation.DeepLinkRouter
import app.sharehistory.SearchHistoryItem
import app.sharehistory.WxShareHistoryEntity
import app.util.CallbackPair
import app.util.KvStore
import app.util.LambdaObserver
import app.util.ResultForwarder
import app.util.applyButtonColors
import app.util.showActivityToastMessage
import com.blankj.utilcode.util.ToastUtils
import com.cyrotor.centalinemacau.R
import com.cyrotor.centalinemacau.data.ResponseResult
import com.cyrotor.centalinemacau.data.response.StaffInfoResponse
import com.cyrotor.centalinemacau.data.response.UserInfoResponse
import com.cyrotor.centalinemacau.data.response.VersionResponse
import com.cyrotor.centalinemacau.data.response.WriteOffCouponResponse
import com.cyrotor.centalinemacau.data.response.WxShareHistoryResponse
import com.cyrotor.centalinemacau.service.com.cyrotor.centalinemacau.ui.login.AccountViewModel
import com.cyrotor.centalinemacau.ui.building.detail.BuildingDetailActivity
import com.cyrotor.centalinemacau.ui.login.LoginActivity
import com.cyrotor.centalinemacau.ui.news.ArticleDetailActivity
import com.cyrotor.centalinemacau.ui.personal.PersonalFragment
import com.cyrotor.centalinemacau.ui.personal.extension.MyExtensionActivity
import com.cyrotor.centalinemacau.vm.MainViewModel
import com.cyrotor.centalinemacau.vm.SearchHistoryViewModel
import com.cyrotor.centalinemacau.vm.WxShareHistoryViewModel
import com.huawei.hms.ml.scan.HmsScan
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.squareup.moshi.Moshi
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelvador.business.PelvadorSDK
import com.pelvador.business.data.UserInfo
import com.pelvador.business.data.source.UserInfoDataSource
import dagger.hilt.android.AndroidEntryPoint
import home.pager.MainPagerAdapter
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainNavigationBinding>() {

    @Inject
    lateinit var activityFactory: ActivityForResultFactory

    @Inject
    lateinit var permissionForFragmentResultFactory: PermissionForFragmentFactory

    private lateinit var mainPagerAdapter: MainPagerAdapter

    private val accountViewModel: AccountViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    private val wxShareHistoryViewModel: WxShareHistoryViewModel by viewModels()
    private val searchHistoryViewModel: SearchHistoryViewModel by viewModels()
    private val mainEventViewModel: MainEventViewModel by viewModels()

    /**
     * Last tab passed through selectTab. It is used to tell a repeat tap from a switch, and to put
     * the navigation highlight back when login is cancelled.
     */
    private var currentTabId = R.id.navigation_contacts
    /**
     * Created on first access. With maxCharacterCount 3, the Material badge shows counts above 99
     * as "99+".
     */
    private val badgeDrawable by lazy {
        binding.bottomNavigation.getOrCreateBadge(R.id.navigation_chats).apply {
            maxCharacterCount = 3
            isVisible = false
        }
    }

    /**
     * True while the saved-account list is non-empty. The savedAccounts observer sets it, and an
     * intent carrying userNotFound forces it back to false.
     */
    var loggedIn = false

    /*扫码核销券时使用的员工信息*/
    private lateinit var staffInfo: StaffInfoResponse

    /**
     * Last customer profile that parsed successfully; a failed parse leaves the previous value in
     * place.
     */
    private var userInfo: UserInfoResponse? = null

    /**
     * Before Android 13 notifications need no runtime grant, so nothing is requested there.
     */
    private fun requestNotificationPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissionForFragmentResultFactory.launch(
                activity = this,
                permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            ) {
                onGranted {

                }
                onDenied {

                }
            }

        }
    }

    /**
     * Stores the server's version number under SERVICE_CURRENT_APP_VERSION unless it equals the
     * version the user dismissed (default -1 when none). For example, if the server reports 42 and
     * the dismissed value is 42, nothing is stored; if the dismissed value is 41, 42 is stored. A
     * version number of 0 is skipped.
     */
    private fun loadVersionInfo() {
        mainViewModel.checkVersion()
            .observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<VersionResponse>>().apply {
                setContentListener {
                    if (it.data?.versionNumber != 0) {
                        val responseVersionCode = it.data?.versionNumber
                        val oldCancelVersionCode =
                            KvStore.getInt("CANCEL_UPDATE_APP_VERSION", -1)
                        if (responseVersionCode != oldCancelVersionCode) {
                            KvStore.put(
                                "SERVICE_CURRENT_APP_VERSION",
                                responseVersionCode
                            )
                        }
                    }
                }
            })))

    }

    /**
     * Reads only the first item of a plain-text clip. For "see !--AB12--! now", startIndex is the
     * index of "!--" plus 3 and endIndex is the index of "--!", which gives "AB12". If "--!" comes
     * before the end of the first "!--", for example "--! x !--", then endIndex 0 is less than
     * startIndex, and the clip is ignored.
     */
    private fun checkClipboardInvite(context: Context) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboardManager.hasPrimaryClip()) {
            return
        }
        val clipDescription = clipboardManager.primaryClipDescription
        if (clipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
            val clipItemcount = clipboardManager.primaryClip?.itemCount ?: 0
            if (clipItemcount > 0) {
                val item = clipboardManager.primaryClip?.getItemAt(0)
                // A clip item with null text turns into the string "null", which never contains
                // the markers.
                val clipText = item?.text.toString()
                // 邀请码格式：!--邀请码--!
                if (clipText.contains("!--") && clipText.contains("--!")) {
                    val startIndex = clipText.indexOf("!--") + "!--".length
                    val endIndex = clipText.indexOf("--!")
                    if (endIndex >= startIndex) {
                        val inviteCode = clipText.substring(startIndex, endIndex)
                        // Emptying the clipboard stops the same code from being handled again on
                        // the next resume, because this check runs after every onResume.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""))
                        openInviteExtension(inviteCode)
                    }
                }
            }
        }
    }

    /**
     * The CallbackPair has no listeners, so this screen ignores the result; loadStaffInfo below
     * works the same way.
     */
    private fun loadUserInfo() {
        accountViewModel.getUserInfo()
            .observe(this, LambdaObserver(ResultForwarder(CallbackPair<Any>())))
    }

    private fun loadStaffInfo() {
        accountViewModel.getStaffInfo()
            .observe(this, LambdaObserver(ResultForwarder(CallbackPair<Any>())))
    }

    /**
     * Any non-empty local list is uploaded, and an empty list does nothing. Local records are
     * cleared only after the server reports success.
     */
    private fun observeWxShareHistory() {
        wxShareHistoryViewModel.getWxShareHistoryList().observe(this, LambdaObserver(ResultForwarder(
            CallbackPair<List<WxShareHistoryEntity>>().apply {
                setContentListener {
                    if (it.isNotEmpty()) {
                        uploadWxShareHistory(it)
                    }
                }
            })))
    }

    /**
     * A count of zero hides the badge, and any other value shows that number on the chats tab.
     */
    private fun observeUnreadCount() {
        mainViewModel.unreadCount.observe(this) {
            if (it == 0) {
                badgeDrawable.isVisible = false
            } else {
                badgeDrawable.number = it
                badgeDrawable.isVisible = true
            }
        }
        mainViewModel.observeRecentContacts(true)
    }

    /**
     * Switches the page without animation. The old and new ids go to handleTabReselect, so only a
     * tap on the tab that is already current raises an event.
     */
    private fun selectTab(index: Int, itemId: Int) {
        binding.viewPager.setCurrentItem(index, false)
        val previous = currentTabId
        currentTabId = itemId
        handleTabReselect(previous, itemId)
    }

    /** 已选中的 Tab 再次点击时通知对应页面 */
    private fun handleTabReselect(previous: Int, newId: Int) {
        // Each branch fires only when the new tab equals the current one. For example, a tap on
        // home while home is showing calls triggerBack, while moving from contacts to home calls
        // nothing.
        when {
            newId == R.id.navigation_contacts && previous == R.id.navigation_contacts ->
                mainEventViewModel.triggerReload()
            newId == R.id.navigation_home && previous == R.id.navigation_home ->
                mainEventViewModel.triggerBack()
            newId == R.id.navigation_public && previous == R.id.navigation_public ->
                mainEventViewModel.triggerScan()
            newId == R.id.navigation_chats && previous == R.id.navigation_chats ->
                mainEventViewModel.triggerSearch()
        }
    }

    override fun inflate(): MainNavigationBinding {
        return MainNavigationBinding.inflate(layoutInflater)
    }

    /**
     * With a session, the profile is refreshed according to USER_TYPE: 0 loads staff info, and any
     * other value, including the default -1, loads user info. Without a session, the login screen
     * opens and the tab switches only when it returns a result. On cancel, the navigation bar is
     * set back to currentTabId, because the tapped item was already highlighted.
     */
    private fun onTabSelectedWithLogin(index: Int, itemId: Int) {
        if (loggedIn) {
            if (KvStore.getInt("USER_TYPE", -1) == 0) {
                loadStaffInfo()
            } else {
                loadUserInfo()
            }
            selectTab(index, itemId)
        } else {
            activityFactory.launch(Intent(this, LoginActivity::class.java)) {
                onResult {
                    selectTab(index, itemId)
                }
                onCancel { binding.bottomNavigation.selectedItemId = currentTabId }
            }
        }
    }

    private fun loginPelvador(accountId: String?, nickname: String?, headImage: String?) {
        // Skips the call if a Pelvador session already exists. On success, the returned user info is
        // saved through the account view model.
        if (!PelvadorSDK.isLogin()) {
            PelvadorSDK.loginByThirdId(accountId, nickname, headImage,
                object : UserInfoDataSource.UserInfoCallback {
                    override fun onSuccess(userInfo: UserInfo?) {
                        userInfo?.apply {
                            accountViewModel.insertPelvaDorInfo(this)
                        }


                    }

                    override fun onError(errorCode: Int, msg: String?) {
                    }
                })
        }

    }

    /**
     * MAIN_PAGE names map to selectedIndex values, which the observer in onCreate turns into tabs
     * (0 home, 1 public, 3 chats). SCHEME_TAG links follow the SCHEME_LOGIN flag, while J_PUSH_TAG
     * links never require login. A missing data extra becomes an empty string, and both links open
     * if both extras are present.
     */
    private fun handleIntentScheme(intent: Intent?) {
        when (intent?.getStringExtra("MAIN_PAGE")) {
            "ActivityList" -> mainEventViewModel.setSelectedIndex(0)
            "InformationList" -> mainEventViewModel.setSelectedIndex(1)
            "MessageList" -> mainEventViewModel.setSelectedIndex(3)
        }
        intent?.getStringExtra("SCHEME_TAG")?.let { tag ->
            DeepLinkRouter.openWithLoginCheck(
                fa = this,
                url = tag,
                data = intent.getStringExtra("SCHEME_DATA").orEmpty(),
                needLogin = intent.getBooleanExtra("SCHEME_LOGIN", false),
            )
        }
        intent?.getStringExtra("J_PUSH_TAG")?.let { tag ->
            DeepLinkRouter.openWithLoginCheck(
                fa = this,
                url = tag,
                data = intent.getStringExtra("J_PUSH_DATA").orEmpty(),
                needLogin = false,
            )
        }
    }

    private fun uploadSearchHistory(list: List<SearchHistoryItem>) {
        mainViewModel.uploadSearchHistory(list)
            .observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<WxShareHistoryResponse>>().apply {
                setContentListener {
                    if (it.success) {
                        searchHistoryViewModel.clearAll()
                    }
                }
            }))
            )
    }

    /**
     * Local share records are cleared only when the server reports success, so after a failed
     * upload they stay for the next emission of the list.
     */
    private fun uploadWxShareHistory(list: List<WxShareHistoryEntity>) {
        mainViewModel.uploadWxShareHistory(list)
            .observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<WxShareHistoryResponse>>().apply {
                setContentListener {
                    if (it.success) {
                        wxShareHistoryViewModel.clearAll()
                    }
                }
            }))
            )
    }


    /**
     * Reads extras from the current intent, which onNewIntent replaces. WEB_SKIP_APP_TAG acts as a
     * one-shot flag: it is reset before anything opens, so later resumes do not reopen the pages.
     * When both ids are present, both detail screens are started.
     */
    private fun openPendingDetails() {
        val articleId = intent.getStringExtra("ARTICLE_OBJ")
        val propertyId = intent.getStringExtra("PROPERTY_OBJ")
        val pointKv = KvStore
        if (pointKv.getBoolean("WEB_SKIP_APP_TAG", false)) {
            pointKv.put("WEB_SKIP_APP_TAG", false)
            articleId?.let {
                startActivity(Intent(this, ArticleDetailActivity::class.java).apply {
                    putExtras(bundleOf("ARTICLE_OBJ" to it))
                })
            }
            propertyId?.let {
                startActivity(Intent(this, BuildingDetailActivity::class.java).apply {
                    putExtras(bundleOf("PROPERTY_ID" to it))
                })
            }

        }
    }

    /**
     * Null data, such as from a cancelled scan, ends handling here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        //扫描二维码
        if (requestCode == PersonalFragment.REQUEST_CODE) {
            val obj: HmsScan? = data.getParcelableExtra("SCAN_RESULT")
            obj?.let {
                val originContent = it.originalValue
                // The scan text is split on commas. For "x,C77,K9", the client id is C77 and the
                // coupon id is K9, and the first field is not used.
                val contents = originContent.split(",").toTypedArray()
                // staffInfo is set only after a staff account (status 1) has parsed, so customers
                // and any text with fewer than three fields get the invalid-format toast.
                if (this::staffInfo.isInitialized && contents.size >= 3) {
                    // A staff record with no name ends handling here without a dialog or a toast.
                    val currentUser = staffInfo.name ?: return@let
                    val builder = AlertDialog.Builder(this@MainActivity)
                        .setTitle(R.string.dialog_title_coupon_id_info)
                        .setNegativeButton(R.string.dialog_btn_cancel
                        ) { _, _ ->
                        }.setPositiveButton(R.string.dialog_btn_confirm
                        ) { _, _ ->

                            //核销代金券
                            writeOffCoupon(contents[1], currentUser, contents[2])
                        }.create()
                    builder.applyButtonColors().show()
                } else {
                    ToastUtils.showShort(getText(R.string.toast_qr_format_invalid))
                }

            }
        }
    }

    /**
     * Wires the bottom navigation to the pager, then tracks the saved account to drive login
     * state, IM login and Pelvador login. Both receivers registered here must stay paired with the
     * unregister calls in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Finds the tapped item's position in the menu, and that position is used as the pager
        // page index. Returning true in every branch keeps the tapped item highlighted, even while
        // login is pending.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            var selectedIndex = -1
            binding.bottomNavigation.menu.run {
                for (index in 0 until this.size()) {
                    if (getItem(index) == item) {
                        selectedIndex = index
                    }
                }
            }
            val itemId = item.itemId
            when (itemId) {
                // Only these two tabs require a session when tapped; the other three switch
                // straight away.
                R.id.navigation_chats, R.id.navigation_mine -> {
                    onTabSelectedWithLogin(selectedIndex, itemId)
                    true
                }
                R.id.navigation_contacts, R.id.navigation_public, R.id.navigation_home -> {
                    selectTab(selectedIndex, itemId)
                    true
                }
                else -> true
            }
        }
        mainPagerAdapter = MainPagerAdapter(this)
        binding.viewPager.apply {
            // Keeps up to three pages on each side alive, and turns off swiping so that only the
            // navigation bar changes pages.
            offscreenPageLimit = 3
            isUserInputEnabled = false
            adapter = mainPagerAdapter
        }
        // Selecting the starting tab here calls the listener above, so the pager starts on the
        // same page as currentTabId.
        binding.bottomNavigation.selectedItemId = currentTabId

        observeUnreadCount()
        // Only the first saved account is read. Status 0 is parsed as a customer profile and
        // status 1 as a staff profile. Any other status leaves loginInfo null, so no IM login is
        // attempted.
        accountViewModel.savedAccounts.observe(this) {
            loggedIn = !it.isNullOrEmpty()
            if (loggedIn) {
                val accountStatus = it[0]
                var loginInfo: LoginInfo? = null
                when (accountStatus.status) {
                    0 -> {
                        val adapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
                        // If parsing fails, the result is null and userInfo keeps its old value.
                        // loginPelvador is still called, with null fields.
                        val userInfoResponse: UserInfoResponse? = try {
                            adapter.fromJson(accountStatus.info)
                        } catch (e: Exception) {
                            null
                        }
                        if (userInfoResponse != null) {
                            userInfo = userInfoResponse
                        }
                        loginPelvador(userInfoResponse?.iMAccid, userInfoResponse?.name, userInfoResponse?.headerImg)
                        loginInfo = userInfoResponse?.imLoginInfo()
                    }

                    1 -> {
                        val adapter = Moshi.Builder().build().adapter(StaffInfoResponse::class.java)
                        val staffInfoResponse: StaffInfoResponse? = try {
                            adapter.fromJson(accountStatus.info)
                        } catch (e: Exception) {
                            null
                        }
                        if (staffInfoResponse != null) {
                            staffInfo = staffInfoResponse
                        }
                        loginPelvador(staffInfoResponse?.iMAccid, staffInfoResponse?.name, staffInfoResponse?.headerImage)
                        loginInfo = staffInfoResponse?.imLoginInfo()
                    }

                }
                // IM login is attempted only when the client is not already logged in and the
                // parsed profile supplied login info.
                if (NIMClient.getStatus() != StatusCode.LOGINED && loginInfo != null) {
                    val loginInfo: LoginInfo = loginInfo
                    NIMClient.getService(AuthService::class.java)
                        .login(loginInfo)
                        .setCallback(object : RequestCallback<LoginInfo?> {
                            override fun onSuccess(param: LoginInfo?) {
                                // After IM login succeeds, the chat page (index 3) is opened when
                                // the latest intent asked for it.
                                if ("chatFragment" == intent?.getStringExtra("MAIN_PAGE_CHAT")) {
                                    mainEventViewModel.setSelectedIndex(3)
                                }
                            }

                            override fun onFailed(code: Int) {}

                            override fun onException(exception: Throwable?) {}
                        })
                }
            } else {
                // With no saved account, the chat badge is hidden and the user is sent back to the
                // contacts tab.
                badgeDrawable.isVisible = false
                binding.bottomNavigation.selectedItemId = R.id.navigation_contacts
            }
        }



        // From Android 13, a receiver for these broadcasts must be registered with an export flag.
        // RECEIVER_NOT_EXPORTED keeps out broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxRefreshReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                RECEIVER_NOT_EXPORTED)
            registerReceiver(uiModeReceiver, IntentFilter("com.cyrotor.centalinemacau.RECEIVER_UI_MODE"), RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(wxRefreshReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
            registerReceiver(uiModeReceiver, IntentFilter("com.cyrotor.centalinemacau.RECEIVER_UI_MODE"))
        }
        // The version check runs one second after creation on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ loadVersionInfo() }, 1000)
        // Index 2 and any unknown value map to contacts. For example, setSelectedIndex(3) leads to
        // selectTab(3, chats). Unlike taps, every index requested this way goes through the login
        // check, even for tabs that can be tapped without a session.
        mainEventViewModel.selectedIndex.observe(this) { index ->
            val itemId = when (index) {
                0 -> R.id.navigation_home
                1 -> R.id.navigation_public
                3 -> R.id.navigation_chats
                4 -> R.id.navigation_mine
                else -> R.id.navigation_contacts
            }

            if (loggedIn) {
                if (KvStore.getInt("USER_TYPE", -1) == 0) {
                    loadStaffInfo()
                } else {
                    loadUserInfo()
                }
                selectTab(index, itemId)
            } else {
                activityFactory.launch(Intent(this, LoginActivity::class.java)) {
                    onResult {
                        selectTab(index, itemId)
                    }
                    onCancel { binding.bottomNavigation.selectedItemId = currentTabId }
                }
            }
        }
        handleIntentScheme(intent)
        observeWxShareHistory()
        requestNotificationPermission()
    }

    /**
     * The only caller runs this after checking that staffInfo is initialized. A null keyId is sent
     * as an empty string, and the server's reply value is shown as a toast.
     */
    private fun writeOffCoupon(clientId: String, staffName: String, couponId: String) {

        mainViewModel.destroyCoupon(clientId, staffInfo.keyId.orEmpty(), staffName, couponId)
            .observe(this, LambdaObserver(ResultForwarder(CallbackPair<ResponseResult<WriteOffCouponResponse>>().apply {
                setContentListener {
                    showActivityToastMessage(it.data?.value.toString())

                }
            }))
            )
    }

    /**
     * Registers the app with the WeChat API each time the refresh broadcast arrives.
     */
    private val wxRefreshReceiver = object : BroadcastReceiver() {
        override
        fun onReceive(context: Context, intent: Intent) {
            val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
            api.registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    private val uiModeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.cyrotor.centalinemacau.RECEIVER_UI_MODE" -> {
                }

            }
        }
    }

    /**
     * Unregisters both receivers from onCreate; unregistering one that was never registered
     * throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(wxRefreshReceiver)
        unregisterReceiver(uiModeReceiver)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Kept, so that onResume opens the detail page that this intent asks for.
        setIntent(intent)
        // A non-empty IM notification list opens the chat tab and ends handling, so other extras
        // in this intent are ignored.
        intent?.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")?.let {
            if (it is ArrayList<*>) {
                if (!it.isNullOrEmpty() && it.size != 0) {
                    mainEventViewModel.setSelectedIndex(3)
                    return
                }
            }
        }

        // A userNotFound marker clears the session flag and routes to the mine tab through the
        // login screen.
        intent?.getStringExtra("userNotFound")?.let {
            when (it) {
                "userNotFound" -> {
                    loggedIn = false
                    onTabSelectedWithLogin(4, R.id.navigation_mine)


                }
            }
        }
        handleIntentScheme(intent)

    }

    override fun onResume() {
        super.onResume()
        // The clipboard check runs one second after each resume, while pending detail pages open
        // straight away.
        Handler().postDelayed({
            checkClipboardInvite(this)
        }, 1000)
        openPendingDetails()
    }

    /**
     * Without a session, the extension screen opens only if login returns a result. On cancel, the
     * navigation highlight is set back to currentTabId.
     */
    private fun openInviteExtension(inviteCode: String) {
        if (loggedIn) {
            startActivity(Intent(this, MyExtensionActivity::class.java).apply {
                putExtras(bundleOf("INVITE_CODE" to inviteCode))
            })
        } else {
            activityFactory.launch(Intent(this, LoginActivity::class.java)) {
                onResult {
                    startActivity(Intent(this@MainActivity, MyExtensionActivity::class.java).apply {
                        putExtras(bundleOf("INVITE_CODE" to inviteCode))
                    })
                }
                onCancel { binding.bottomNavigation.selectedItemId = currentTabId }
            }
        }
    }
}
